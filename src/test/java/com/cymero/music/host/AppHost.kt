package com.cymero.music.host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.ui.exo_player.PlayerService
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android would: the manifest's Application and launcher activity, over the audio files in dir. */
fun startApp(dir: File): Activity {
    System.setProperty(MediaStoreProvider.DIR_PROPERTY, dir.path)
    Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    // As Android would: the controller's bind creates PlayerService and connects to its binder.
    val service = Robolectric.buildService(PlayerService::class.java)
    val binder = object : Binder() {
        override fun queryLocalInterface(descriptor: String) =
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))!!.queryLocalInterface(descriptor)
    }
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), binder)
    service.create()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(launch.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, launch).setup().get()
}

/** Runs the main looper until a shown text satisfies done (or 15 s pass); returns the texts on screen. */
fun idleUntil(activity: Activity, done: (List<String>) -> Boolean): List<String> {
    val end = System.currentTimeMillis() + 15_000
    var texts: List<String>
    do {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        texts = shownTexts(activity.window.decorView)
    } while (!done(texts) && System.currentTimeMillis() < end)
    return texts
}

fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
