/*
 * Carries the add-playlist-detail screen's navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle, using the keys extraType, id, name and songSize. The to-methods
 * write every field. The from-methods read the fields back: extraType, name and songSize must be
 * present, and id falls back to 0 when its key is absent. A missing required key throws
 * IllegalArgumentException, so whoever builds the Bundle by hand must include all three keys.
 */
package com.cymero.music.ui.fragments.playlist

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * id defaults to 0, the same value both readers use when the key is absent, so args without an id
 * come back unchanged. extraType and name are nullable: a key that is present but holds null
 * passes the presence check and reads back as null.
 */
data class AddPlaylistDetailFragmentArgs(
    val extraType: String?,
    val name: String?,
    val songSize: Int,
    val id: Long = 0,

) : NavArgs {
    // Method to convert args to a Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // bundleOf still writes a null extraType or name, so the key exists and fromBundle accepts
        // it as null instead of throwing.
        return bundleOf(
            "extraType" to this.extraType,
            "id" to this.id,
            "name" to this.name,
            "songSize" to this.songSize,
        )
    }

    // Method to convert args to a SavedStateHandle
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("extraType", this@AddPlaylistDetailFragmentArgs.extraType)
            set("id", this@AddPlaylistDetailFragmentArgs.id)
            set("name", this@AddPlaylistDetailFragmentArgs.name)
            set("songSize", this@AddPlaylistDetailFragmentArgs.songSize)

        }
    }
    companion object {
        // Method to create an instance of AddPlaylistDetailFragmentArgs from a Bundle
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPlaylistDetailFragmentArgs {
            // Sets the class loader before any read, so the Bundle's contents are unparcelled with
            // this app's loader.
            bundle.classLoader = AddPlaylistDetailFragmentArgs::class.java.classLoader
            val __extraType : String?
            if (bundle.containsKey("extraType")) {
                __extraType = bundle.getString("extraType")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"extraType\" is missing and does not have an android:defaultValue"
                )
            }
            val __id : Long
            if (bundle.containsKey("id")) {
                // getLong returns 0 when the stored value is null or of another type, so a
                // mismatched id becomes 0 instead of failing.
                __id = bundle.getLong("id")
            } else {
                __id =0
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"name\" is missing and does not have an android:defaultValue"
                )
            }
            val __songSize : Int
            if (bundle.containsKey("songSize")) {
                // As with id, getInt gives 0 for a null or wrongly typed songSize instead of
                // throwing.
                __songSize = bundle.getInt("songSize")
            } else {
                throw IllegalArgumentException("Required argument \"songSize\" is missing and does not have an android:defaultValue")
            }
            // The constructor order is extraType, name, songSize, id, which differs from the read
            // order, so these positional arguments must keep this order.
            return AddPlaylistDetailFragmentArgs(__extraType, __name, __songSize, __id)
        }

        // Method to create an instance of AddPlaylistDetailFragmentArgs from a SavedStateHandle
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPlaylistDetailFragmentArgs {
            val __extraType : String?
            if (savedStateHandle.contains("extraType")) {
                __extraType = savedStateHandle.get<String>("extraType")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"extraType\" is missing and does not have an android:defaultValue"
                )
            }
            val __id : Long
            if (savedStateHandle.contains("id")) {
                // Unlike the Bundle path, a present id key that holds null throws here, because a
                // Long field cannot take the null that get returns.
                __id = savedStateHandle.get<Long>("id")
                    ?: throw IllegalArgumentException(
                        "Argument \"id\" of type long does not support null values"
                    )
            } else {
                __id = 0
            }
            val __name : String?
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle.get<String>("name")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"name\" is missing and does not have an android:defaultValue"
                )
            }
            val __songSize : Int
            if (savedStateHandle.contains("songSize")) {
                // A present songSize key that holds null throws here, whereas the Bundle path
                // would read it as 0.
                __songSize = savedStateHandle.get<Int>("songSize")
                    ?: throw IllegalArgumentException("Argument \"songSize\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"songSize\" is missing and does not have an android:defaultValue")
            }
            return AddPlaylistDetailFragmentArgs(__extraType, __name, __songSize, __id)
        }
    }
}
