/*
 * Builds the app's single ExoPlayer together with the AudioAttributes binding it needs. Hilt
 * resolves the attributes first and passes them into the player. The player pauses when audio
 * becomes noisy, such as when headphones are unplugged.
 */
package com.cymero.music.di

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C.AUDIO_CONTENT_TYPE_MUSIC
import androidx.media3.common.C.USAGE_MEDIA
import androidx.media3.exoplayer.ExoPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ExoPlayerProvider {


    @Singleton
    @Provides
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        audioAttributes: AudioAttributes
    ): ExoPlayer {
        return ExoPlayer
            .Builder(context)
            .setHandleAudioBecomingNoisy(true)
            .setAudioAttributes(audioAttributes,true) // let the player manage audio focus
            .build()
    }


    @Singleton
    @Provides
    fun provideAudioAttributes(): AudioAttributes {
        // Music content type and media usage tell the system how to route this playback and how to
        // treat its focus.
        return AudioAttributes.Builder().setContentType(AUDIO_CONTENT_TYPE_MUSIC).setUsage(USAGE_MEDIA)
            .build()
    }


}
