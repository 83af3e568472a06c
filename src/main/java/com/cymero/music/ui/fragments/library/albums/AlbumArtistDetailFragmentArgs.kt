/*
 * Carries six navigation arguments for an album-artist detail screen and converts them to and from
 * a Bundle or a SavedStateHandle under the same string keys. Both readers require every key except
 * id, which falls back to 0 when absent. A missing required key throws IllegalArgumentException.
 * The SavedStateHandle reader also rejects a stored null for songSize or id, while the Bundle
 * reader takes whatever getInt or getLong returns.
 */
package com.cymero.music.ui.fragments.library.albums

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * id comes last and has a default, so callers may omit it. Every other field must be passed.
 */
data class AlbumArtistDetailFragmentArgs(
    val name: String?,
    val artist: String?,
    val songSize: Int,
    val typeOfExtra: String?,
    val artworkUri: String?,
    val id: Long = 0
) : NavArgs {

    /**
     * Writes every field, including null strings, because putString with null still creates the
     * key. A later fromBundle therefore finds each required key present.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("artist", this.artist)
        result.putInt("songSize", this.songSize)
        result.putString("typeOfExtra", this.typeOfExtra)
        result.putLong("id", this.id)
        result.putString("artworkUri", this.artworkUri)
        return result
    }

    /**
     * Mirrors toBundle. Setting a null value still records the key, so fromSavedStateHandle reads
     * the nullable strings back instead of throwing.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("name", this.name)
        result.set("artist", this.artist)
        result.set("songSize", this.songSize)
        result.set("typeOfExtra", this.typeOfExtra)
        result.set("id", this.id)
        result.set("artworkUri", this.artworkUri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlbumArtistDetailFragmentArgs {
            // Sets the class loader before any read, so the Bundle unparcels its contents with
            // this app's loader.
            bundle.classLoader = AlbumArtistDetailFragmentArgs::class.java.classLoader
            val name: String?
            if (bundle.containsKey("name")) {
                // A present key holding null gives a null name, which is accepted. Only an absent
                // key throws.
                name = bundle.getString("name")
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val artist: String?
            if (bundle.containsKey("artist")) {
                artist = bundle.getString("artist")
            } else {
                throw IllegalArgumentException("Required argument \"artist\" is missing and does not have an android:defaultValue")
            }
            val songSize: Int
            if (bundle.containsKey("songSize")) {
                // getInt cannot report null. If the key holds a non-int value, it returns 0
                // instead of failing.
                songSize = bundle.getInt("songSize")
            } else {
                throw IllegalArgumentException("Required argument \"songSize\" is missing and does not have an android:defaultValue")
            }
            val typeOfExtra: String?
            if (bundle.containsKey("typeOfExtra")) {
                typeOfExtra = bundle.getString("typeOfExtra")
            } else {
                throw IllegalArgumentException("Required argument \"typeOfExtra\" is missing and does not have an android:defaultValue")
            }
            // id is optional. For example, a Bundle without "id" yields args with id = 0.
            val id =
                if (bundle.containsKey("id")) {
                    bundle.getLong("id")
                } else {
                    0L
                }
            val artworkUri: String?
            if (bundle.containsKey("artworkUri")) {
                artworkUri = bundle.getString("artworkUri")
            } else {
                throw IllegalArgumentException("Required argument \"artworkUri\" is missing and does not have an android:defaultValue")
            }
            return AlbumArtistDetailFragmentArgs(name, artist, songSize, typeOfExtra, artworkUri, id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlbumArtistDetailFragmentArgs {
            val name: String?
            if (savedStateHandle.contains("name")) {
                name = savedStateHandle["name"]
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val artist: String?
            if (savedStateHandle.contains("artist")) {
                artist = savedStateHandle["artist"]
            } else {
                throw IllegalArgumentException("Required argument \"artist\" is missing and does not have an android:defaultValue")
            }
            // Typed Int? because the handle can store null under a present key. The check below
            // turns that null into a clear exception.
            val songSize: Int?
            if (savedStateHandle.contains("songSize")) {
                songSize = savedStateHandle["songSize"]
                if (songSize == null) {
                    throw IllegalArgumentException("Argument \"songSize\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"songSize\" is missing and does not have an android:defaultValue")
            }
            val typeOfExtra: String?
            if (savedStateHandle.contains("typeOfExtra")) {
                typeOfExtra = savedStateHandle["typeOfExtra"]
            } else {
                throw IllegalArgumentException("Required argument \"typeOfExtra\" is missing and does not have an android:defaultValue")
            }
            val id: Long?
            if (savedStateHandle.contains("id")) {
                id = savedStateHandle["id"]
                // A present key with a null value throws, while an absent key takes the 0L default
                // below.
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                // Same fallback as fromBundle, so both readers give 0 for a missing id.
                id = 0L
            }
            val artworkUri: String?
            if (savedStateHandle.contains("artworkUri")) {
                artworkUri = savedStateHandle["artworkUri"]
            } else {
                throw IllegalArgumentException("Required argument \"artworkUri\" is missing and does not have an android:defaultValue")
            }
            return AlbumArtistDetailFragmentArgs(name, artist, songSize, typeOfExtra, artworkUri, id)
        }
    }
}
