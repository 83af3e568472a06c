/*
 * Runs the app under Robolectric with native graphics, then reads back the song titles MediaStore
 * holds and waits until one of them is on screen before drawing the window's decor view into a
 * bitmap. The tall screen qualifier leaves room for many rows in the one capture.
 */
package com.cymero.music

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore.Audio.Media
import com.cymero.music.host.idleUntil
import com.cymero.music.host.startApp
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** README "Run": starts the app over the audio files in -Dmusic.dir, saves target/screen.png and prints the texts on screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
class RunApp {
    @Test
    fun run() {
        val dir = File(System.getProperty("music.dir") ?: error("give -Dmusic.dir=<folder of audio files>"))
        val activity = startApp(dir)
        val titles = mutableListOf<String>()
        activity.contentResolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(Media.TITLE), null, null, null)?.use {
            while (it.moveToNext()) titles += it.getString(0)
        }
        // Waiting for a known title, not just for idle, ensures the song list has loaded before
        // the capture; the result is the list of texts printed below.
        val texts = idleUntil(activity) { shown -> shown.any { it in titles } }
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, so the PNG matches the configured
        // screen.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/screen.png\nTexts on screen:\n" + texts.joinToString("\n"))
    }
}
