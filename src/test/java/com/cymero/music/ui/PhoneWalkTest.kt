package com.cymero.music.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.host.idle
import com.cymero.music.host.shownTexts
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.host.waitFor
import com.cymero.music.ui.activity.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A user's first touches on a phone's window: each control touched is drawn, whole within its window, and answers the touch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    @After
    fun stop() = stopApp()

    /** The windows on screen, the top one last. */
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").run {
        val global = getMethod("getInstance").invoke(null)
        (getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).map { it as View }.filter { it.isShown }
    }

    /** Runs the looper (and the IO work it waits for) for ms, drawing the windows as a screen would: pages and the player move only when drawn. */
    private fun settle(ms: Long = 1000) = repeat((ms / 200).toInt()) {
        idle(200)
        windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }

    /** The shown view of id in the top window that has one. */
    private fun shown(id: Int): View = windows().reversed().firstNotNullOfOrNull { w -> w.findViewById<View>(id)?.takeIf { it.isShown } }
        ?: throw AssertionError("${windows().last().resources.getResourceEntryName(id)} is not shown")

    private fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in shownTexts(it) }
        ?: throw AssertionError("no row shows $text: ${shownTexts(list)}")

    /** The first shown view in view's tree, depth first, that matches. */
    private fun firstShown(view: View, match: (View) -> Boolean): View? = view.takeIf { it.isShown }?.let {
        if (match(it)) it else (it as? ViewGroup)?.run { (0 until childCount).firstNotNullOfOrNull { i -> firstShown(getChildAt(i), match) } }
    }

    /** The shown view in the top window that shows text. */
    private fun text(text: String) = firstShown(windows().last()) { it is TextView && it.text.toString() == text }

    private fun overflowButton(toolbar: View) = firstShown(toolbar) { it.javaClass.simpleName == "OverflowMenuButton" }

    /** view has a size and lies whole within its window; returns its place in the window. */
    private fun assertPlaced(view: View?): IntArray {
        val at = IntArray(2).also { view!!.getLocationInWindow(it) }
        val window = view!!.rootView
        assertTrue("$view: ${view.width}x${view.height} at ${at.toList()} in ${window.width}x${window.height}",
            view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
        return at
    }

    /** Touches the middle of view, which must be placed. */
    private fun tap(view: View?, long: Boolean = false) {
        val at = assertPlaced(view)
        val window = view!!.rootView
        val x = at[0] + view.width / 2f; val y = at[1] + view.height / 2f; val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        if (long) idle(1000)
        window.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        settle()
    }

    private fun tab(position: Int): View = (shown(R.id.tabs) as TabLayout).getTabAt(position)!!.view

    private fun back() {
        val top = windows().last()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        settle()
    }

    private fun navigationButton(toolbar: Int) = (shown(toolbar) as ViewGroup).run { (0 until childCount).map(::getChildAt).first { it is ImageButton } }

    /** Starts the screen the last touch asked for, as Android would. */
    private fun started(from: Activity): ActivityController<Activity> = shadowOf(from).nextStartedActivity.let {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup()
    }.also { settle() }

    @Test
    fun theFirstScreensAnswerTouchesOnAPhone() {
        val activity: MainActivity = startApp()
        settle(2000)
        // The Playlists tab: a playlist opens and its back button returns.
        tap(tab(1))
        tap(row(shown(R.id.playlistRecyclerView) as RecyclerView, "Favorite"))
        tap(navigationButton(R.id.top_app_bar_add_playlist))
        // The Songs tab: a song plays, the mini player opens the full one, whose queue button opens the queue.
        tap(tab(0))
        tap(row(shown(R.id.recyclerView) as RecyclerView, "Beta"))
        tap(shown(R.id.llControlView))
        waitFor { settle(200); windows().last().findViewById<View>(R.id.btn_queue_music)?.isShown == true }
        tap(shown(R.id.btn_queue_music))
        assertEquals(3, (shown(R.id.recyclerViewQueue) as RecyclerView).adapter!!.itemCount)
        back(); back()
        waitFor { settle(200); windows().last().findViewById<View>(R.id.llControlView)?.isShown == true }
        // A long press selects a song; the selection bar's close button ends the selection.
        tap(row(shown(R.id.recyclerView) as RecyclerView, "Gamma"), long = true)
        tap(navigationButton(R.id.selectionToolbar))
        // A song's menu opens the tag editor, whose fields and save button show.
        tap(row(shown(R.id.recyclerView) as RecyclerView, "Alpha").findViewById(R.id.options_button))
        tap(text("Edit tags"))
        val editor = started(activity)
        listOf(R.id.button_back, R.id.button_save, R.id.txt_title, R.id.txt_year).forEach { assertPlaced(shown(it)) }
        tap(shown(R.id.button_back))
        assertTrue(editor.get().isFinishing)
        editor.pause().stop().destroy()
        // Search: its field shows, and its back button returns to the library.
        tap(shown(R.id.action_search_lib_folder))
        assertPlaced(shown(R.id.search_view))
        tap(shown(R.id.img_back))
        // The sort sheet applies; the overflow's More sheet opens the sleep timer, whose custom time confirms.
        tap(shown(R.id.action_sort))
        tap(shown(R.id.btn_apply))
        tap(overflowButton(shown(R.id.top_app_bar_lib)))
        tap(text("More"))
        tap(shown(R.id.sleepTimer))
        tap(shown(R.id.radio_custom))
        assertPlaced(shown(R.id.btn_confirm))
        back()
        // The equalizer: its switch answers, and its back button closes it.
        tap(shown(R.id.equalizer))
        val equalizer = started(activity)
        tap(shown(R.id.switch_enable_equalizer))
        tap(navigationButton(R.id.top_app_bar_equalizer))
        assertTrue(equalizer.get().isFinishing)
    }
}
