/*
 * Provides PlayerService through a plain constructor call; the binding is unscoped, so each
 * injection gets a new instance.
 */
package com.cymero.music.di

import com.cymero.music.ui.exo_player.PlayerService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent

@Module
@InstallIn(ServiceComponent::class)
object PlayerServiceModule {
    @Provides
    fun providePlayerService(): PlayerService {
        return PlayerService()
    }
}
