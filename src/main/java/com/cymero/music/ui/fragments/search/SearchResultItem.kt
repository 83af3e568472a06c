/*
 * Models the rows of a search result list as a closed set of variants, so a when over
 * SearchResultItem can cover every case without an else branch.
 */
package com.cymero.music.ui.fragments.search

import android.net.Uri
import com.cymero.music.data.local.db.Song

sealed class SearchResultItem {
  data class Header(val title: String) : SearchResultItem()
  data class SongList(
    val title: String,
    val songs: List<Song>,
    val type: String,
    val additionalInfo: String? = null,
    val artworkUri: Uri? = null
  ) : SearchResultItem()
  data class SongItem(
    val song: Song,
    val songsList: List<Song>
  ) : SearchResultItem()
  data class ViewAll(
    val title: String,
    val songsList: List<Song>
  ) : SearchResultItem()
}
