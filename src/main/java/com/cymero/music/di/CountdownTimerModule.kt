/*
 * Binds one shared CountdownTimer for the app, so every injection site reads and changes the same
 * timer.
 */
package com.cymero.music.di

import com.cymero.music.ui.helper.CountdownTimer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CountdownTimerModule {
    @Singleton
    @Provides
    fun provideCountdownTimer(): CountdownTimer = CountdownTimer()
}
