/*
 * Starts deleting tracks from a Context that must be an Activity. The work is launched in a
 * FragmentActivity's lifecycleScope and handed to SongsDatasource.deleteTracks. A toast appears
 * when the activity type is unsupported or when launching throws.
 */
package com.cymero.music.extensions

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.viewmodel.SharedViewModel
import kotlinx.coroutines.launch

/**
 * A non-Activity receiver throws IllegalStateException before the try block, so the catch below
 * never handles that case.
 */
fun Context.performDeleteTracks(
        songsToDelete: MutableList<Song>,
        songDataSource: SongsDatasource,
        sharedViewModel: SharedViewModel
    ) {
        // Retrieve the Activity from the context
        val activity: Activity = when (this) {
            is Activity -> this
            else -> throw IllegalStateException("Context must be an Activity")
        }

        try {
            if (activity is FragmentActivity) {
                // Use lifecycleScope for coroutines
                activity.lifecycleScope.launch {
                    songDataSource.deleteTracks(activity, songsToDelete, sharedViewModel)
                }
            } else {
                Toast.makeText(activity, "Unsupported Activity Type", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e("performDeleteTracks", "Error deleting tracks", e)
            Toast.makeText(activity, "Failed to delete tracks", Toast.LENGTH_SHORT).show()
        }
    }
