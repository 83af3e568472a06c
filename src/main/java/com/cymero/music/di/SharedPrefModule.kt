/*
 * Builds SharedPrefs from the application context; with no scope annotation, each injection site
 * gets its own object backed by the same context.
 */
package com.cymero.music.di

import android.content.Context
import com.cymero.music.preferences.SharedPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SharedPrefModule {
    @Provides
    fun provideSharedPref(@ApplicationContext context: Context): SharedPrefs = SharedPrefs(context)

}
