/*
 * Wraps the action from the playlist screen to the search screen as NavDirections that carry no
 * arguments.
 */
package com.cymero.music.ui.fragments.playlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cymero.music.R

class PlaylistFragmentDirections private constructor() {
  companion object {
    fun actionNavigationPlayListToSearchMusicFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_play_list_to_searchMusicFragment2)
  }
}
