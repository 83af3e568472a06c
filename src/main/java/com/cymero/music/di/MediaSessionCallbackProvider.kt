/*
 * Binds a single MediaSessionCallback. MediaSessionProvider injects it when it builds the session,
 * so session requests go through this one object.
 */
package com.cymero.music.di

import com.cymero.music.ui.exo_player.MediaSessionCallback
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MediaSessionCallbackProvider {
    @Provides
    @Singleton
    fun provideMediaLibrarySessionCallback(): MediaSessionCallback =
        MediaSessionCallback()

}
