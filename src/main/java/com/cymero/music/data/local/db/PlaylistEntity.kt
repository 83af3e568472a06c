/*
 * Room row for one playlist, stored in table PlaylistEntity; an id of 0 lets Room generate one on
 * insert.
 */
package com.cymero.music.data.local.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PlaylistEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo("playlist_id") val playlistId: Long = 0,
    @ColumnInfo("name") val playlistName: String,
    val priority: Int = 0,
)
