/*
 * Drives the launcher start of the app through startApp and reads the visible texts to see that
 * the library lists the songs written into a temporary folder. The three cases differ in
 * notification state: granted and enabled, granted but turned off, and denied. In the denied case
 * the test walks the redirect to EnableNotificationActivity, stands in for the user's grant, and
 * follows the activity started afterwards back to a library that shows the song.
 */
package com.cymero.music.ui.activity

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.MusicApplication
import com.cymero.music.R
import com.cymero.music.host.idleUntil
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.host.wav
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall window gives the library room to lay out a row for every song it lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MainActivityTest {
    /**
     * Releasing the sessions after each test lets the next startApp build a new PlayerService
     * session.
     */
    @After
    fun stop() = stopApp()

    @Test
    fun launcherStartsTheAppAndShowsTheLibrary() {
        val dir = Files.createTempDirectory("music").toFile()
        wav(dir, "a.wav", "Alpha", "Ann", "First")
        wav(dir, "b.wav", "Beta", "Bob", "Second")
        val activity = startApp(dir)
        // startApp launches from the manifest, so the application object must be the app's own
        // class.
        assertTrue(activity.application is MusicApplication)
        // idleUntil keeps running the looper because the songs load in the background; the
        // assertion prints the texts seen if they never appear.
        val texts = idleUntil(activity) { it.containsAll(listOf("Alpha", "Beta")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Alpha", "Beta")))
    }

    @Test
    fun withThePermissionButNotificationsOffInSettingsTheLibraryOpens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dir = Files.createTempDirectory("music").toFile()
        wav(dir, "a.wav", "Alpha", "Ann", "First")
        // beforeLaunch runs after the service is created but before the activity starts, so the
        // activity sees notifications turned off while the permission stays granted.
        val activity = startApp(dir) { shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false) }
        val texts = idleUntil(activity) { "Alpha" in it }
        assertTrue(texts.toString(), "Alpha" in texts)
    }

    @Test
    fun withoutNotificationsTheAppAsksForThemAndTheGrantLeadsToTheLibrary() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val dir = Files.createTempDirectory("music").toFile()
        wav(dir, "a.wav", "Alpha", "Ann", "First")
        // The permission is denied here, overriding the grant startApp makes, and notifications
        // are off, so the activity should send the user to the notification screen.
        val main = startApp(dir) { shadowOf(app).denyPermissions(POST_NOTIFICATIONS); notifications.setNotificationsEnabled(false) }
        val asked = shadowOf(main).nextStartedActivity
        assertEquals(EnableNotificationActivity::class.java.name, asked.component!!.className)
        // That screen is built from the intent the main activity started.
        val screen = Robolectric.buildActivity(EnableNotificationActivity::class.java, asked).setup().get()
        screen.findViewById<View>(R.id.btnNotificationNext).performClick()
        // The Next button must ask for exactly POST_NOTIFICATIONS.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Robolectric does not grant on request, so the grant and the enabled state are set by
        // hand before the result is delivered.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS); notifications.setNotificationsEnabled(true)
        // Delivering the result with the request's own code lets the screen take the granted path.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        val next = shadowOf(screen).nextStartedActivity
        // The activity the screen starts after the grant is built from its intent; it must reach
        // the library and show the song.
        val library = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val texts = idleUntil(library) { "Alpha" in it }
        assertTrue(texts.toString(), "Alpha" in texts)
    }
}
