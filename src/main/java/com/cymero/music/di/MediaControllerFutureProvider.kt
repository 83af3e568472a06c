/*
 * Provides one shared future that connects a MediaController to the session hosted by
 * PlayerService. The connection is made asynchronously, so callers must wait for the future to
 * complete before they use the controller. Because this is a singleton, every consumer gets the
 * same future and the same controller.
 */
package com.cymero.music.di

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.cymero.music.ui.exo_player.PlayerService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MediaControllerFutureProvider {
    @Provides
    @Singleton
    fun provideMediaControllerFuture(
        @ApplicationContext context: Context,
    ): ListenableFuture<MediaController> {
        // The token names the service component, so building the controller binds to
        // PlayerService.
        val sessionToken =
            SessionToken(context, ComponentName(context, PlayerService::class.java))
        return MediaController.Builder(context, sessionToken).buildAsync()
    }
}
