/*
 * Builds test audio from nothing: wav writes a short silent PCM WAV by hand and then tags it
 * through jaudiotagger, and mediaStoreDatasource points the media-store provider at a folder of
 * such files and wires a SongsDatasource to it over a fresh in-memory database.
 */
package com.cymero.music.host

import android.content.Context
import androidx.room.Room
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.SongDatabase
import com.cymero.music.preferences.SharedPrefs
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jaudiotagger.audio.AudioFileIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.jaudiotagger.tag.FieldKey
import org.robolectric.Robolectric

/** A silent PCM WAV file of ms milliseconds (0.1 s unless given) in dir carrying the given tags. */
fun wav(dir: File, name: String, title: String, artist: String, album: String, ms: Int = 100): File {
    // 8000 samples a second of 2-byte mono gives 16 bytes per millisecond, so the default 100 ms
    // is 1600 zero bytes of silence.
    val data = ByteArray(ms * 16)
    // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes plus
    // the data, e.g. 36 + 1600 = 1636.
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + data.size)
        .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(data.size)
    // The file must exist as a valid WAV before jaudiotagger can read it and add tags.
    val file = File(dir, name).apply { writeBytes(header.array() + data) }
    AudioFileIO.read(file).apply {
        tagOrCreateAndSetDefault.apply {
            setField(FieldKey.TITLE, title); setField(FieldKey.ARTIST, artist); setField(FieldKey.ALBUM, album)
        }
        // commit writes the tag back into the same file, so the returned file carries title,
        // artist and album.
        commit()
    }
    return file
}

/** The media-store stand-in over dir, and a SongsDatasource (in-memory Room) reading it. */
fun mediaStoreDatasource(context: Context, dir: File): SongsDatasource {
    // The property carries dir to MediaStoreProvider, and it is set before the provider is
    // registered.
    System.setProperty(MediaStoreProvider.DIR_PROPERTY, dir.path)
    // Registering under the "media" authority makes the app's media-store queries reach the
    // folder-backed provider.
    Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    val dao = Room.inMemoryDatabaseBuilder(context, SongDatabase::class.java).build().songDao()
    // Each call builds a new in-memory database, so songs cached by one datasource are not seen by
    // another.
    return SongsDatasource(context, dao, CoroutineScope(Dispatchers.IO), SharedPrefs(context))
}
