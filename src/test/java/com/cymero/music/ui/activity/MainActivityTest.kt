package com.cymero.music.ui.activity

import com.cymero.music.MusicApplication
import com.cymero.music.host.idleUntil
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.host.wav
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MainActivityTest {
    @After
    fun stop() = stopApp()

    @Test
    fun launcherStartsTheAppAndShowsTheLibrary() {
        val dir = Files.createTempDirectory("music").toFile()
        wav(dir, "a.wav", "Alpha", "Ann", "First")
        wav(dir, "b.wav", "Beta", "Bob", "Second")
        val activity = startApp(dir)
        assertTrue(activity.application is MusicApplication)
        val texts = idleUntil(activity) { it.containsAll(listOf("Alpha", "Beta")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Alpha", "Beta")))
    }
}
