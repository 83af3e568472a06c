package com.cymero.music.viewmodel

import androidx.lifecycle.ViewModel
import com.cymero.music.ui.fragments.player.PlayScreenFragment

/**
 * Null until assigned; the reference lives as long as the ViewModel does.
 */
class PlayerScreenViewModel : ViewModel() {
    // Holds a reference to the PlayScreenFragment instance
    var playScreenFragment: PlayScreenFragment? = null
}
