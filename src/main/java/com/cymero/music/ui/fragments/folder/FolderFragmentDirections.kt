/*
 * Provides the single navigation action from the folder screen to the search screen, with no
 * arguments, reachable only through the companion.
 */
package com.cymero.music.ui.fragments.folder

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cymero.music.R

class FolderFragmentDirections private constructor() {
    companion object {
        fun actionNavigationFolderToSearchMusicFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_navigation_folder_to_searchMusicFragment
        )
    }
}
