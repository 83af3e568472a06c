/*
 * Creates the navigation action from the search screen to the playlist detail screen; the private
 * constructor leaves the companion factory as the only entry point, and each read of arguments
 * builds a new Bundle from the stored values.
 */
package com.cymero.music.ui.fragments.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cymero.music.R
import com.cymero.music.data.local.db.Song

class SearchMusicFragmentDirections private constructor() {
  private data class ActionSearchMusicFragmentToDetailPlaylistFragment(
    val name: String?,
    val id: Long = -1L,
    val listOfSongs: Array<Song>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchMusicFragment_to_detailPlaylistFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("name", this.name)
        result.putLong("id", this.id)
        // A null listOfSongs is still stored under its key as null, and this call compiles only
        // because Song is Parcelable.
        result.putParcelableArray("listOfSongs", this.listOfSongs)
        return result
      }
  }

  companion object {
    public fun actionSearchMusicFragmentToDetailPlaylistFragment(
      name: String?,
      id: Long = -1L,
      listOfSongs: Array<Song>? = null,
    ): NavDirections =
        ActionSearchMusicFragmentToDetailPlaylistFragment(name, id, listOfSongs)
  }
}
