/*
 * Shares several songs' files through the system chooser, wrapping each file path in a
 * FileProvider content URI under the authority packageName plus ".fileprovider".
 */
package com.cymero.music.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.cymero.music.data.local.db.Song
import java.io.File

fun Context.shareAudioFiles(songs: List<Song>) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        type = "audio/*"
    }
    val uris = mutableListOf<Uri>()
    songs.forEach { song ->
        val file = File(song.path)
        // Songs whose file is missing are skipped, so the list may be empty.
        if (file.exists()) {
            val uri = FileProvider.getUriForFile(
                this, "$packageName.fileprovider", file
            )
            uris.add(uri)
        }
    }

    intent.putParcelableArrayListExtra(
        Intent.EXTRA_STREAM,
        ArrayList<Uri>(uris)
    )
    // Lets the receiving app read the content URIs.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    startActivity(Intent.createChooser(intent, "Share Music Files"))
}
