/*
 * Builds the data layer. The database is created once from the application context, both DAOs come
 * from that single database, and the repository is put together from the playlist DAO, the
 * application context and shared preferences. Every binding here is a singleton, so all consumers
 * share one database instance.
 */
package com.cymero.music.di

import android.content.Context
import com.cymero.music.data.local.db.PlaylistDao
import com.cymero.music.data.local.db.SongDao
import com.cymero.music.data.local.db.SongDatabase
import com.cymero.music.data.repository.RealRoomRepository
import com.cymero.music.data.repository.RoomRepository
import com.cymero.music.preferences.SharedPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): SongDatabase {
        // Construction is left to the database's own factory; with @Singleton, Hilt calls this at
        // most once per component.
        return SongDatabase.getDatabase(context)
    }


    @Provides
    @Singleton
    fun provideDao(db: SongDatabase): SongDao = db.songDao()

    @Provides
    @Singleton
    fun providePlaylistDao(db: SongDatabase): PlaylistDao = db.playlistDao()

    /**
     * Only PlaylistDao goes into the repository; SongDao is bound for other injection sites.
     */
    @Provides
    @Singleton
    fun provideRoomRepository(
        @ApplicationContext context: Context,
        playlistDao: PlaylistDao,
        sharedPrefs: SharedPrefs,
    ): RoomRepository =
        RealRoomRepository(context,playlistDao,sharedPrefs)
}
