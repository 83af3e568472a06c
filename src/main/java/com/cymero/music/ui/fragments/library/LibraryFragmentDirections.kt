/*
 * Creates the navigation requests that lead away from the library screens, each naming one
 * navigation action and the arguments it carries. Callers use only the companion factories. Each
 * factory wraps its parameters in a private data class, so two requests with the same values
 * compare equal. The navigation controller reads the actionId and the arguments Bundle. Each read
 * of arguments builds a new Bundle under fixed string keys, and the destination screens must read
 * those same keys.
 */
package com.cymero.music.ui.fragments.library

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cymero.music.R
import com.cymero.music.data.local.db.Song

/**
 * The private constructor means instances are never created, so only the companion object is used.
 */
class LibraryFragmentDirections private constructor() {
  private data class ActionNavigationFolderToDetailFolderFragment(
    val name: String?,
    val pathUri: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_folder_to_detailFolderFragment

    /**
     * Builds a new Bundle on every read, so changes made to a Bundle that was handed out never
     * reach this object; null strings are stored as null values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("pathUri", this.pathUri)
        return result
      }
  }

  /**
   * If the caller leaves out id, it is 0L.
   */
  private data class ActionNavigationLibraryToAlbumArtistDetailFragment(
    val name: String?,
    val artist: String?,
    val songSize: Int,
    val typeOfExtra: String?,
    val artworkUri: String?,
    val id: Long = 0L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_library_to_albumArtistDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("artist", this.artist)
        result.putInt("songSize", this.songSize)
        result.putString("typeOfExtra", this.typeOfExtra)
        // Bundle entries are looked up by key, so the order of these put calls has no effect.
        result.putLong("id", this.id)
        result.putString("artworkUri", this.artworkUri)
        return result
      }
  }

  /**
   * Here id defaults to -1L, not the 0L used by the other actions, and listOfSongs defaults to
   * null.
   */
  private data class ActionNavigationPlaylistToDetailPlaylistFragment(
    val name: String?,
    val id: Long = -1L,
    val listOfSongs: Array<Song>? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_playlist_to_detailPlaylistFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("name", this.name)
        result.putLong("id", this.id)
        // When listOfSongs is null, the key is still stored, with a null value.
        result.putParcelableArray("listOfSongs", this.listOfSongs as Array<Parcelable?>?)
        return result
      }
  }

  private data class ActionNavigationPlayListToAddPlaylistDetailFragment(
    val extraType: String?,
    val name: String?,
    val songSize: Int,
    val id: Long = 0L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_play_list_to_addPlaylistDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("extraType", this.extraType)
        result.putLong("id", this.id)
        result.putString("name", this.name)
        result.putInt("songSize", this.songSize)
        return result
      }
  }

  public companion object {
    /**
     * This action carries no arguments, so it needs no data class.
     */
    public fun actionNavigationMainToSearchMusicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_searchMusicFragment)

    public fun actionNavigationFolderToDetailFolderFragment(name: String?, pathUri: String?):
        NavDirections = ActionNavigationFolderToDetailFolderFragment(name, pathUri)

    public fun actionNavigationLibraryToAlbumArtistDetailFragment(
      name: String?,
      artist: String?,
      songSize: Int,
      typeOfExtra: String?,
      artworkUri: String?,
      id: Long = 0L
    ): NavDirections = ActionNavigationLibraryToAlbumArtistDetailFragment(name, artist, songSize,
        typeOfExtra, artworkUri, id)

    public fun actionNavigationPlaylistToDetailPlaylistFragment(
      name: String?,
      id: Long = -1L,
      listOfSongs: Array<Song>? = null
    ): NavDirections = ActionNavigationPlaylistToDetailPlaylistFragment(name, id, listOfSongs)

    public fun actionNavigationPlayListToAddPlaylistDetailFragment(
      extraType: String?,
      name: String?,
      songSize: Int,
      id: Long = 0L
    ): NavDirections = ActionNavigationPlayListToAddPlaylistDetailFragment(extraType, name,
        songSize, id)
  }
}
