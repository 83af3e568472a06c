/*
 * Robolectric tests drive the more menu and the screens it opens through the host helpers, over an
 * empty temporary music folder. Each test calls start() to launch MainActivity, which also records
 * the PlayerService the host hands back. The test then clicks a menu row and checks the started
 * intent, the saved preferences, the views or the player state. reset() clears static state before
 * each test, and close() destroys every recorded controller before stopApp(). Queued main-thread
 * work runs only when a test calls idle() or idleFor(), so tests call these after each action
 * whose effects they check.
 */
package com.cymero.music.ui.fragments.bottom_sheet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.audiofx.AudioEffect
import android.media.audiofx.Equalizer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.R
import com.cymero.music.host.currentScreen
import com.cymero.music.host.launched
import com.cymero.music.host.openMoreMenu
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activities.premium.PremiumActivity
import com.cymero.music.ui.activity.EqualizerActivity
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.more.AboutActivity
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.utils.AdsUtils
import com.google.android.material.chip.ChipGroup
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read builds a new SharedPrefs over the application context.
     */
    private val prefs get() = SharedPrefs(app)

    @Before
    fun reset() {
        // Cleared before every start. The ads-removed test checks that startup leaves it false.
        AdsUtils.firstOpen = false
        // Nulls the static instance field of Preferences by reflection, dropping whatever object
        // an earlier test left there.
        Preferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Earlier tests' screens are still held by AppCompat's statics.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    /**
     * Runs every task already queued on the main looper without moving the clock. Delayed work
     * needs idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Assigned by the startApp callback in start(). Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: PlayerService

    /** The app over an empty music folder, through the host. */
    private fun start(): ActivityController<MainActivity> {
        // Each call gets a fresh temporary directory, so no test sees another test's music files.
        startApp(Files.createTempDirectory("music").toFile()) { service = it }
        idle()
        // The host's controller is recorded so close() tears it down with the rest.
        return launched.also { screens += it }
    }

    /**
     * Every controller a test created, destroyed in order by close().
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup(), so it is still destroyed if setup throws.
     */
    private fun <A : Activity> launch(screen: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(screen, intent).also { screens += it }.setup()

    @After
    fun close() {
        // Screens are paused, stopped and destroyed before stopApp() stops the host.
        screens.forEach { it.pause().stop().destroy() }
        stopApp()
    }

    /** Opens a playlist's detail screen; the views in its bottom layout's banner space. */
    private fun detailBanners(activity: MainActivity): Int {
        // Throws ClassCastException if the primary navigation fragment is not a NavHostFragment.
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.addPlaylistDetailFragment, bundleOf("extraType" to null, "name" to null, "songSize" to 0))
        idle()
        // The child count of the banner space: tests expect 1 with ads and 0 once ads are removed.
        return activity.currentScreen.requireView().findViewById<ViewGroup>(R.id.mini_player_space).childCount
    }

    /**
     * Reads the remove-ads row's label, which reads "Pro user" once ads are removed.
     */
    private fun label(menu: Fragment) = menu.requireView().findViewById<TextView>(R.id.txt_remove_ads).text.toString()

    @Test
    fun removeAdsOpensPremiumThatStaysUnpaid() {
        val activity = start().get()
        val menu = openMoreMenu(activity)
        assertEquals(app.getString(R.string.remove_ads), label(menu))
        menu.requireView().findViewById<View>(R.id.remove_ad).performClick()
        // Takes the intent that the click queued on the shadow activity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, intent.component!!.className)
        val premium = launch(PremiumActivity::class.java, intent).get()
        idle()
        // Clicking buy completes no purchase here, so the ad flag must stay false.
        premium.findViewById<View>(R.id.btnPremium).performClick()
        idle()
        assertFalse(prefs.isAdRemoved(app))
        assertEquals(app.getString(R.string.remove_ads), label(openMoreMenu(activity)))
        assertEquals(1, detailBanners(activity))
    }

    @Test
    fun adsRemovedShowsProUserAndLoadsNoAd() {
        // Set before start so that startup already reads ads as removed.
        prefs.setRemoveAds(app, true)
        val activity = start().get()
        val menu = openMoreMenu(activity)
        assertEquals(app.getString(R.string.pro_user), label(menu))
        assertFalse(menu.requireView().findViewById<View>(R.id.remove_ad).isEnabled)
        assertFalse(AdsUtils.firstOpen)
        // Ads removed means the main banner container gets no view.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.ads_container).childCount)
        assertEquals(0, detailBanners(activity))
    }

    @Test
    fun aboutShowsTheVersion() {
        val activity = start().get()
        openMoreMenu(activity).requireView().findViewById<View>(R.id.about).performClick()
        val about = launch(AboutActivity::class.java, shadowOf(activity).nextStartedActivity).get()
        assertEquals("Version 1.0", about.findViewById<TextView>(R.id.app_version).text.toString())
    }

    @Test
    fun rateFeedbackAndShareStartTheirIntents() {
        val activity = start().get()
        // Opens the menu anew for each row, clicks it, and returns the activity intent that the
        // click started.
        val started = { id: Int -> openMoreMenu(activity).requireView().findViewById<View>(id).performClick(); shadowOf(activity).nextStartedActivity }
        assertEquals(app.getString(R.string.app_link), started(R.id.rate).dataString)
        val mail = started(R.id.send_feedBack)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The feedback mail carries the app version inside its mailto data.
        assertTrue(mail.dataString!!.startsWith("mailto:") && "App Version: 1.0" in mail.dataString!!)
        // Share goes through a chooser, so the real share intent sits in EXTRA_INTENT.
        val share = started(R.id.share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(app.getString(R.string.app_link) in share.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    @Test
    fun greenDarkRecreatesTheScreenInItsTheme() {
        val controller = start()
        openMoreMenu(controller.get()).requireView().findViewById<View>(R.id.theme).performClick()
        // Picks the green-dark item on the popup that the theme row just showed.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_green_dark, 0)
        idle()
        // Read from the controller's current activity after the queued recreation ran.
        assertEquals(R.style.MusicPlayerGreenDark, controller.get().themeResId)
        assertEquals(Preferences.GREEN_DARK, Preferences.getInstance().getTheme(app))
    }

    @Test
    fun rateDialogShowsWhenDueAndNotOnceRated() {
        val preferences = Preferences.getInstance()
        // Four days ago: 4 × 24 × 3600 × 1000 = 345,600,000 ms before now. The L suffix makes the
        // product a Long.
        val longAgo = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L
        preferences.setFirstInstallTime(app, longAgo)
        val controller = start()
        // Moves the clock one second so that prompt work posted with a delay of up to that long
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        dialog.findViewById<View>(R.id.btn_rate_yes).performClick()
        assertTrue(preferences.hasRated(app))
        assertEquals(app.getString(R.string.app_link), shadowOf(controller.get()).nextStartedActivity.dataString)
        // Forgets the shown dialog, so the later null check only sees a dialog shown after this
        // point.
        ShadowDialog.reset()
        // The last prompt is also moved back, leaving the rated flag as the only thing that can
        // hold the dialog back.
        preferences.setLastPromptTime(app, longAgo)
        // Pausing and resuming runs the resume-time prompt check again.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun equalizerPresetReachesTheSession() {
        val main = start().get()
        openMoreMenu(main).requireView().findViewById<View>(R.id.equalizer).performClick()
        val equalizer = launch(EqualizerActivity::class.java, shadowOf(main).nextStartedActivity).get()
        idle()
        // Turns the equalizer on before a preset is chosen.
        equalizer.findViewById<CompoundButton>(R.id.switch_enable_equalizer).isChecked = true
        // A device's band range, -15 to +15 dB (the host's effect has none), for the bars below.
        AudioEffect::class.java.getMethod("setParameter", IntArray::class.java, ShortArray::class.java)
            .invoke(equalizer.songPlaybackController.getEqualizer(), intArrayOf(Equalizer.PARAM_LEVEL_RANGE), shortArrayOf(-1500, 1500))
        val chips = equalizer.findViewById<ChipGroup>(R.id.chipGroup_equalizer_preset)
        // Chip index 3 is expected to map to preset 3 in both the effect and the preferences.
        chips.getChildAt(3).performClick()
        idle()
        assertEquals(listOf(chips.getChildAt(3).id), chips.checkedChipIds)
        assertEquals(3, equalizer.songPlaybackController.getEqualizer()!!.currentPreset.toInt())
        assertEquals(3, equalizer.sharedPrefs.equalizerPreset)
        // A band moved by hand checks Custom, whose rebuilt bars show the new level.
        val bands = equalizer.findViewById<ViewGroup>(R.id.mLinearLayout)
        // Looks the bar up afresh on each call, because the bars are rebuilt after a change.
        val bar = { ((bands.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as SeekBar }
        // Moves the bar a quarter of its range and wraps at max. For example, with max 3000 a
        // progress of 1500 becomes 2250, and a progress of 2500 becomes 250.
        val moved = bar().apply { progress = (progress + max / 4) % max }
        // Setting progress in code does not fire the touch callbacks, so the stop-tracking handler
        // is called through the shadow.
        shadowOf(moved).onSeekBarChangeListener.onStopTrackingTouch(moved)
        idle()
        assertEquals(listOf(chips.getChildAt(10).id), chips.checkedChipIds)
        assertEquals(moved.progress, bar().progress)
    }

    @Test
    fun savedEffectsReachThePlayerAtStartWithoutTheEqualizerScreen() {
        // Saves an enabled equalizer, preset 10 and a first band at 300 before startup, so the
        // player must apply them on its own.
        prefs.apply { setEqualizerEnabled(true); setEqualizerPreset(10); saveListsEqualizerParams(listOf(300, 0, 0, 0, 0), listOf(60000, 230000, 910000, 3600000, 14000000)) }
        val main = start().get()
        service.mediaSession.player.play()
        idle()
        // Reads the effect held by the play screen's controller, not one from the equalizer
        // screen.
        val equalizer = (main.supportFragmentManager.findFragmentById(R.id.play_screen_frame_layout) as PlayScreenFragment).songPlaybackController.getEqualizer()!!
        assertTrue(equalizer.enabled)
        assertEquals(300, equalizer.getBandLevel(0).toInt())
    }

    private fun sleepTimerSheet(main: MainActivity): SleepTimerBottomSheetFragment {
        val menu = openMoreMenu(main)
        menu.requireView().findViewById<View>(R.id.sleepTimer).performClick()
        idle()
        // Throws NoSuchElementException if the click added no sleep-timer sheet.
        return menu.childFragmentManager.fragments.first { it is SleepTimerBottomSheetFragment } as SleepTimerBottomSheetFragment
    }

    private fun playingService(main: MainActivity, sheet: SleepTimerBottomSheetFragment): PlayerService {
        // Checking the 5-minute option is what queues the service start intent picked up below.
        sheet.requireView().findViewById<RadioButton>(R.id.radio_5_minutes).isChecked = true
        com.cymero.music.host.idle() // the library has loaded into the player (which pauses it) before the song plays
        service.mediaSession.player.play()
        PlayScreenFragment.onIsPlayingState = true // what the play screen's player listener sets while a song plays
        idle() // playback has settled when the user sets the timer
        // The shadow only records started services, so the timer intent is found in the queue and
        // passed to onStartCommand by hand. This throws NoSuchElementException if no queued intent
        // has that action.
        service.onStartCommand(generateSequence { shadowOf(main).nextStartedService }.first { it.action == "ACTION_SET_SLEEP_TIMER" }, 0, 1)
        return service
    }

    @Test
    fun sleepTimerPausesAfterFiveMinutesAlsoAfterAPauseAndResume() {
        val main = start().get()
        val service = playingService(main, sleepTimerSheet(main))
        // What the play screen's player listener does when playback pauses and plays again.
        val play = main.supportFragmentManager.findFragmentById(R.id.play_screen_frame_layout) as PlayScreenFragment
        // A pause followed by a resume must not lose or restart the countdown.
        play.playerService.pauseTimer(play.countdownTimer); play.playerService.resumeTimer(play.countdownTimer)
        // At four minutes the five-minute timer has not fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertTrue(service.mediaSession.player.playWhenReady)
        // At five minutes and one second in total, the timer has fired and paused playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1))
        assertFalse(service.mediaSession.player.playWhenReady)
    }

    @Test
    fun sheetAfterTheTimerRanOutShowsTheChoices() {
        val main = start().get()
        playingService(main, sleepTimerSheet(main))
        // Runs one second past the five-minute timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1))
        val sheet = sleepTimerSheet(main).requireView()
        // After expiry the sheet shows the radio group and hides the stop button.
        assertEquals(listOf(true, false), listOf(R.id.radioGroupSleepTimer, R.id.stopButton).map { sheet.findViewById<View>(it).isShown })
    }

    @Test
    fun cancelledSleepTimerDoesNotPause() {
        val main = start().get()
        val service = playingService(main, sleepTimerSheet(main))
        idle()
        // Reopens the sheet and stops the running timer.
        sleepTimerSheet(main).requireView().findViewById<View>(R.id.stopButton).performClick()
        // Six minutes is well past when the cancelled timer would have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        assertTrue(service.mediaSession.player.playWhenReady)
    }
}
