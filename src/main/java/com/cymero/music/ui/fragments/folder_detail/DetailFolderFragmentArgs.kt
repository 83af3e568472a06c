/*
 * Carries the folder-detail screen's two nullable string arguments, name and pathUri, and converts
 * them to and from a Bundle or a SavedStateHandle under the same keys. Both readers require each
 * key to be present but accept a null value.
 */
package com.cymero.music.ui.fragments.folder_detail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DetailFolderFragmentArgs(
    val name: String?,
    val pathUri: String?
) : NavArgs {

    /**
     * The keys must match the ones fromBundle and fromSavedStateHandle read, or reading these
     * arguments back throws.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", name)
        result.putString("pathUri", pathUri)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["name"] = name
        result["pathUri"] = pathUri
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFolderFragmentArgs {
            bundle.classLoader = DetailFolderFragmentArgs::class.java.classLoader
            // A missing key throws, but a key stored with a null value passes, so fromBundle on a
            // bundle holding putString("name", null) yields name = null.
            if (!bundle.containsKey("name")) {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val nameVal = bundle.getString("name")
            if (!bundle.containsKey("pathUri")) {
                throw IllegalArgumentException("Required argument \"pathUri\" is missing and does not have an android:defaultValue")
            }
            val pathUriVal = bundle.getString("pathUri")
            return DetailFolderFragmentArgs(nameVal, pathUriVal)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailFolderFragmentArgs {
            if (!savedStateHandle.contains("name")) {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            // A non-string value stored under the key fails this cast with ClassCastException.
            val nameVal = savedStateHandle["name"] as String?
            if (!savedStateHandle.contains("pathUri")) {
                throw IllegalArgumentException("Required argument \"pathUri\" is missing and does not have an android:defaultValue")
            }
            val pathUriVal = savedStateHandle["pathUri"] as String?
            return DetailFolderFragmentArgs(nameVal, pathUriVal)
        }
    }
}
