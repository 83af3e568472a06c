/*
 * A playlist with every songs row whose playlist_creator_id equals its playlist_id, filled by
 * Room.
 */
package com.cymero.music.data.local.db

import androidx.room.Embedded
import androidx.room.Relation

data class PlaylistWithSongs(
    @Embedded val playlistEntity: PlaylistEntity,
    @Relation(parentColumn = "playlist_id", entityColumn = "playlist_creator_id")
    val songs: List<Song>,
)
