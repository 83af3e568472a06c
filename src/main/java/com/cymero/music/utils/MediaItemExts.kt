/*
 * Reads metadata from the media behind a MediaItem, using a new MediaMetadataRetriever per call
 * that is released in finally. getArtwork parses mediaId as a URI and decodes the embedded
 * picture. getDuration opens the item's local URI through the content resolver and parses the
 * duration. Both return null or 0 for the failures they catch instead of throwing.
 */
package com.cymero.music.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem

object MediaItemExts {
    fun MediaItem.getArtwork(context: Context): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.parse(this.mediaId))
            val artworkBytes = retriever.embeddedPicture
            // Null when there is no embedded picture; decodeByteArray also returns null for bytes
            // it cannot decode.
            artworkBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }

    fun MediaItem.getDuration(context: Context): Long {
        val retriever = MediaMetadataRetriever()
        var duration: Long = 0
        try {
            val uri = this.localConfiguration?.uri
            // A null or empty URI skips the retriever and leaves the duration at 0.
            if (uri != null && uri != Uri.EMPTY) {
                val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
                fileDescriptor?.use {
                    retriever.setDataSource(it.fileDescriptor)
                    val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // The duration is in milliseconds. A missing or non-numeric value yields 0,
                    // while "215000" yields 215000.
                    duration = durationStr?.toLongOrNull() ?: 0
                    it.close()
                } ?: run {
                    Log.e("MediaItemExts", "FileDescriptor is null for URI: $uri")
                }
            } else {
                Log.e("MediaItemExts", "Invalid URI: $uri")
            }
        } catch (e: Exception) {
            Log.e("MediaItemExts", "Error retrieving duration for URI: ${this.localConfiguration?.uri}", e)
            // The early return still runs the finally block, so the retriever is released on this
            // path too.
            return 0
        } finally {
            retriever.release()
        }
        return duration
    }
}
