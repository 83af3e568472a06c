/*
 * Handles media items added by a controller: each item is rebuilt with its URI taken from its own
 * local configuration, and the list is returned at once as an already completed future.
 */
package com.cymero.music.ui.exo_player

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

@OptIn(UnstableApi::class)
class MediaSessionCallback : MediaSession.Callback {
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>
    ): ListenableFuture<MutableList<MediaItem>> {
        // Items keep their incoming order, and an item without a local configuration comes back
        // without a URI.
        val updatedMediaItems: List<MediaItem> = mediaItems.map { mediaItem ->
            mediaItem.buildUpon()
                .setUri(mediaItem.localConfiguration?.uri)
                .build()
        }
        return Futures.immediateFuture(updatedMediaItems.toMutableList())
    }
}
