package com.cymero.music.host

import android.content.Context
import android.media.MediaScannerConnection
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The host's media scanner: the stand-in media store reads the folder on each query, so a scan is done at once and its listener is told. */
@Implements(MediaScannerConnection::class)
class ShadowMediaScanner {
    companion object {
        @JvmStatic @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) =
            paths.forEach { callback?.onScanCompleted(it, null) }
    }
}
