/*
 * Builds one shared Room database over the songs and playlist tables and upgrades version 1 files
 * to version 2. getDatabase creates the instance lazily under a lock and registers both the
 * migration and a creation callback. The migration rebuilds the songs table so it gains a foreign
 * key to playlists and a unique index on playlist and mediaId. The callback seeds four default
 * playlists when the file is first created.
 */
package com.cymero.music.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cymero.music.utils.UriConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(
    entities = [Song::class, PlaylistEntity::class],
    version = 2,
    exportSchema = false,
    autoMigrations = []
)
@TypeConverters(UriConverter::class)
abstract class SongDatabase : RoomDatabase() {
    abstract fun songDao(): SongDao
    abstract fun playlistDao(): PlaylistDao


    companion object {
        /**
         * Volatile makes an instance built on one thread visible to the unlocked read in
         * getDatabase on other threads.
         */
        @Volatile
        private var INSTANCE: SongDatabase? = null

        // Manual migration from v1 to v2
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // If any two v1 rows share a playlist_creator_id and mediaId, the final unique index
            // creation fails and the upgrade throws; rows with a NULL playlist_creator_id never
            // collide, since SQLite treats NULLs as distinct in unique indexes.
            override fun migrate(database: SupportSQLiteDatabase) {

                // SQLite cannot add a foreign key to an existing table, so the table is recreated,
                // filled and swapped in; the copy must run before the drop or the rows are lost,
                // and ON DELETE CASCADE then removes a playlist's songs when that playlist row is
                // deleted.
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS songs_new (
                        song_key INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        playlist_creator_id INTEGER,
                        mediaId TEXT NOT NULL,
                        mediaIndex INTEGER NOT NULL,
                        artistId INTEGER NOT NULL,
                        albumId INTEGER NOT NULL,
                        mediaUri TEXT,
                        artworkUri TEXT,
                        title TEXT NOT NULL,
                        artist TEXT NOT NULL,
                        album TEXT NOT NULL,
                        folder TEXT,
                        duration INTEGER NOT NULL,
                        date INTEGER,
                        isFavorite INTEGER,
                        songOrder INTEGER NOT NULL,
                        path TEXT,
                        genre TEXT,
                        year INTEGER,
                        discNumber INTEGER,
                        trackNumber INTEGER,
                        playCount INTEGER NOT NULL,
                        FOREIGN KEY (playlist_creator_id) REFERENCES PlaylistEntity(playlist_id) ON DELETE CASCADE
                    )
                """.trimIndent())



                // Step 2: Copy data from old table to new table
                database.execSQL("""
                    INSERT INTO songs_new (
                        song_key, playlist_creator_id, mediaId, mediaIndex, artistId, albumId,
                        mediaUri, artworkUri, title, artist, album, folder, duration, date,
                        isFavorite, songOrder, path, genre, year, discNumber, trackNumber, playCount
                    ) 
                    SELECT 
                        song_key, playlist_creator_id, mediaId, mediaIndex, artistId, albumId,
                        mediaUri, artworkUri, title, artist, album, folder, duration, date,
                        isFavorite, songOrder, path, genre, year, discNumber, trackNumber, playCount
                    FROM songs
                """.trimIndent())

                // Step 3: Drop old table
                database.execSQL("DROP TABLE songs")

                // Step 4: Rename new table to songs
                database.execSQL("ALTER TABLE songs_new RENAME TO songs")

                // Create unique index
                database.execSQL("CREATE UNIQUE INDEX index_songs_playlist_creator_id_mediaId ON songs(playlist_creator_id, mediaId)")
            }
        }

        fun getDatabase(context: Context): SongDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases, and applicationContext keeps the instance from holding an
            // Activity.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    SongDatabase::class.java,
                    "song_database"
                )
                    .addMigrations(MIGRATION_1_2)
                    .addCallback(DatabaseCallback())
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }

    private class DatabaseCallback : Callback() {
        /**
         * Room calls this only when the database file is first created, not after MIGRATION_1_2,
         * so upgraded installs get no seeded playlists here.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            // Room opens the file lazily, after build() has stored INSTANCE, so the lookup
            // normally succeeds; if it were null, seeding is skipped.
            INSTANCE?.let { database ->
                val playlistDao = database.playlistDao()


                val defaultPlaylists = listOf(
                    PlaylistEntity(0L, "Favorite", 1),
                    PlaylistEntity(0L, "Recently Added", 2),
                    PlaylistEntity(0L, "Recently Played", 3),
                    PlaylistEntity(0L, "Mostly Played", 4),
                )

                // The insert is a suspend call, so it is launched on an IO coroutine that runs
                // after onCreate returns rather than blocking database creation.
                CoroutineScope(Dispatchers.IO).launch {
                    playlistDao.insertPlaylists(defaultPlaylists)
                }
            }
        }
    }
}
