/*
 * Drives music playback through a Media3 MediaController taken from an injected future, and keeps
 * the saved queue, position and audio effects in SharedPrefs in step with the player. Construction
 * loads the saved queue and reconciles it with songs deleted from the device on a background
 * coroutine. It then waits for the controller, attaches a listener and loads items from the queue
 * or the library flow. That listener writes the item index and position back to preferences and
 * publishes currentSong. Equalizer, bass boost and virtualizer are built once the player has an
 * audio session id and rebuilt when that id changes.
 */
package com.cymero.music.ui.exo_player

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.repository.SongsRepository
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.fragments.library.LibraryFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

private const val TAG = "SongPlaybackController"
private const val TAGLIS = "addMediaTransitionListener"

/**
 * Hilt provides one instance, so the queue, effect fields and currentSong are shared by every
 * class that injects it.
 */
@Singleton
class SongPlaybackController @Inject constructor(
    @ApplicationContext private val context: Context,
    val mediaControllerFuture: ListenableFuture<MediaController>,
    private val exoPlayer: ExoPlayer,
    songsRepository: SongsRepository,
    private val sharedPrefs: SharedPrefs,
    internal var songDataSource: SongsDatasource,
    @Named("MainScope") private val coroutineScope: CoroutineScope,
):
    PlaybackController {
    /**
     * Null until initializeAudioEffects builds them for a session, and null again after
     * releaseAudioEffects; the setters below touch these effects only when they are non-null.
     */
    private var equalizer: Equalizer? = null
    private var virtualizer: Virtualizer? = null
    private var bassBoost: BassBoost? = null
    /**
     * Set by queuesResetClickListChange and consumed once by the controller listener on the next
     * STATE_READY.
     */
    private var pendingSeekIndex: Int? = null


    /**
     * Loaded from preferences by initQueue and trimmed by newSongPlaying; when it is non-empty,
     * setMediaItems uses it instead of the library list.
     */
    private var playingQueueList: List<Song> =
        emptyList()

    /**
     * setControllerMediaItems collects this flow and reloads the controller's items on each
     * emission.
     */
    var songsList: StateFlow<List<Song>> = songDataSource.getSongsFlow()

    /**
     * Read and written only by savePlaybackState, where it only chooses which message is logged.
     */
    private var lastAudioSessionId = -1
    private val _currentSong: MutableStateFlow<Song?> = MutableStateFlow(null)
    /**
     * Returns the MutableStateFlow itself, so callers can write to it as well as observe it; it
     * stays null until the first media item transition.
     */
    val currentSong: MutableStateFlow<Song?>
        get() = _currentSong


    /**
     * initQueue runs synchronously, so playingQueueList is filled before either of the coroutines
     * launched next can read it.
     */
    init {
        initQueue()

        checkListIfDeleteFileInSystem()

        setMediaControllerListener()

        setupAudioSessionListener()
    }



    /**
     * MediaController.releaseFuture releases the controller if it is connected, or cancels the
     * pending connection.
     */
    override fun destroy() {
        releaseAudioEffects()
        MediaController.releaseFuture(mediaControllerFuture)
    }


    /**
     * Calls back at once when the player already has a session id. Otherwise it registers a
     * listener that is never removed, so the callback runs for the first set id and again for
     * every later one.
     */
    fun getAudioSessionID(callback: (Int) -> Unit) {
        if (exoPlayer.audioSessionId != C.AUDIO_SESSION_ID_UNSET) {
            // Audio session ID is already available
            callback(exoPlayer.audioSessionId)
        } else {
            // Wait for the audio session ID to be set
            exoPlayer.addListener(object : Player.Listener {
                override fun onAudioSessionIdChanged(audioSessionId: Int) {
                    if (audioSessionId != C.AUDIO_SESSION_ID_UNSET) {
                        callback(audioSessionId)
                    }
                }
            })
        }
    }

    /**
     * Does nothing unless the controller is ready and connected; PlayerService.pausePlayback calls
     * it after clearing playWhenReady on the session player.
     */
    fun pauseMedia() {
        getMediaController()?.pause()
    }

    /**
     * Work runs on the main scope, so the call returns before anything happens and may wait about
     * 1.5 s for the controller. Items are replaced only when resetState is false and a list is
     * given; with the default resetState = true, only the index changes.
     */
    override fun play(songIndex: Int, resetState: Boolean, newSongsList: List<Song>?) {
        coroutineScope.launch {
            val mediaController = awaitMediaController()

            if (!resetState && newSongsList != null) {
                mediaController?.apply {
                    clearMediaItems()
                    setMediaItems(newSongsList.map {
                        it.mediaItemFromSong()
                    })
                }
            }

            // prepare is needed when the player is idle, for example right after setMediaItems,
            // before playWhenReady can start sound.
            mediaController?.apply {
                seekToDefaultPosition(songIndex)
                playWhenReady = true
                prepare()
            } ?: Log.w("SongPlaybackController", "MediaController is unavailable; cannot play song.")
        }
    }



    /**
     * Wraps around: with 3 items at index 2 it seeks to index 0, and otherwise to index + 1;
     * C.TIME_UNSET starts the item at its default position.
     */
    fun playNext() {
        val mediaController = getMediaController() ?: return
        val totalItems = mediaController.mediaItemCount

        // Check if there is a next media item available
        val currentItemIndex = mediaController.currentMediaItemIndex

        if (currentItemIndex < totalItems - 1) {
            // If we're not at the last item, move to the next track
            mediaController.seekTo(currentItemIndex + 1, C.TIME_UNSET)
            mediaController.playWhenReady = true

        } else {
            // Wrap around to the first item
            mediaController.seekTo(0, C.TIME_UNSET)
            mediaController.playWhenReady = true
        }
    }


    /**
     * There is no wrap to the end: at index 0 the first item restarts from its default position.
     */
    fun playPrevious() {
        val mediaController = getMediaController() ?: return
        val currentItemIndex = mediaController.currentMediaItemIndex

        if (currentItemIndex > 0) {
            // If we're not at the first item, move to the previous track
            mediaController.seekTo(currentItemIndex - 1, C.TIME_UNSET)
            mediaController.playWhenReady = true
        } else {
            mediaController.seekTo(0, C.TIME_UNSET)
            mediaController.playWhenReady = true
        }
    }

    private fun initQueue() {
        //Get playlist
        playingQueueList = sharedPrefs.getPlayingQueue()
    }

    /**
     * Runs on Dispatchers.Default and compares the song snapshot in preferences with the device
     * list to find songs removed outside the app. Those songs are dropped from the saved queue and
     * from every playlist. On the first run, when the snapshot is empty, the device list is only
     * saved.
     */
    private fun checkListIfDeleteFileInSystem() {

        coroutineScope.launch(Dispatchers.Default) {
            if (sharedPrefs.getAllSongsData().isEmpty()) {
                sharedPrefs.saveAllSongsData(songDataSource.getAllSongList())
            } else {
                val mSpSongsData = sharedPrefs.getAllSongsData()
                val mCpSongsData = songDataSource.getAllSongList()
                val mPlayingQueue = sharedPrefs.getPlayingQueue()
                val mPSize = mPlayingQueue.size
                val mPositionPrf = sharedPrefs.getPosition()

                // Reconciliation runs only while the saved position lies inside the saved queue;
                // otherwise nothing is updated, not even the snapshot.
                if (mPositionPrf >= 0 && mPositionPrf < mPSize) {
                    // The URI string of the song at the saved position, matched below against the
                    // URIs of the deleted songs.
                    val checkCurrentSong =
                        mPlayingQueue[sharedPrefs.getPosition()]
                            .mediaUri
                            .toString()

                    val currentSong = mPlayingQueue[sharedPrefs.getPosition()]


                    // Only a snapshot larger than the device list is treated as a deletion. Equal
                    // or smaller sizes just store the current device list as the snapshot.
                    if (mSpSongsData.size <= mCpSongsData.size) {
                        sharedPrefs.saveAllSongsData(mCpSongsData)
                    } else {
                        //Get check item for deleting
                        val uniqueItems =
                            MusicUtil.findUniqueItems(mSpSongsData, mCpSongsData).toMutableList()

                        //if item size has 0 quit
                        if (uniqueItems.isEmpty()) {
                            // The larger snapshot is kept, so the same comparison runs again on
                            // the next construction.
                            return@launch
                        }

                        //Get check uris item for deleting
                        val songUrisToDelete: List<String> = MusicUtil.getMediaUriList(uniqueItems)

                        // Check if the list contains the specific Uri and delete song from playingQueueList
                        if (songUrisToDelete.contains(checkCurrentSong)) {
                            // true means the song at the saved position was itself deleted, which
                            // changes how newSongPlaying picks the new position.
                            newSongPlaying(true, uniqueItems, currentSong)
                        } else {
                            newSongPlaying(false, uniqueItems, currentSong)
                        }

                        // Delete songs
                        songDataSource.deleteSongFromAllPlaylists(songUrisToDelete)
                        // The snapshot is replaced only after the queue and the playlists are
                        // updated, so an exception before this point leaves the old snapshot to be
                        // compared again.
                        sharedPrefs.saveAllSongsData(mCpSongsData)

                    }//else end here
                }//mPositionPrf end here
            }
        }//Coroutine end here
    }

    // Removes deleted songs from the saved playing queue and updates the saved position
    private fun newSongPlaying(statusCheck: Boolean, songsToDelete: List<Song>, currentSong: Song) {
        // The current song's index is taken in a queue that still holds it but lacks the other
        // deleted songs, which is the index of its successor in the final queue. Example: queue
        // [A, B, C, D], current C, deleted [B, C] gives queueWithCurrent [A, C, D], index 1, and
        // newQueue [A, D], so position 1 is D. If C was last, minOf clamps to the new last index.
        // An emptied queue saves -1.
        if (statusCheck) {
            val otherDeletedSongs = songsToDelete.toMutableList()
            otherDeletedSongs.remove(currentSong)
            val queueWithCurrent = sharedPrefs.getPlayingQueue().toMutableList()
            queueWithCurrent.removeAll(otherDeletedSongs)
            val newPosition = queueWithCurrent.indexOf(currentSong)
            val newQueue = sharedPrefs.getPlayingQueue().toMutableList()
            newQueue.removeAll(songsToDelete)
            sharedPrefs.savePlayingQueue(newQueue)
            sharedPrefs.savePosition(minOf(newPosition, newQueue.size - 1))
            // The saved playback position belonged to the deleted song, so the next song starts
            // from 0.
            sharedPrefs.saveCurrentSongDuration(0L)
            playingQueueList = newQueue
            return
        }
        // The current song survives, so its index in the trimmed queue is the position: queue [A,
        // B, C, D], current C and deleted [A] give [B, C, D] and position 1. removeAll matches by
        // Song equality and removes every equal entry.
        val newQueue = sharedPrefs.getPlayingQueue().toMutableList()
        newQueue.removeAll(songsToDelete)
        val newPosition = newQueue.indexOf(currentSong)
        sharedPrefs.savePlayingQueue(newQueue)
        sharedPrefs.savePosition(newPosition)
        playingQueueList = newQueue
    }

    @androidx.annotation.OptIn(UnstableApi::class)
    private fun setMediaControllerListener() {
        // After setControllerMediaItems starts, this coroutine does not finish normally, because
        // collecting a StateFlow never completes; it ends only with the scope or an exception.
        coroutineScope.launch {
            try {
                // Retry logic to wait for MediaController
                val mediaController = awaitMediaController()

                if (mediaController == null || !mediaController.isConnected) {
                    Log.w("SongPlaybackController", "MediaController is null or not connected.")
                    return@launch
                }

                // Add transition listener
                addMediaTransitionListener(mediaController)

                // Check clear queue state
                if (sharedPrefs.getClearQueueState()) {
                    // With the clear-queue flag saved, the listener is still attached, but the
                    // library flow is not collected and the controller keeps whatever items it
                    // has.
                    return@launch
                }

                // Collect songs list and set media items
                setControllerMediaItems()

            } catch (se: SecurityException) {
                Log.e("SongPlaybackController",
                    "SecurityException: Session rejected the connection request", se)
            } catch (e: Exception) {
                Log.e("SongPlaybackController",
                    "Exception while setting MediaController listener", e)
            }
        }
    }

    // Helper function to wait for MediaController
    private suspend fun awaitMediaController(retryCount: Int = 3, delayMillis: Long = 500L): MediaController? {
        // Checks the future up to retryCount times and waits after each miss, so the defaults give
        // up after three checks and about 1.5 s. Unlike getMediaController, it returns the
        // controller without checking isConnected, and any failure of the future returns null at
        // once.
        for (attempt in 0 until retryCount) {
            try {
                if (mediaControllerFuture.isDone) {
                    // get() does not block here because isDone is already true.
                    return mediaControllerFuture.get()
                }
                Log.w("SongPlaybackController", "MediaControllerFuture not ready, retrying...")
            } catch (e: ExecutionException) {
                Log.e("SongPlaybackController", "ExecutionException while getting MediaController", e)
                return null
            } catch (e: InterruptedException) {
                Log.e("SongPlaybackController", "InterruptedException while getting MediaController", e)
                return null
            } catch (se: SecurityException) {
                Log.e("SongPlaybackController",
                    "SecurityException: Session rejected the connection request", se)
                return null
            }
            delay(delayMillis)
        }
        return null // Return null after max retries
    }

    /**
     * Each library emission reloads the controller's items and, if a saved index and position
     * exist, seeks there paused. When LibraryFragment.checkNewFilesIncomingOrChange is set, which
     * the MediaStore observer in PlayerService does before refreshing songs, one emission is
     * skipped and the flag is cleared, leaving the current items and position alone.
     */
    private suspend fun setControllerMediaItems() {
        songsList.collect { songsList ->
            if (LibraryFragment.checkNewFilesIncomingOrChange) { LibraryFragment.checkNewFilesIncomingOrChange = false
                return@collect
            }

            //Set Media items if play queue is null
            setMediaItems(songsList)

            // Restore the saved item index and playback position
            if (getMediaItemIndexPref() != -1 && getMediaItemSongDurationPref() >= 0) {
                val mediaController = getMediaController()
                if (mediaController != null && mediaController.isConnected) {
                    mediaController.seekTo(
                        getMediaItemIndexPref(),
                        getMediaItemSongDurationPref()
                    )
                    mediaController.playWhenReady = false
                    mediaController.prepare()
                } else {
                    Log.w("SongPlaybackController", "MediaController is not connected.")
                }
            }
        }
    }

    /**
     * Non-suspending: it returns null instead of waiting when the future is not done, and also
     * when the controller is not connected, so every caller treats null as nothing to do.
     */
    private fun getMediaController(): MediaController? {
        return try {
            if (mediaControllerFuture.isDone) {
                val controller = mediaControllerFuture.get()
                if (controller.isConnected) controller else {
                    Log.w("SongPlaybackController", "MediaController not connected"); null
                }
            } else {
                Log.w("SongPlaybackController", "MediaControllerFuture not ready"); null
            }
        } catch (e: ExecutionException) {
            Log.e("SongPlaybackController", "ExecutionException while getting MediaController", e);
            null
        } catch (e: InterruptedException) {
            Log.e(
                "SongPlaybackController",
                "InterruptedException while getting MediaController",
                e
            ); null
        } catch (se: SecurityException) {
            Log.e(
                "SongPlaybackController",
                "SecurityException: Session rejected the connection request",
                se
            )
            null
        }
    }

    private fun getMediaItemIndexPref(): Int {
       return  sharedPrefs.getPosition()
    }

    private fun getMediaItemSongDurationPref(): Long {
        return sharedPrefs.getSavedCurrentSongDuration()
    }

    /**
     * The saved queue wins over the library, and the songsList argument is used only when
     * playingQueueList is empty. Nothing is set when both are empty. No seek or prepare happens
     * here.
     */
    private fun setMediaItems(songsList: List<Song>) {
        if (playingQueueList.isNotEmpty()) {
            getMediaController()?.run {
                setMediaItems(playingQueueList.map { it.mediaItemFromSong() })
            }
        } else {
            // Else if playingQueueList is empty, check if songsList is not empty
            if (songsList.isNotEmpty()) {
                getMediaController()?.run {
                    setMediaItems(songsList.map { it.mediaItemFromSong() })
                }
            }
        }
    }


    /**
     * The loop runs once per saved level, not once per equalizer band, and the first exception
     * stops it with the earlier bands already applied. The levels the equalizer then reports are
     * saved back either way.
     */
    private fun setCustomPreset(mEqualizer: Equalizer) {
        // Use the saved band levels from SharedPreferences
        val savedBandLevels = sharedPrefs.getBandLevelListEqualizer()
        val numberOfBands = savedBandLevels.size.toShort()

        for (bandIndex in 0 until numberOfBands) {
            try {
                val newLevel = savedBandLevels[bandIndex]

                // Set the new band level
                mEqualizer.setBandLevel(bandIndex.toShort(), newLevel.toShort())
                // Stores the level range as "min:max:", for example "-1500:1500:", rewritten after
                // each band that is applied.
                sharedPrefs.setEqualizerEQLevel(
                    mEqualizer.bandLevelRange[0].toString() + ":" +
                            mEqualizer.bandLevelRange[1] + ":"
                )

            } catch (e: IllegalStateException) {
                Log.d(
                    "SongPlaybackController",
                    e.toString())
                break
            } catch (e: UnsupportedOperationException) {
                Log.d(
                    "SongPlaybackController",
                    e.toString())
                break
            } catch (e: IllegalArgumentException) {
                Log.d(
                    "SongPlaybackController",
                    e.toString())
                break
            }
        }
        saveEqualizerParamsToPref(mEqualizer)
    }


    /**
     * Replaces the queue and sets whether it plays, and leaves the seek to index until the
     * listener sees STATE_READY. The position is saved even when no controller is available. An
     * empty list returns before any change.
     */
    fun queuesResetClickListChange(newQueueList: List<Song>, index: Int, statePauseOrPlay: Boolean = false) {
        if (newQueueList.isEmpty()) {
            return
        }
        getMediaController()?.takeIf { it.isConnected }?.apply {
            resetMediaItem()
            setMediaItems(newQueueList.map { it.mediaItemFromSong() })
            playWhenReady = statePauseOrPlay
            prepare()
            // Seek once the player reports STATE_READY
            pendingSeekIndex = index
        } ?: Log.w("onPlayShuffleClick", "MediaController is not connected.")
        sharedPrefs.savePosition(index)
    }


    /**
     * Empties the controller's items; without a connected controller it does nothing.
     */
    fun resetMediaItem() {
        val mediaController = getMediaController() ?: return
        mediaController.clearMediaItems()
     }


    /**
     * While the controller is playing, the items stay as they are and only
     * PlayScreenFragment.resetViewpager is set; that return leaves the whole function because run
     * is inline. Otherwise the items are replaced and left paused. The seek to
     * checkItemPlay.second happens only when checkItemPlay.first is true; without it,
     * setMediaItems resets to the first item.
     */
    fun resetMediaItemList(queueList: List<Song>, checkItemPlay: Pair<Boolean, Int>) {
        if (queueList.isNotEmpty()) {
            getMediaController()?.run {
                if (isPlaying) {
                    PlayScreenFragment.resetViewpager = true
                    return
                }

                val mediaItems = queueList.map { it.mediaItemFromSong() }

                setMediaItems(mediaItems)

                if (checkItemPlay.first) {
                    seekToDefaultPosition(checkItemPlay.second)
                }

                playWhenReady = false

                prepare()
            }
        }
    }

    /**
     * Rebuilds the queue only when statePauseOrPlay is true, and then always leaves it paused at
     * index with that index saved. When statePauseOrPlay is false, only the resetViewpager flag is
     * set.
     */
    fun resetMediaItemListOnDelete(queueList: List<Song>, index: Int, statePauseOrPlay: Boolean)  {
        if (queueList.isNotEmpty()) {
            getMediaController()?.run {
                if (statePauseOrPlay) {

                    val mediaItems = queueList.map { it.mediaItemFromSong() }

                    setMediaItems(mediaItems)

                    seekToDefaultPosition(index)

                    playWhenReady = false

                    prepare()

                    sharedPrefs.savePosition(index)


                } else {
                    PlayScreenFragment.resetViewpager = true
                }
            }
        }
    }

    /**
     * Waits for the controller asynchronously and applies statePauseOrPlay as given; it does not
     * save the position.
     */
    fun setControllerMediaItemsOnDelete(queueList: List<Song>, index: Int, statePauseOrPlay: Boolean) {
        coroutineScope.launch {
            val mediaController = awaitMediaController()

                // Proceed only if we have a valid mediaController
            mediaController?.apply {
                clearMediaItems()
                setMediaItems(queueList.map {
                    it.mediaItemFromSong()
                })
                seekToDefaultPosition(index)
                playWhenReady = statePauseOrPlay

                prepare()
            }

        }
    }

    /**
     * Attached once by setMediaControllerListener. Play/pause changes, IDLE and ENDED save the
     * index and position, and each item transition rebuilds currentSong.
     */
    private fun addMediaTransitionListener(mediaController: MediaController?) {
        mediaController?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                savePlaybackState()
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                setMediaItem(mediaItem, mediaController.currentMediaItemIndex)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)

                when (playbackState) {
                    Player.STATE_READY -> {
                        Log.d("addMediaTransitionListener", "Playback State: READY")
                        // Consumes the seek requested by queuesResetClickListChange; the field is
                        // cleared, so later READY states skip this.
                        pendingSeekIndex?.let { index ->
                            mediaController.seekToDefaultPosition(index)
                            pendingSeekIndex = null
                        }
                    }

                    Player.STATE_IDLE -> {
                        Log.d("addMediaTransitionListener", "Playback State: IDLE")
                        savePlaybackState()
                    }

                    Player.STATE_BUFFERING -> {
                        Log.d("addMediaTransitionListener", "Playback State: BUFFERING")
                    }

                    Player.STATE_ENDED -> {
                        Log.d("addMediaTransitionListener", "Playback State: ENDED")
                        savePlaybackState()
                    }
                }
            }

            // Builds the Song published as currentSong. It takes the id parsed from mediaId and
            // the favourite flag from PlayScreenFragment.songsMap, which is false when the id is
            // absent. Album and artist ids come from MusicUtil, and the duration is read from the
            // file. A media id that yields no number publishes nothing.
            fun setMediaItem(
                mediaItem: MediaItem?,
                mediaIndex: Int,
            ) {
                mediaItem?.let {
                    Log.d(
                        "addMediaTransitionListener",
                        "Setting media item: ${it.mediaMetadata.title}, index: $mediaIndex")

                    val songId = Utils.extractMediaNumber(mediaItem.mediaId)
                    songId?.let {
                        val isFavorite = PlayScreenFragment.songsMap[songId]?.isFavorite ?: false
                        val (albumId, artistId)  = MusicUtil.getArtistAndAlbumIdByMediaId(context, songId)


                        // Retrieve song duration
                        val duration = try {
                            val retriever = MediaMetadataRetriever()
                            try {
                                mediaItem.localConfiguration?.uri?.let { uri ->
                                    retriever.setDataSource(context, uri)
                                }
                                // The duration metadata is text in milliseconds; a null or
                                // non-numeric value gives 0, and so does any exception.
                                val durationText =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                durationText?.toLongOrNull() ?: 0L // Default to 0 if null
                            } finally {
                                // release runs in finally, so the retriever is freed even when
                                // reading fails.
                                retriever.release()
                            }
                        } catch (e: Exception) {
                            Log.e("addMediaTransitionListener", "Failed to retrieve duration for mediaItem: ${mediaItem.mediaId}", e)
                            0L // Default to 0 on error
                        }

                        // Assign the currentSong with additional details
                        _currentSong.value = Song(mediaItem, context, mediaIndex, isFavorite, albumId, artistId, duration)
                    }
                }
            }

        })
    }

    /**
     * Acts only when no equalizer is held. It sets every band to the middle of the level range,
     * saves the range string and resulting lists, and keeps the instance. Example: range
     * -1500..1500 gives 3000 / 2 - 1500 = 0, and range 0..1000 gives 500. With zero bands the
     * string saved is "0:0:". Failures are only logged.
     */
    fun initializeDefaultEqualizer(
        sessionId: Int = exoPlayer.audioSessionId
    ) {
        try {
            if (equalizer == null) {
                // The first argument is the effect priority and the second the audio session it
                // attaches to.
                val defaultEqualizer = Equalizer(0, sessionId)
                defaultEqualizer.setEnabled(sharedPrefs.getEqualizerEnabled()) // Respect stored enabled state

                // Get the number of bands
                val numberOfBands = defaultEqualizer.numberOfBands

                var minLevel: Short = 0
                var maxLevel: Short = 0

                // Set all bands to the midpoint of their respective ranges
                for (band in 0 until numberOfBands) {
                    minLevel = defaultEqualizer.bandLevelRange[0]
                    maxLevel = defaultEqualizer.bandLevelRange[1]
                    defaultEqualizer.setBandLevel(band.toShort(),
                        ((maxLevel - minLevel) / 2 + minLevel).toShort())
                }
                sharedPrefs.setEqualizerEQLevel(
                    minLevel.toString() + ":" + maxLevel + ":"
                )

                // Save parameters to SharedPreferences
                saveEqualizerParamsToPref(defaultEqualizer)

                // Store the default equalizer instance
                equalizer = defaultEqualizer
            }
        } catch (e: Exception) {
            Log.e("EqualizerDef", "Failed to initialize default Equalizer", e)
        }
    }


    //Equalizer
    @androidx.annotation.OptIn(UnstableApi::class)
    private fun setupAudioSessionListener() {
        // If the player already has a session id, the effects are built now. Otherwise
        // audioSessionListener waits for the id until checkAndInitializeEffects removes it.
        if (exoPlayer.audioSessionId != C.AUDIO_SESSION_ID_UNSET) {
            initializeAudioEffects(exoPlayer.audioSessionId)
        } else {
            exoPlayer.addListener(audioSessionListener)
        }
    }

    /**
     * Rebuilds all three effects from saved preferences and releases any existing ones first, so
     * none stays attached to an old session. Each effect is created separately, so one failing
     * leaves the others in place.
     */
    fun initializeAudioEffects(
        sessionId: Int = exoPlayer.audioSessionId,
    ) {
        if (sessionId == -1) return

        releaseAudioEffects()

        initEqualizer(sessionId)

        // Enabled state and strength are applied only when strength is supported, but the instance
        // is stored either way.
        initializeEffect(BassBoost::class.java, sessionId, "BassBoost") { effect ->
            if (effect.strengthSupported) {
                effect.enabled = sharedPrefs.getBassBoostEnabled()
                effect.setStrength(sharedPrefs.getBassBoostStrength().toShort())
            }
            bassBoost = effect
        }

        initializeEffect(Virtualizer::class.java, sessionId, "Virtualizer") { effect ->
            if (effect.strengthSupported) {
                effect.enabled = sharedPrefs.getSurroundSoundEnabled()
                effect.setStrength(sharedPrefs.getSurroundSoundStrength().toShort())
            }
            virtualizer = effect
        }
    }

    /**
     * Calls the effect's (priority, session) constructor by reflection with priority 0 and hands
     * the result to configure. An exception from either step is only logged.
     */
    private fun <T> initializeEffect(
        effectClass: Class<T>,
        audioSessionId: Int,
        effectName: String,
        configure: (T) -> Unit,
    ) {
        try {
            val effect = effectClass.getConstructor(Int::class.java, Int::class.java)
                .newInstance(0, audioSessionId)
            configure(effect)
            Log.d("SongPlaybackController", "$effectName initialized")
        } catch (e: Exception) {
            Log.e("SongPlaybackController", "Failed to initialize $effectName", e)
        }
    }

    /**
     * With the fields already null, another call does nothing.
     */
    private fun releaseAudioEffects() {
        equalizer?.release()
        equalizer = null
        virtualizer?.release()
        virtualizer = null
        bassBoost?.release()
        bassBoost = null
    }

    /**
     * Rebuilds the effects when the id changes and releases them when the id becomes unset or
     * playback ends. On READY it defers to checkAndInitializeEffects, which unregisters this
     * listener, after which none of these cases apply.
     */
    private val audioSessionListener = object : Player.Listener {
        override fun onAudioSessionIdChanged(audioSessionId: Int) {
            if (audioSessionId != C.AUDIO_SESSION_ID_UNSET) {
                initializeAudioEffects(audioSessionId)
            } else {
                releaseAudioEffects()
            }
        }
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    checkAndInitializeEffects()
                }
                Player.STATE_ENDED -> {
                    releaseAudioEffects()
                }
                else -> {
                    Log.d("EqualizerDebug", "Playback state changed: $playbackState")
                }
            }
        }
    }

    private fun checkAndInitializeEffects() {
        if (exoPlayer.audioSessionId != C.AUDIO_SESSION_ID_UNSET) {
            initializeAudioEffects(exoPlayer.audioSessionId)
            exoPlayer.removeListener(audioSessionListener)
        } else {
            Log.d("EqualizerDebug", "AudioSessionId is still 0 in STATE_READY")
        }
    }

    /**
     * For sessions 0 and -4 an equalizer is built with just the enabled flag and replaces the one
     * held in the equalizer field.
     */
    private fun initEqualizer(audioSessionId: Int){
        // Both branches end by releasing any held equalizer and keeping the new one, so repeated
        // calls replace instances instead of stacking them. With no saved lists,
        // initializeDefaultEqualizer is called; otherwise the saved preset or band levels go onto
        // the new instance.
        if (audioSessionId != -4 && audioSessionId != 0) {
            try {
                val mEqualizer = Equalizer(0, audioSessionId)

                // Set the enabled state from preferences
                mEqualizer.setEnabled(sharedPrefs.getEqualizerEnabled())

                // Check if you have previously saved band levels
                val savedBandLevels = sharedPrefs.getBandLevelListEqualizer()
                val savedFrequencies = sharedPrefs.getCenterFreqListEqualizer()

                if (savedBandLevels.isEmpty() && savedFrequencies.isEmpty()) {
                    // If no saved preferences, initialize default levels
                    initializeDefaultEqualizer(audioSessionId)
                } else {
                    // Set up the equalizer with saved levels
                    setUpPreset(mEqualizer, sharedPrefs.getEqualizerPreset())
                }
                // Store the Equalizer instance for later use
                equalizer?.release()
                equalizer = mEqualizer
            } catch (e: RuntimeException) {
                Log.e("setupAudioSessionXxx", "Failed to initialize equalizer: ${e.message}", e)
            }

        } else {
            val equalizerRefresh = Equalizer(0, audioSessionId).apply {
                setEnabled(sharedPrefs.getEqualizerEnabled())
            }
            equalizer?.release()
            equalizer = equalizerRefresh
        }
    }
    /**
     * A stored preset above 0 and below numberOfPresets is loaded with usePreset. 0, negatives and
     * out-of-range values go to setCustomPreset with the saved bands. Example: with 10 presets,
     * stored 3 uses preset 3, while stored 0 or 12 uses the saved bands.
     */
    private fun setUpPreset(mEqualizer: Equalizer?, presetStr: Int) {
        if (mEqualizer != null) {
            val defaultPreset = presetStr.toShort()
            try {
                if (presetStr > 0 && defaultPreset >= 0 && defaultPreset < mEqualizer.numberOfPresets) {
                        mEqualizer.usePreset(defaultPreset)
                } else {
                    setCustomPreset(mEqualizer)
                    return
                }
            } catch (e: IllegalStateException) {
                Log.e(
                    "SongPlaybackController",
                    "IllegalStateException: ${e.message}")
            } catch (e: UnsupportedOperationException) {
                Log.e(
                    "SongPlaybackController",
                    "UnsupportedOperationException: ${e.message}")
            } catch (e: IllegalArgumentException) {
                Log.e(
                    "SongPlaybackController",
                    "IllegalArgumentException: ${e.message}")
            }
            setCustomPreset(mEqualizer)
        }
    }
    /**
     * Disabling goes through resetEqualizerToNormal, which ends by releasing all three effects, so
     * bassBoost and virtualizer are null until initializeAudioEffects runs again.
     */
    fun setEqualizerEnabled(enabled: Boolean) {
        equalizer?.setEnabled(enabled)
        sharedPrefs.setEqualizerEnabled(enabled)
        if (!enabled) {
            resetEqualizerToNormal()
        }
    }

    /**
     * Without an equalizer nothing happens, not even saving the preference. An unsupported preset
     * is logged and nothing is saved. Otherwise the preset number and the bands it produced are
     * stored.
     */
    fun setEqualizerPreset(preset: Int) {
        Log.d("ccxx", "pppppppppppppppppp ")
        equalizer?.let { eq ->
            try {
                eq.usePreset(preset.toShort())
                sharedPrefs.setEqualizerPreset(preset)

                saveEqualizerParamsToPref(eq)

                Log.d(
                    "ccxx",
                    "spinnerEqualizerPreset 333333: ${sharedPrefs.getEqualizerPreset()} ",
                )
            } catch (e: IllegalArgumentException) {
                Log.e("Equalizer", "Preset not supported: $preset")
            }
        }
    }

    /**
     * Disables the equalizer and, when trackSaveToPref is true, sets each band to the middle of
     * its range. It always ends by releasing all three effects. Only the range string is saved
     * here, not the band lists.
     */
    private fun resetEqualizerToNormal(trackSaveToPref: Boolean = true) {
        equalizer?.apply {
            setEnabled(false)
            if (!trackSaveToPref) {
                releaseAudioEffects()
            } else {
                for (band in 0 until this.numberOfBands) {
                    this.setBandLevel(band.toShort(),
                        ((this.bandLevelRange[1] - this.bandLevelRange[0]) / 2 + this.bandLevelRange[0]).toShort())
                    sharedPrefs.setEqualizerEQLevel(
                        this.bandLevelRange[0].toString() + ":" + this.bandLevelRange[1] + ":"
                    )
                }
            }
        }
        releaseAudioEffects()
    }


    fun getEqualizer(): Equalizer? = equalizer

    /**
     * Saves, in band order, each band's level in millibels and centre frequency in milliHertz;
     * with zero bands nothing is written and the old lists stay.
     */
    private fun saveEqualizerParamsToPref(mEqualizer: Equalizer) {
        val totalNumberOfBands: Short = mEqualizer.numberOfBands
        if (totalNumberOfBands > 0) {
            val bandLevelList: MutableList<Int> = mutableListOf()
            val centerFrequencyList: MutableList<Int> = mutableListOf()
            for (i in 0 until totalNumberOfBands) {
                bandLevelList.add(mEqualizer.getBandLevel(i.toShort()).toInt())
                centerFrequencyList.add(mEqualizer.getCenterFreq(i.toShort()))
            }
            sharedPrefs.saveListsEqualizerParams(bandLevelList, centerFrequencyList)
        }
    }

    /**
     * Out-of-range band indexes are rejected. The level is clamped before it is applied and saved:
     * range -1500..1500 and level 2000 store 1500. The return exits setBandLevel itself because
     * let is inline.
     */
    fun setBandLevel(band: Int, level: Int) {
        equalizer?.let { eq ->
            if (band < 0 || band >= eq.numberOfBands) {
                Log.e("SongPlaybackController", "Band index $band is out of range")
                return
            }

            // Ensure the level is within the valid range for this band
            val minLevel = eq.bandLevelRange[0]
            val maxLevel = eq.bandLevelRange[1]

            // Clamp the level to ensure it's within the valid range
            val clampedLevel = level.coerceIn(minLevel.toInt(), maxLevel.toInt())

            // Set the clamped band level
            eq.setBandLevel(band.toShort(), clampedLevel.toShort())

            // Save the clamped level to shared preferences
            sharedPrefs.setBandLevel(band, clampedLevel)
        } ?: Log.e("SongPlaybackController", "Equalizer is not initialized")
    }

    /**
     * The preference is saved even without a virtualizer, so initializeAudioEffects applies it
     * when the effects are next built.
     */
    fun setSurroundSoundEnabled(enabled: Boolean) {
        virtualizer?.let {
            it.enabled = enabled
        }
        sharedPrefs.setSurroundSoundEnabled(enabled)
    }

    fun setSurroundSoundStrength(strength: Int) {
        virtualizer?.let {
            it.setStrength(strength.toShort())
        }
        sharedPrefs.setSurroundSoundStrength(strength)
    }

    fun setBassBoostEnabled(enabled: Boolean) {
        bassBoost?.let {
            it.enabled = enabled
        }
        sharedPrefs.setBassBoostEnabled(enabled)
    }

    /**
     * Same pattern for bass boost: the strength reaches preferences whether or not bassBoost
     * exists.
     */
    fun setBassBoostStrength(strength: Int) {
        bassBoost?.let {
            it.setStrength(strength.toShort())
        }
        sharedPrefs.setBassBoostStrength(strength)
    }


    private fun disableEffects() {
        bassBoost?.enabled = false
        virtualizer?.enabled = false
    }

    // Saves the current queue index and playback position
    fun savePlaybackState() {
        // Get the MediaController and current playback details
        val mediaController = getMediaController()
        // The saved index and currentPosition in ms are what setControllerMediaItems seeks back
        // to; index 2 and 61000 resume item 2 at 1:01.
        mediaController?.let {
            // Get the current media item index (position in the queue) and duration
            val position = it.currentMediaItemIndex
            val duration = it.currentPosition  // This gives the current playback duration

            // Save the position (queue index) and duration to shared preferences
            sharedPrefs.savePosition(position)
            sharedPrefs.saveCurrentSongDuration(duration)


            //Equalizer
            if (sharedPrefs.getEqualizerEnabled()) {
                // While the equalizer is enabled, every save reapplies the saved preset to the
                // held equalizer and then replaces that equalizer through initEqualizer for the
                // player's current session.
                val mEqualizerPreset = sharedPrefs.getEqualizerPreset()
                setEqualizerPreset(mEqualizerPreset)

                initEqualizer(exoPlayer.audioSessionId)
                val audioSessionId = exoPlayer.audioSessionId
                // This only chooses the log message; the equalizer was rebuilt above in both
                // cases.
                if (audioSessionId != C.AUDIO_SESSION_ID_UNSET && audioSessionId != lastAudioSessionId) {
                    Log.d(
                        "SongPlaybackController",
                        "Audio session ID changed, initializing audio effects."
                    )
                    lastAudioSessionId = audioSessionId
                } else {
                    Log.d(
                        "SongPlaybackController",
                        "Audio session ID unchanged, skipping initialization."
                    )
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addSongsToPlaylist(songsToAdd: List<Song>) {
        // Works on the ExoPlayer directly, not the controller. The size is read before appending
        // so the check below can tell whether the last item was current. With 5 items at index 4,
        // adding 2 gives 7, and seekToNextMediaItem moves to index 5, the first added song.
        val currentPlaylistSize = exoPlayer.mediaItemCount

        if (songsToAdd.isEmpty()) {
            return
        }
        songsToAdd.forEach { song ->
            val mediaItem = song.mediaItemFromSong()
            // The shared list grows only if it was already set; a null list stays null.
            PlayerService.originalSongsListPlayValue = PlayerService.originalSongsListPlayValue?.plus(song)?.toMutableList()
            exoPlayer.addMediaItem(mediaItem)
        }

        if (currentPlaylistSize - 1 == exoPlayer.currentMediaItemIndex){
            exoPlayer.seekToNextMediaItem()
            exoPlayer.playWhenReady
        }

    }


    /**
     * Finds each song's index in PlayerService.originalSongsListPlayValue, ignoring date and
     * duration, and removes those indexes from both that list and the ExoPlayer.
     */
    @OptIn(UnstableApi::class)
    @SuppressLint("NotifyDataSetChanged")
    fun removeSongsFromPlaylist(songs: MutableList<Song>) {

        // These fields are blanked on the stored songs so that indexOf can match song with those fields blanked on
        // the remaining fields.
        val normalizedList =  PlayerService.originalSongsListPlayValue?.map { item ->
            item.copy(
                date = 0,
                duration = 0,
            )
        }
        // The caller's list itself is stored, so later changes to it show through
        // PlayerService.listOfSongsToDelete.
        PlayerService.listOfSongsToDelete = songs
        // Songs not found are dropped, and each song matches only its first equal entry.
        val indicesToRemove = songs.mapNotNull { song ->
                normalizedList?.indexOf(song.copy(date = 0, duration = 0))?.takeIf { it >= 0 }
            }.sortedDescending() // Сортируем в обратном порядке!
        // Going from the highest index down keeps lower indexes valid: for [3, 1], item 3 goes
        // first, so item 1 is still item 1. Both lists lose the same position in each step.
        for (index in indicesToRemove) {
            PlayerService.originalSongsListPlayValue = PlayerService.originalSongsListPlayValue?.filterIndexed{ind, _ -> ind != index }
            exoPlayer.removeMediaItem(index)
        }

    }


    /**
     * Replaces the shared list and the player's items; true resets playback to the first item's
     * default position, without preparing or starting playback.
     */
    fun updateSongsList(songsList: List<Song>){
        PlayerService.originalSongsListPlayValue = songsList
        val mediaItems = songsList.map { it.mediaItemFromSong() }
        exoPlayer.setMediaItems(mediaItems, true)
    }
}
