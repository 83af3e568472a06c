package com.cymero.music.host

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.exo_player.PlayerService
import java.nio.file.Files
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and the IO work it waits for) for about ms milliseconds. */
fun idle(ms: Long = 2000) = repeat((ms / 200).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(40)
}

// Media3 keeps sessions by id for the whole run, so the previous test's session is released first.
private var lastService: org.robolectric.android.controller.ServiceController<PlayerService>? = null

/**
 * Starts the app as Android would, over a stand-in media store holding Alpha and Beta (Ann, album
 * First) and Gamma (Bob, album Second): PlayerService is created and its binder handed to binders.
 */
fun startApp(): MainActivity {
    val dir = Files.createTempDirectory("music").toFile()
    wav(dir, "a.wav", "Alpha", "Ann", "First"); wav(dir, "b.wav", "Beta", "Ann", "First"); wav(dir, "c.wav", "Gamma", "Bob", "Second")
    System.setProperty(MediaStoreProvider.DIR_PROPERTY, dir.path)
    Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    runCatching { lastService?.get()?.mediaSession?.release() }
    val service = Robolectric.buildService(PlayerService::class.java).also { lastService = it }
    // The controller may bind while the service is being created, so the binder is fetched on first use.
    val binder by lazy { service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))!! }
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), object : Binder() {
        override fun queryLocalInterface(descriptor: String) = binder.queryLocalInterface(descriptor)
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = binder.transact(code, data, reply, flags)
    })
    service.create()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
}
