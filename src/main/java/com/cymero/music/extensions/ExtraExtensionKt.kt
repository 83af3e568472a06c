/*
 * Provides Intent helpers for passing list-screen selections and songs. putExtra stores an
 * ExtraType under a key. Recently, Favorite and Download are stored as fixed strings, while Album,
 * Artist and PlayList are stored as Bundles of fields. getExtraType reads the same key back by
 * matching those strings first and then checking which Bundle keys are present, so both sides must
 * keep the same key names. The getParcelable helpers choose the API 33 typed getter or the older
 * one by SDK level, and shareSong offers one song through the chooser.
 */
package com.cymero.music.extensions

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.cymero.music.data.local.db.Song
import com.cymero.music.utils.ExtraType

inline fun <reified T : Parcelable> Intent.getParcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(
        key,
        Parcelable::class.java
    ) as T?

    else -> getParcelableExtra(key)
}

inline fun <reified T : Parcelable> Intent.getParcelableArrayList(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayListExtra(
        key,
        Parcelable::class.java
    ) as ArrayList<T>?

    else -> getParcelableArrayListExtra(key)
}

/**
 * Returns the same Intent, so calls can be chained.
 */
fun Intent.putExtra(key: String, extraType: ExtraType): Intent {
    when (extraType) {
        is ExtraType.Album -> {
            val bundle = Bundle().apply {
                putString("albumName", extraType.albumName)
                putString("artistName", extraType.artistName)
                putInt("songsSize", extraType.songsSize)
            }
            putExtra(key, bundle)
        }

        is ExtraType.Artist -> {
            val bundle = Bundle().apply {
                Log.d("Artistxxxx", "ExtraType.Artist")
                putString("artistName", extraType.artisName)
                putString("artistAlbum", extraType.albumName)
                putInt("albumSongsSize", extraType.songsSize)
            }
            putExtra(key, bundle)
        }

        // These singletons are stored as plain strings, which getExtraType matches exactly.
        ExtraType.Download -> putExtra(key, "download")
        ExtraType.Favorite -> putExtra(key, "favorite")
        is ExtraType.PlayList -> {
            val bundle = Bundle().apply {
                putLong("id", extraType.id)
                putString("name", extraType.name)
                putInt("songsSize", extraType.songsSize)
            }
            putExtra(key, bundle)
        }

        ExtraType.Recently -> putExtra(key, "recently")
    }
    return this
}


fun Context.shareSong(song: Song) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TITLE, song.title)
        putExtra(
            Intent.EXTRA_TEXT, "Check out this song: ${song.title} by ${song.artist}"
        )
        putExtra(Intent.EXTRA_STREAM, song.mediaUri)
        type = "audio/*"
    }
    startActivity(Intent.createChooser(shareIntent, "Share song via"))
}


fun Intent.getExtraType(key: String): ExtraType? {
    // A Bundle stored under this key matches none of these strings, so control falls through to
    // the Bundle checks.
    when (getStringExtra(key)) {
        "recently" -> return ExtraType.Recently
        "favorite" -> return ExtraType.Favorite
        "download" -> return ExtraType.Download
    }

    val bundle = getBundleExtra(key)
    if (bundle != null) {
        return when {
            // Album is tested first. A PlayList bundle lacks albumName and an Artist bundle lacks
            // songsSize, so neither matches here. For example, a bundle written for
            // Album(albumName = "X", artistName = "Y", songsSize = 5) returns an Album from this
            // branch.
            bundle.containsKey("albumName") && bundle.containsKey("artistName") && bundle.containsKey(
                "songsSize"
            ) -> {
                ExtraType.Album(
                    albumName = bundle.getString("albumName", ""),
                    artistName = bundle.getString("artistName", ""),
                    songsSize = bundle.getInt("songsSize")
                )
            }

            bundle.containsKey("id") && bundle.containsKey("name") && bundle.containsKey("songsSize") -> {
                ExtraType.PlayList(
                    id = bundle.getLong("id"),
                    name = bundle.getString("name", ""),
                    songsSize = bundle.getInt("songsSize")
                )
            }

            // Artist is recognised by artistAlbum and albumSongsSize, which putExtra writes only
            // for Artist.
            bundle.containsKey("artistName") && bundle.containsKey("artistAlbum") && bundle.containsKey(
                "albumSongsSize"
            ) -> {
                Log.d("Artistxxxx", "bundle.containsKey sssssssssssssss")
                ExtraType.Artist(
                    artisName = bundle.getString("artistName", ""),
                    albumName = bundle.getString("artistAlbum", ""),
                    songsSize = bundle.getInt("albumSongsSize")
                )
            }

            else -> {
                // A Bundle with none of the three key sets yields null.
                Log.d("Artistxxxxx", "artist null null null null")
                null
            }
        }
    }

    // Reached when the key holds neither a known string nor a Bundle.
    return null
}
