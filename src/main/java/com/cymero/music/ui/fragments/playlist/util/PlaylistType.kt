/*
 * Lets these playlist kinds be passed through Android Parcels, such as Bundle arguments, by
 * writing each constant's name and rebuilding the constant from that name.
 */
package com.cymero.music.ui.fragments.playlist.util

import android.os.Parcel
import android.os.Parcelable

enum class PlaylistType: Parcelable {
    FavoriteSongs,
    RecentlyAddedSongs,
    RecentlyPlayedSongs,
    MostlyPlayedSongs,
    PlaylistCreator;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PlaylistType> {
        override fun createFromParcel(parcel: Parcel): PlaylistType {
            // Throws if the string read back is null or matches no constant.
            return PlaylistType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlaylistType?> {
            return arrayOfNulls(size)
        }
    }
}
