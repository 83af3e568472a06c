/*
 * Declares the package-level TAG that every Log call in the notification activity uses.
 */
@file:JvmName("EnableNotificationActivityKt")

package com.cymero.music.ui.activity

const val TAG = "EnableNotificationActivity"
