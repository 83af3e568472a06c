package com.cymero.music.ui.exo_player

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.HandlerThread

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.receiver.MediaStoreObserver
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.fragments.library.LibraryFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment.Companion.onIsPlayingState
import com.cymero.music.ui.fragments.player.PlayScreenFragment.Companion.timerCountDown
import com.cymero.music.ui.fragments.player.PlayScreenFragment.Companion.trackShowHideTime
import com.cymero.music.ui.fragments.player.PlayScreenFragment.Companion.trackTimerClick
import com.cymero.music.ui.helper.CountdownTimer

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * PlayerService is a media session service that manages music playback
 * through an injected Media3 MediaSession and handles a custom sleep timer.
 */
@UnstableApi
@AndroidEntryPoint(MediaSessionService::class)
class PlayerService : Hilt_PlayerService() {

    // --- Injected dependencies ---
    @Inject lateinit var countdownTimer: CountdownTimer
    @Inject lateinit var mediaSession: MediaSession
    @Inject lateinit var songPlaybackController: SongPlaybackController
    @Inject lateinit var songDataSource: SongsDatasource

    // MediaStore observer for library updates
    private lateinit var mediaStoreObserver: MediaStoreObserver
    private var musicPlayerHandlerThread: HandlerThread? = null
    private var playerHandler: Handler? = null


    companion object{
        /** The service Android created; the screens' injected copies pause playback through it. */
        var running: PlayerService? = null
        /**
         * Mirrors the player's playlist by index. The add and remove methods in
         * SongPlaybackController update it alongside the player's media items.
         */
        var originalSongsListPlayValue: List<Song>? = null
        var originalSongsListDeleteFragment: List<Song>? = null
        var listOfSongsToDelete: MutableList<Song> = mutableListOf()
        var trackDeleteState: Boolean = false
        var trackDeleteClick: Boolean = false
        var typeOfScreenDelete: Int = -1

    }

    /**
     * BroadcastReceiver that handles broadcasts setting the sleep timer.
     */
    private val sleepTimerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A default of -1 marks a missing extra. Only zero or positive durations start the
            // timer, and a null intent is ignored.
            val milliseconds = intent?.getLongExtra("SLEEP_TIMER_MILLISECONDS", -1L)
            if (milliseconds != null && milliseconds >= 0L) {
                PlayScreenFragment.trackTimerClick = true
                setSleepTimer(milliseconds)
                PlayScreenFragment.trackShowHideTime.postValue(true)
            }
        }
    }

    /**
     * Prepares an intent to navigate back to the MainActivity when the media notification is tapped.
     */
    @OptIn(UnstableApi::class)
    private fun createContentIntent(): PendingIntent {
        val openUI = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("EXTRA_KEY", "value")
        }
        return PendingIntent.getActivity(
            this,
            0,
            openUI,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    //Pauses playback.
    private fun pausePlayback() {
        // mediaSession is a lateinit field, so this check avoids
        // UninitializedPropertyAccessException when it was never injected.
        if (::mediaSession.isInitialized) {
            mediaSession.player.playWhenReady = false
            songPlaybackController.pauseMedia()
            PlayScreenFragment.trackShowHideTime.postValue(false)
        }
    }

    private fun refreshPlaylist() {
        songDataSource.refreshSongs()
    }

    @OptIn(UnstableApi::class)
    override fun onCreate() {
        // With @AndroidEntryPoint, super.onCreate() performs the field injection, so injected
        // fields must not be read before it.
        super.onCreate()
        running = this

        val openUI = createContentIntent()
        if (::mediaSession.isInitialized) {
            mediaSession.setSessionActivity(openUI)
        }

        // Register receiver for sleep timer. Handle Android 13+ exported flag requirement.
        val sleepTimerFilter = IntentFilter("ACTION_SET_SLEEP_TIMER")
        // RECEIVER_NOT_EXPORTED only exists from Android 13. Older versions register without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(sleepTimerReceiver, sleepTimerFilter, RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(sleepTimerReceiver, sleepTimerFilter)
        }

        // The observer's handler is bound to this dedicated thread's looper. The !! is safe
        // because the thread was started on the line above.
        musicPlayerHandlerThread = HandlerThread("PlaybackHandler").apply { start() }
        playerHandler = Handler(musicPlayerHandlerThread!!.looper)

        // On a library change, this flags the library screen for a refresh and reloads songs from
        // the data source.
        mediaStoreObserver = MediaStoreObserver(this, playerHandler!!) {
            LibraryFragment.checkNewFilesIncomingOrChange = true
            refreshPlaylist()
        }

    }
    /**
     * Starts the periodic countdown. Updates UI progress, pauses the countdown while
     * nothing is playing, and pauses playback and stops the service when the timer expires.
     */
    private fun startRunTimer(time: Long = 0L) {
        // While nothing is playing, each tick pauses the countdown and shows the full starting
        // duration instead of the time left.
        countdownTimer.start(
            onTick = { millisecondsLeft ->
                if (!onIsPlayingState){
                    countdownTimer.pause()
                    timerCountDown.postValue(time)
                } else {
                    timerCountDown.postValue(millisecondsLeft)
                }
            },
            onFinish = {
                pausePlayback()
                stopSelf()
                trackTimerClick = false
            }
        )
    }


    /**
     * Sets or resets the sleep timer.
     * @param milliseconds The duration for the timer. If null, the timer logic is skipped.
     */
    fun setSleepTimer(milliseconds: Long?) {
        // A null duration does nothing. Reset runs before start, so the countdown begins from the
        // new duration.
        milliseconds?.let {
            countdownTimer.reset(it)
            startRunTimer(it)
        }
    }


    /**
     * The passed timer replaces the injected one, so later start and stop calls act on this
     * instance.
     */
    fun pauseTimer(countdownTimer: CountdownTimer){
        this.countdownTimer = countdownTimer
        countdownTimer.pause()
    }

    fun stopTimer(countdownTimer: CountdownTimer){
        this.countdownTimer = countdownTimer
        countdownTimer.stop()
        trackTimerClick = false
    }

    /**
     * Unlike startRunTimer, resumed ticks never check the playing state. On finish it pauses
     * playback but leaves the service running.
     */
    fun resumeTimer(countdownTimer: CountdownTimer) {
        this.countdownTimer = countdownTimer
        countdownTimer.resume(
            onTick = { millisecondsLeft ->
                timerCountDown.postValue(millisecondsLeft)
            },
            onFinish = {
                (running ?: this).pausePlayback()
                trackTimerClick = false
            }
        )
    }


    /**
     * Clean up the timer and release the MediaSession when the service is destroyed.
     */
    @OptIn(UnstableApi::class)
    override fun onDestroy() {
        // The observer is unregistered before the session is released, so teardown is not followed
        // by a library refresh.
        mediaStoreObserver.unregisterObserver()
        musicPlayerHandlerThread?.quitSafely()
        if (::mediaSession.isInitialized) {
            mediaSession.run {
                // The player is released before the session that wraps it.
                player.release()
                release()
            }
        }
        // Stop the countdown timer
        countdownTimer.stop()
        running = null
        super.onDestroy()
    }

    /**
     * Return the existing MediaSession to the UI or other controllers.
     */
    @OptIn(UnstableApi::class)
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession {
        return mediaSession
    }



    /**
     * Handles incoming intents, specifically looking for the "Set Sleep Timer" action.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.let {
            if (it.action == "ACTION_SET_SLEEP_TIMER") {
                val timerDuration = it.getLongExtra("SLEEP_TIMER_MILLISECONDS", -1L)
                if (timerDuration >= 0L) {
                    trackTimerClick = true
                    setSleepTimer(timerDuration)
                    trackShowHideTime.postValue(true)
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, which the let above skips.
        return START_STICKY
    }

    /**
     * Called when the task is removed (e.g., app swiped away from recents).
     * Stops the service if playback is inactive.
     * */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // A player set to play keeps the service alive after the task is swiped away. Only a
        // paused player stops it.
        if (!mediaSession.player.playWhenReady) {
            stopSelf()
        }
    }
}
