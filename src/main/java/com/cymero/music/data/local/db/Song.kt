/*
 * Song is a Room row in the songs table that links one track to a playlist through
 * playlist_creator_id, so deleting the parent PlaylistEntity also deletes its rows. A Song can be
 * built from a Media3 MediaItem, turned back into one, or sent through a Parcel. The Parcel code
 * is written by hand, and writeToParcel and createFromParcel must handle the fields in the same
 * order.
 */
package com.cymero.music.data.local.db

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The primary key defaults to 0, which Room's autoGenerate treats as unset and replaces with a new
 * id on insert. Lookups on mediaId ignore case because of its NOCASE collation.
 */
@Entity(
    tableName = "songs",
    foreignKeys = [ForeignKey(PlaylistEntity::class, ["playlist_id"], ["playlist_creator_id"], ForeignKey.CASCADE)],
    indices = [Index("playlist_creator_id", "mediaId", unique = true)]
)
/**
 * The unique index on (playlist_creator_id, mediaId) lets a mediaId appear only once per playlist,
 * and it follows the column's NOCASE collation. Under SQLite rules, rows whose playlist_creator_id
 * is null do not clash with each other.
 */
data class Song(
    @PrimaryKey(autoGenerate = true) @ColumnInfo("song_key") val songPrimaryKey: Long = 0,
    @ColumnInfo("playlist_creator_id") var playlistCreatorId: Long?,
    @ColumnInfo("mediaId", collate = ColumnInfo.NOCASE) val mediaId: String,
    @ColumnInfo("mediaIndex") val mediaIndex: Int,
    @ColumnInfo("artistId") val artistId: Long,
    @ColumnInfo("albumId") val albumId: Long,
    @ColumnInfo("mediaUri") val mediaUri: Uri?,
    @ColumnInfo("artworkUri") val artworkUri: Uri?,
    @ColumnInfo("title") val title: String,
    @ColumnInfo("artist") val artist: String,
    @ColumnInfo("album") val album: String,
    @ColumnInfo("folder") val folder: String?,
    @ColumnInfo("duration") val duration: Long,
    @ColumnInfo("date") var date: Long?,
    @ColumnInfo("isFavorite") var isFavorite: Boolean?,
    @ColumnInfo("songOrder") var songOrder: Int,
    @ColumnInfo("path") val path: String?,
    @ColumnInfo("genre") val genre: String?,
    @ColumnInfo("year") val year: Int?,
    @ColumnInfo("discNumber") val discNumber: Int?,
    @ColumnInfo("trackNumber") val trackNumber: Int?,
    @ColumnInfo("playCount") var playCount: Int,
    ) : Parcelable {
        /**
         * Fills every missing piece of metadata with a placeholder instead of null. For example, a
         * MediaItem with no title and no release year gives title "Unknown Title" and year 0. The
         * row starts with no playlist, songOrder 0, playCount 0 and a null date, and mediaUri
         * becomes Uri.EMPTY when the item has no localConfiguration.
         */
        constructor(
            mediaItem: MediaItem,
            context: Context,
            mediaIndex: Int,
            isFavorite:Boolean = false,
            artistId: Long = 0,
            albumId: Long = 0,
            duration: Long = 0
        ) :this(
                playlistCreatorId = null,
                mediaId = mediaItem.mediaId,
                mediaIndex = mediaIndex,
                artistId = artistId,
                albumId = albumId,
                mediaUri = mediaItem.localConfiguration?.uri ?: Uri.EMPTY,
                artworkUri = mediaItem.mediaMetadata.artworkUri ?: Uri.EMPTY,
                title = mediaItem.mediaMetadata.title?.toString() ?: "Unknown Title",
                artist = mediaItem.mediaMetadata.artist?.toString() ?: "Unknown Artist",
                album = mediaItem.mediaMetadata.albumTitle?.toString() ?: "Unknown Album",
                folder = "default_folder",
                duration = duration,
                date = null,
                isFavorite = isFavorite,
                songOrder = 0,
                path = "",
                genre = mediaItem.mediaMetadata.genre?.toString() ?: "Unknown Genre",
                year = mediaItem.mediaMetadata.releaseYear ?: 0,
                discNumber = mediaItem.mediaMetadata.discNumber ?: 0,
                trackNumber = mediaItem.mediaMetadata.trackNumber ?: 0,
                playCount = 0
            )

    /**
     * Returns a new copy and leaves this instance unchanged, so the caller must store the result.
     * A song with playCount 4 gives a copy with 5 that keeps the same songPrimaryKey and every
     * other field.
     */
    fun incrementPlayCount(): Song {
        return this.copy(playCount = this.playCount + 1)
    }


    /**
     * Carries only playback and display metadata. The database ids, duration, favorite flag, play
     * count, folder, path and date are not copied, so they cannot be recovered from the returned
     * item.
     */
    fun mediaItemFromSong (): MediaItem{
        return MediaItem.Builder()
            .setUri(mediaUri)
            .setMediaId(mediaId.toString())
            .setMimeType(MimeTypes.BASE_TYPE_AUDIO)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setAlbumTitle(album)
                    .setArtist(artist)
                    .setArtworkUri(artworkUri)
                    .setGenre(genre)
                    .setReleaseYear(year)
                    .setDiscNumber(discNumber)
                    .setTrackNumber(trackNumber)
                    .build()
            )
            .build()
    }
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each write here has a matching read in createFromParcel in the same position. Adding,
        // removing or reordering a field on one side only shifts every later read.
        dest.writeLong(songPrimaryKey)
        // The mutable property is copied to a local value so that Kotlin can smart-cast it to
        // non-null for writeLong. The same is done for date and isFavorite.
        val playlistCreatorId = playlistCreatorId
        if (playlistCreatorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(playlistCreatorId)
        }
        dest.writeString(mediaId)
        dest.writeInt(mediaIndex)
        dest.writeLong(artistId)
        dest.writeLong(albumId)
        // A null Uri is written as a null marker, and readParcelable returns it as null.
        dest.writeParcelable(mediaUri, flags)
        dest.writeParcelable(artworkUri, flags)
        dest.writeString(title)
        dest.writeString(artist)
        dest.writeString(album)
        // writeString accepts null and readString gives null back, so the nullable strings folder,
        // path and genre need no presence flag.
        dest.writeString(folder)
        dest.writeLong(duration)
        val date = date
        if (date == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(date)
        }
        val isFavorite = isFavorite
        if (isFavorite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag and the value are both ints. true is written as 1,1, false as 1,0, and null
            // as a single 0.
            dest.writeInt(if (isFavorite) 1 else 0)
        }
        dest.writeInt(songOrder)
        dest.writeString(path)
        dest.writeString(genre)
        // year, discNumber and trackNumber are vals, so they smart-cast directly without a local
        // copy.
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year)
        }
        if (discNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discNumber)
        }
        if (trackNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trackNumber)
        }
        dest.writeInt(playCount)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * runtime looks up.
     */
    companion object CREATOR : Parcelable.Creator<Song> {
        override fun createFromParcel(parcel: Parcel): Song {
            // Reads fields in the exact write order. Each flag of 0 yields null without reading a
            // value. The !! on mediaId, title, artist and album throws if the parcel holds null
            // where a non-null string is expected.
            return Song(
                songPrimaryKey = parcel.readLong(),
                playlistCreatorId = if (parcel.readInt() == 0) null else parcel.readLong(),
                mediaId = parcel.readString()!!,
                mediaIndex = parcel.readInt(),
                artistId = parcel.readLong(),
                albumId = parcel.readLong(),
                mediaUri = parcel.readParcelable(Song::class.java.classLoader),
                artworkUri = parcel.readParcelable(Song::class.java.classLoader),
                title = parcel.readString()!!,
                artist = parcel.readString()!!,
                album = parcel.readString()!!,
                folder = parcel.readString(),
                duration = parcel.readLong(),
                date = if (parcel.readInt() == 0) null else parcel.readLong(),
                isFavorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                songOrder = parcel.readInt(),
                path = parcel.readString(),
                genre = parcel.readString(),
                year = if (parcel.readInt() == 0) null else parcel.readInt(),
                discNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                trackNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                playCount = parcel.readInt(),
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }


}
