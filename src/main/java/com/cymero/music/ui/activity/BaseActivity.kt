/*
 * Shared abstract AppCompatActivity base that adds no members of its own.
 */
package com.cymero.music.ui.activity

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
