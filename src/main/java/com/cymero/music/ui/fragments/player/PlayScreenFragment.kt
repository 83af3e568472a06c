/*
 * Drives the player UI that MainActivity puts in its play-screen frame: a MotionLayout moving
 * between a collapsed and an expanded state, a ViewPager2 of album-art pages for the saved playing
 * queue, and the buttons and menus that act on the playing song. The media controller comes
 * asynchronously from SongPlaybackController's future and is passed to setPlayerController, while
 * the current song arrives from the view model's playback state. Companion-object fields are
 * shared by every instance; for example, any value sent to updatePager2 reloads the queue into the
 * pager. Song actions find the playing song in the saved queue by currentMediaId.
 */
package com.cymero.music.ui.fragments.player

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.navigation.findNavController
import androidx.palette.graphics.Palette
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.FragmentPlayScreenBinding
import com.cymero.music.extensions.handleRingtonePermissionResult
import com.cymero.music.extensions.requestPermissionsForRingtone
import com.cymero.music.extensions.shareSong
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.EditTagActivity
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.exo_player.SongPlaybackController
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.player.ScreenSlidePager.ScreenSlidePageFragment
import com.cymero.music.ui.fragments.queue.modal.QueueMusicBottomSheet
import com.cymero.music.ui.helper.CountdownTimer
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.AdsUtils
import com.cymero.music.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The mini and the full player (one MotionLayout) with the album-art pager of the playing queue. */
@AndroidEntryPoint(Fragment::class)
class PlayScreenFragment : Hilt_PlayScreenFragment() {
    @Inject lateinit var sharedPrefs: SharedPrefs
    @Inject lateinit var songsDatasource: SongsDatasource
    @Inject lateinit var playerService: PlayerService
    @Inject lateinit var countdownTimer: CountdownTimer
    @Inject lateinit var songPlaybackController: SongPlaybackController

    lateinit var binding: FragmentPlayScreenBinding
    val viewModel: SongsSharedViewModel by activityViewModels()
    private val roomViewModel: RoomViewModel by activityViewModels()
    /**
     * toggleFavorite acts on this song and does nothing while it is null.
     */
    var songItem: Song? = null
    /**
     * setUpViewPager shows this list; when it is empty, the pager collects the whole library
     * instead.
     */
    var musicList: List<Song> = emptyList()
    /**
     * Null until the controller future completes, and stays null if the connection fails.
     */
    private var controller: MediaController? = null

    companion object {
        var currentMediaId: String? = null
        var onIsPlayingState = false
        /**
         * Set just before a ringtone permission request so the result callback knows which song to
         * use; it is not cleared afterwards.
         */
        var selectedSong: Song? = null
        /**
         * onSongFinished acts only while this is true and then clears it, so each raise allows at
         * most one queue reset.
         */
        var resetViewpager = false
        var trackReorderPlaylistDrag = false
        var trackTimerClick = false
        var durationEndOfSong = 0L
        /**
         * Keyed by the number extracted from a song's mediaId; toggleFavorite writes the updated
         * song here.
         */
        val songsMap = mutableMapOf<Long, Song>()
        val refreshCurrentSongAdapter = MutableLiveData<Boolean>()
        val statusPlayer = MutableLiveData<Boolean>()
        /**
         * Any value set or posted reloads the saved queue into the pager while this view is alive;
         * the Boolean itself is not read here.
         */
        val updatePager2 = MutableLiveData<Boolean>()
        val updatedStatePreviousNextBtn = MutableLiveData<Boolean>()
        val trackShowHideTime = MutableLiveData<Boolean>()
        val timerCountDown = MutableLiveData<Long?>()
    }

    /** Album-art pages of the queue, one ScreenSlidePageFragment each. */
    class ScreenSlidePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        // Counts the lists set, so the pages of an earlier list get ids that no page has now.
        private var generation = 0L
        /**
         * notifyDataSetChanged then makes FragmentStateAdapter check its kept fragments through
         * containsItem, which fails for every old id.
         */
        var songsList: List<Song> = emptyList()
            set(value) { field = value; generation++; notifyDataSetChanged() }

        override fun getItemCount() = songsList.size
        // One id per position of this list, as the queue may hold a song twice.
        override fun getItemId(position: Int): Long = (generation shl 32) + position
        /**
         * Decodes the id: shifting right recovers the generation, and masking the low 32 bits
         * recovers the position, which must lie inside the current list.
         */
        override fun containsItem(itemId: Long): Boolean = itemId shr 32 == generation && (itemId and 0xFFFFFFFFL) < songsList.size
        override fun createFragment(position: Int): Fragment =
            ScreenSlidePageFragment.newInstance(songsList[position].artworkUri?.toString() ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyMusicList(sharedPrefs.getPlayingQueue())
        val future = songPlaybackController.mediaControllerFuture
        // The listener runs on the main thread, and future.get() returns at once because listeners
        // run only after the future completes; runCatching turns a failed or cancelled connection
        // into null.
        future.addListener({
            controller = runCatching { future.get() }.getOrNull()
            setPlayerController(controller)
        }, ContextCompat.getMainExecutor(requireContext()))
        viewLifecycleOwner.lifecycleScope.launch {
            runUiStateBlock(viewModel.songsPlaybackUiState.value) { state ->
                state.currentSong.collectLatest {
                    // Each new current song posts true to statusPlayer before the views are
                    // updated; collectLatest cancels a still-running block when a newer song
                    // arrives.
                    statusPlayer.postValue(true)
                    setSongProperties(it)
                }
            }
        }
        // Each signal rereads the queue from preferences rather than using a cached list.
        updatePager2.observe(viewLifecycleOwner) { applyMusicList(sharedPrefs.getPlayingQueue()) }
        // The full player covers the window while it moves and is open; the mini player wraps its frame under the library.
        // Back closes the full player first: its callback is added last (so it runs first) each time the player opens.
        val collapseOnBack = object : OnBackPressedCallback(true) {
            // Animates to the start state, after which onTransitionCompleted decides again whether
            // the callback stays registered.
            override fun handleOnBackPressed() = binding.rootLayout.transitionToStart()
        }
        binding.rootLayout.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) =
                (view.parent as View).updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Only play_screen_expanded_normal counts as expanded; every other end state
                // shrinks the frame back to wrap its content.
                val expanded = currentId == R.id.play_screen_expanded_normal
                if (!expanded) (view.parent as View).updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                // Removing before adding keeps the callback registered at most once, and tying it
                // to viewLifecycleOwner drops it when the view is destroyed.
                collapseOnBack.remove()
                if (expanded) requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, collapseOnBack)
            }
        })
        binding.btnFavorite.setOnClickListener { toggleFavorite() }
        val openQueue = View.OnClickListener {
            QueueMusicBottomSheet().show(parentFragmentManager, "QueueMusicBottomSheet")
        }
        binding.btnQueueMusic.setOnClickListener(openQueue)
        binding.goToQueueMusic.setOnClickListener(openQueue)
        binding.buttonBack.setOnClickListener { binding.rootLayout.transitionToStart() }
        binding.icEqualizer.setOnClickListener { Utils.openEqualizerActivity(requireActivity()) }
        binding.iconTimer.setOnClickListener { Utils.showSleepTimerDialog(requireContext(), childFragmentManager) }
        // Does nothing when the playing song is not in the saved queue.
        binding.btnPlaylistAdd.setOnClickListener { playingSong()?.let { Utils.showAddToBottomSheet(childFragmentManager, it, 0) } }
        binding.moreOption.setOnClickListener { showMoreMenu(it) }
        if (!sharedPrefs.isAdRemoved(requireContext()))
            AdsUtils.loadBannerAds(requireContext(), binding.adsContainer, AdsUtils.getAdSize(requireActivity()), R.string.admob_banner_folder)
    }

    private fun toggleFavorite() {
        val song = songItem ?: return
        // isFavorite is a nullable Boolean, so null counts as not favorite and a tap sets it to
        // true.
        val favorite = song.isFavorite != true
        if (favorite) roomViewModel.addFavoriteSong(song) else roomViewModel.removeFavoriteSong(song)
        // The in-memory song changes at once, so the icon and songsMap show the new state without
        // waiting for roomViewModel.
        song.isFavorite = favorite
        // songsMap is left as it is when no number can be extracted from the mediaId.
        Utils.extractMediaNumber(song.mediaId)?.let { songsMap[it] = song }
        binding.btnFavorite.setImageResource(if (favorite) R.drawable.btn_fav_red else R.drawable.btn_fav)
    }

    /** The queue's record of the song that plays (the player's item has no file path). */
    private fun playingSong() = sharedPrefs.getPlayingQueue().find { it.mediaId == currentMediaId }

    /** The full player's More menu: what a song row's menu does, for the song that plays. */
    private fun showMoreMenu(anchor: View) {
        val song = playingSong() ?: return
        val popup = PopupMenu(requireContext(), anchor)
        popup.menuInflater.inflate(R.menu.menu_action_play_screen, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_share -> requireActivity().shareSong(song)
                // selectedSong is set first because onRequestPermissionsResult reads it to finish
                // the ringtone request.
                R.id.menu_set_ring_tone -> { selectedSong = song; requestPermissionsForRingtone(song) }
                R.id.menu_edit_tag -> startActivity(Intent(requireContext(), EditTagActivity::class.java).putExtra("object_song_key", song))
                R.id.menu_go_to_album -> {
                    // Collapses the player, then navigates with the activity's nav host
                    // controller, since this fragment sits outside the nav host.
                    binding.rootLayout.transitionToStart()
                    AlbumArtistDetailFragment.checkTypeOfScreen = true
                    Utils.navigateToAlbumArtistDetail(requireActivity().findNavController(R.id.nav_host_fragment_activity_main), "album", song.albumId)
                }
                R.id.menu_add_playlist -> Utils.showAddToBottomSheet(childFragmentManager, song, 0)
            }
            true
        }
        popup.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // While selectedSong is null, nothing happens.
        selectedSong?.let { handleRingtonePermissionResult(requestCode, grantResults, it) }
    }

    fun setUpViewPager() {
        val adapter = ScreenSlidePagerAdapter(this)
        adapter.songsList = musicList
        binding.albumArtView.adapter = adapter
        // With no saved queue the controller plays the whole library, so the pager shows it.
        if (musicList.isEmpty()) viewLifecycleOwner.lifecycleScope.launch { collectSongsLatest(adapter) }
    }

    fun syncViewPagerWithQueueList(index: Int) {
        // An index outside the pager's current count is ignored, for example 7 with 5 pages; false
        // jumps there without smooth scrolling.
        if (index in 0 until (binding.albumArtView.adapter?.itemCount ?: 0)) binding.albumArtView.setCurrentItem(index, false)
    }

    fun onSongPlayed(song: Song) = roomViewModel.addRecentlyAndMostlyPlayed(song)

    /** A queue changed while a song played reaches the player when that song ends (not when the player is emptied). */
    fun onSongFinished() {
        val player = controller ?: return
        // Acts only when a queue change is pending and the player has an item loaded.
        if (!resetViewpager || player.currentMediaItem == null) return
        resetViewpager = false
        val queue = sharedPrefs.getPlayingQueue()
        val current = Utils.getNormalizedMediaNumber(player.currentMediaItem?.mediaId)
        // Finds the playing item in the saved queue by normalized media number and steps one past
        // it if playback has ended. For example, found at 2 and ended gives 3, which in a 3-song
        // queue falls back to 0; not found gives -1 or 0, which also ends at 0.
        val next = queue.indexOfFirst { Utils.getNormalizedMediaNumber(it.mediaId) == current } +
            if (player.playbackState == Player.STATE_ENDED) 1 else 0
        viewModel.queuesResetClickListChange(queue, if (next in queue.indices) next else 0, true)
    }

    fun updateBackgroundColorBasedOnAlbumArt(artWorkUri: String, expandScreen: Boolean) {
        // The bitmap is only handed to Palette and no view keeps it, so onLoadCleared has nothing
        // to release.
        Glide.with(this).asBitmap().load(artWorkUri).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // generate with a listener works off the main thread and calls back on it; a
                // missing dominant swatch leaves the background color unchanged.
                Palette.from(resource).generate { palette ->
                    val color = palette?.dominantSwatch?.rgb ?: return@generate
                    binding.playerBackgroundView.setCardBackgroundColor(color)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
