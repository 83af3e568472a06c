/*
 * Carries the arguments for the playlist detail screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "name", "id" and "listOfSongs". The two to-methods write all
 * three values. The two from-methods read them back: "name" is required, a missing id falls back
 * to -1, and a missing song array falls back to null. Songs travel as a Parcelable array, so each
 * element is cast back to Song on the way in.
 */
package com.cymero.music.ui.fragments.playlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The name is nullable, but its key must still be present when the arguments are read back; id
 * defaults to -1L and listOfSongs to null.
 */
data class PlayListDetailFragmentArgs(
    val name: String?,
    val id: Long = -1L,
    val listOfSongs: Array<com.cymero.music.data.local.db.Song>? = null
) : NavArgs {
    /**
     * Writes every field, even a null name or null songs, so fromBundle always finds the "name"
     * key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putLong("id", this.id)
        result.putParcelableArray("listOfSongs", this.listOfSongs as Array<Parcelable>?)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["name"] = this.name
        result["id"] = this.id
        result["listOfSongs"] = this.listOfSongs
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayListDetailFragmentArgs {
            // Sets the class loader so the Song entries in the Parcelable array can be unparcelled
            // with this app's classes.
            bundle.setClassLoader(PlayListDetailFragmentArgs::class.java.classLoader)
            // Presence of the key decides, not its value: a present "name" key holding null gives
            // a null name, while a missing key throws.
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __id : Long
            // A missing id gives -1L, matching the constructor default.
            __id = if (bundle.containsKey("id")) {
                bundle.getLong("id")
            } else {
                -1L
            }
            val __listOfSongs : Array<com.cymero.music.data.local.db.Song>?
            if (bundle.containsKey("listOfSongs")) {
                val parcelable = bundle.getParcelableArray("listOfSongs")
                __listOfSongs = if (parcelable != null) {
                    // Each element is cast to Song, and an element of any other type throws
                    // ClassCastException; an empty array gives an empty Song array.
                    parcelable.map { it as com.cymero.music.data.local.db.Song }.toTypedArray()
                } else {
                    null
                }
            } else {
                __listOfSongs = null
            }
            return PlayListDetailFragmentArgs(__name, __id, __listOfSongs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayListDetailFragmentArgs {
            val __name : String?
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle["name"]
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __id : Long
            __id = if (savedStateHandle.contains("id")) {
                // Unlike the Bundle path, a present "id" key holding null throws instead of
                // falling back to -1L.
                savedStateHandle["id"] ?: throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
            } else {
                -1L
            }
            val __listOfSongs : Array<com.cymero.music.data.local.db.Song>?
            if (savedStateHandle.contains("listOfSongs")) {
                val parcelable = savedStateHandle.get<Array<Parcelable>>("listOfSongs")
                __listOfSongs = if (parcelable != null) {
                    parcelable.map { it as com.cymero.music.data.local.db.Song }.toTypedArray()
                } else {
                    null
                }
            } else {
                __listOfSongs = null
            }
            return PlayListDetailFragmentArgs(__name, __id, __listOfSongs)
        }
    }
}
