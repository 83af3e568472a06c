/*
 * Builds the app-wide MediaSession around the singleton ExoPlayer and the singleton callback, so
 * controller and media-button commands reach that player through the callback.
 */
package com.cymero.music.di

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import com.cymero.music.ui.exo_player.MediaSessionCallback
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MediaSessionProvider {
    /**
     * Only one session is created and shared, and nothing here releases it.
     */
    @Provides
    @Singleton
    fun provideMediaSession(
        @ApplicationContext context: Context,
        exoPlayer: ExoPlayer,
        callback: MediaSessionCallback
    ): MediaSession =
        MediaSession.Builder(context, exoPlayer).setCallback(callback).build()

}
