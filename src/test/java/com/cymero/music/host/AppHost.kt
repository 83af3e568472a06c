package com.cymero.music.host

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.R
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetMoreMenu
import com.cymero.music.ui.fragments.library.LibraryFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.google.android.material.appbar.MaterialToolbar
import com.cymero.music.ui.exo_player.PlayerService
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper (and the IO work it waits for) for about ms milliseconds. */
fun idle(ms: Long = 2000) = repeat((ms / 200).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(40)
}

/** Runs the looper (and the IO work it waits for) until done (or 15 s pass). */
fun waitFor(done: () -> Boolean) { for (i in 1..75) if (!done()) idle(200) }

/** Media3 keeps sessions by id for the whole JVM: the ones a started app left are released, as a new process would. */
fun stopApp() = (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
    .get(null) as Map<*, *>).values.toList().forEach { (it as MediaSession).release() }

/** The controller of the activity startApp launched last (to pause, resume or recreate it). */
lateinit var launched: ActivityController<MainActivity>

/**
 * Starts the app as Android would: the manifest's Application and launcher activity over the audio files in dir;
 * the controller's bind creates PlayerService (handed to beforeLaunch) and connects to its binder.
 */
fun startApp(dir: File, beforeLaunch: (PlayerService) -> Unit = {}): MainActivity {
    stopApp()
    PlayScreenFragment.onIsPlayingState = false // a new process starts with nothing playing; the JVM keeps the last test's
    System.setProperty(MediaStoreProvider.DIR_PROPERTY, dir.path)
    Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    val service = Robolectric.buildService(PlayerService::class.java)
    // The controller binds while the service is being created, so the binder is fetched on first use.
    val binder by lazy { service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))!! }
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), object : Binder() {
        override fun queryLocalInterface(descriptor: String) = binder.queryLocalInterface(descriptor)
    })
    beforeLaunch(service.create().get())
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    launched = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<MainActivity>, launch)
    return launched.setup().get()
}

/** The app over Alpha and Beta (Ann, album First) and Gamma (Bob, album Second). */
fun startApp(): MainActivity {
    val dir = Files.createTempDirectory("music").toFile()
    wav(dir, "a.wav", "Alpha", "Ann", "First"); wav(dir, "b.wav", "Beta", "Ann", "First"); wav(dir, "c.wav", "Gamma", "Bob", "Second")
    return startApp(dir).also { idle() }
}

/** Runs the main looper until the shown texts satisfy done (or 15 s pass); returns the texts on screen. */
fun idleUntil(activity: MainActivity, done: (List<String>) -> Boolean): List<String> {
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

/** list measured and laid out tall enough that every row of a test's library has its view. */
fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1000, 5000) }

/** The row of list that shows text. */
fun RecyclerView.rowShowing(text: String): View = (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    .first { text in shownTexts(it) }

/** The screen the nav host shows now. */
val MainActivity.currentScreen: Fragment get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

/** Opens the library toolbar's More sheet; returns it. */
fun openMoreMenu(activity: MainActivity): Fragment {
    val library = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is LibraryFragment }
    library.requireView().findViewById<MaterialToolbar>(R.id.top_app_bar_lib).menu.performIdentifierAction(R.id.action_more_lib_folder, 0)
    shadowOf(Looper.getMainLooper()).idle()
    return library.childFragmentManager.fragments.first { it is BottomSheetMoreMenu }
}

/** The first list in view's tree, depth first. */
fun findList(view: View): RecyclerView? =
    view as? RecyclerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }
