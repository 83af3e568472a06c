/*
 * Supplies the navigation action from the player screen to the queue screen, and the private
 * constructor leaves the companion as the only entry point.
 */
package com.cymero.music.ui.fragments.player

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cymero.music.R

class PlayScreenFragmentDirections private constructor() {
    companion object {
        /**
         * Carries only the action id, with no arguments.
         */
        fun actionPlayerFragmentToPlayngQueueFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_playerFragment_to_playngQueueFragment)
    }
}
