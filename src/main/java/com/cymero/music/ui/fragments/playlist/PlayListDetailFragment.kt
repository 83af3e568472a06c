/*
 * Shows the songs of one playlist in a list and lets the user play, reorder, multi-select, share
 * and delete them, and handles each song's option menu. onViewCreated picks where the songs come
 * from by the navigation id: -1 uses the songs passed in the navigation arguments, 2 runs a
 * recently-added query each time the playlist LiveData emits, and any other id observes that
 * playlist's songs. Every source feeds updateUI, which either patches the existing adapter after a
 * delete or rebuilds the adapter, the drag helper and the selection toolbar. Selection state is
 * split between the adapter and MultiSelectHelper, and static fields on PlayScreenFragment,
 * PlayerService and PlaylistFragment carry state between screens.
 */
package com.cymero.music.ui.fragments.playlist

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.FragmentPlayListDetailBinding
import com.cymero.music.extensions.handleRingtonePermissionResult
import com.cymero.music.extensions.requestPermissionsForRingtone
import com.cymero.music.extensions.shareAudioFiles
import com.cymero.music.extensions.shareSong
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.EditTagActivity
import com.cymero.music.ui.activity.adapter.SongsPlaylistDetailsAdapter
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.AdsUtils
import com.cymero.music.utils.MultiSelectHelper
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PlayListDetailFragment : Hilt_PlayListDetailFragment(), IClickListenerSongOption {


    private var _binding: FragmentPlayListDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    val args: PlayListDetailFragmentArgs by navArgs()
    /**
     * Stays -1 until onViewCreated copies the navigation id; -1 also selects the branch that uses
     * songs passed in the arguments.
     */
    private var playlistId: Long = -1
    private lateinit var viewModel: SongsSharedViewModel
    @Inject
    lateinit var sharedPrefs: SharedPrefs
    @Inject
    lateinit var songsDatasource: SongsDatasource
    private lateinit var roomViewModel: RoomViewModel
    private lateinit var songAdapter: SongsPlaylistDetailsAdapter
    private lateinit var multiSelectHelper: MultiSelectHelper
    /**
     * Kept so that rebuilding the list can detach the previous helper before attaching a new one.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private var originalListOfSongs: List<Song> = mutableListOf()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private fun controlInterstitial() {
        // The flag is cleared before the ad is shown, so the interstitial is attempted at most
        // once while the flag stays false, even if showing it fails.
        if (AdsUtils.firstOpen) {
            AdsUtils.firstOpen = false
            try {
                val activity = requireActivity()
                AdsUtils.showInterstitialAd(activity)
            } catch (e: IllegalStateException) {
                // requireActivity throws IllegalStateException when the fragment is detached; the
                // ad is then skipped and only logged.
                Log.e("hahahahahaah", "Activity is not available: ${e.message}")

            }
        }
    }


    private fun handleBackPress() {
        // The callback is tied to viewLifecycleOwner so it is removed with the view. It is
        // registered enabled and handles every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // The isInitialized check is needed because the helper is created in
            // setUpRecyclerView, which for LiveData sources runs only after the first emission, so
            // back can be pressed before it exists.
            if (::multiSelectHelper.isInitialized && multiSelectHelper.isInSelectionMode()) {
                // First exit selection mode if active

        multiSelectHelper.finishSelection()
        Log.d("ccccccccccc","Exit selection mode first")
            } else {
                // Then handle normal back navigation
                if (!findNavController().popBackStack()) {
                    // popBackStack returns false when there is nothing to pop, so the activity is
                    // closed instead.
                    requireActivity().finish()
                }
                Log.d("ccccccccccc","Then handle normal back navigation")
            }
            // Runs after either branch, so leaving selection mode can also trigger the
            // interstitial.
            controlInterstitial()
        }
        // Handle navigation icon click
        binding.topAppBar.setNavigationOnClickListener{
                // The toolbar icon always pops, without first leaving selection mode and without
                // finishing the activity when the stack is empty.
                findNavController().popBackStack()
            controlInterstitial()
        }

    }

    override fun clickItem(position: Int) {

    }

    override fun onOptionSelected(
        listSong: List<Song>,
        position: Int,
        song: Song,
        actionId: Int
    ) {
        when (actionId) {
            R.id.action_play_next -> {
                // A mutable copy of the stored queue is passed so addSongToNextPlay can insert the
                // song relative to the currently playing media id.
                val updatedPlayingQueue = sharedPrefs.getPlayingQueue().toMutableList()

                // Gọi hàm MusicUtil
                val currentMediaId = PlayScreenFragment.currentMediaId
                MusicUtil.addSongToNextPlay(
                    updatedPlayingQueue,
                    currentMediaId,
                    song,
                    sharedPrefs,
                    viewModel,
                    requireContext()
                )
            }

            R.id.action_add_to_queue -> {
                MusicUtil.addSongToQueue(
                    sharedPrefs,
                    song,
                    viewModel,
                    requireContext()
                ) {
                    // Shows the already-queued toast; when this lambda runs is decided by
                    // MusicUtil.addSongToQueue.
                    Toast.makeText(context, "Song is already added to queue", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.action_detail_add_playlist -> {
                val bottomSheetAddTo = BottomSheetAddTo()
                val bundle = Bundle()
                // The bottom sheet reads the song and a value of 0 under these two keys from its
                // arguments.
                bundle.putParcelable("object_song_key", song)
                bundle.putInt("folder_detail_key", 0)
                bottomSheetAddTo.arguments = bundle
                bottomSheetAddTo.show(childFragmentManager, bottomSheetAddTo.tag)
            }

            R.id.action_track_detail -> {
                val intent = Intent(requireContext(), EditTagActivity::class.java)
                intent.putExtra("object_song_key", song)
                startActivity(intent)
            }

            R.id.action_detail_to_album -> {
                // The static flag is set before navigating so the album/artist screen can read it
                // when it opens.
                AlbumArtistDetailFragment.checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(findNavController(), "album", song.albumId)
            }

            R.id.action_detail_to_artist -> {
                AlbumArtistDetailFragment.checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(findNavController(), "artist", song.artistId)
            }

            R.id.action_detail_set_ring_tone -> {
                // The permission result comes back through onRequestPermissionsResult.
                requestPermissionsForRingtone(song)
            }

            R.id.action_detail_share -> {
                requireContext().shareSong(song)
            }

            R.id.action_detail_delete -> {
                PlayScreenFragment.selectedSong = song
                // The safe call skips the add when the static delete list is null; the original
                // list is stored unconditionally, so performDeleteTracks always reaches its
                // post-delete check from here.
                PlayerService.listOfSongsToDelete?.add(song)
                PlayerService.originalSongsListDeleteFragment = listSong

                performDeleteTracks(listOf(song))
            }
        }
    }

    private fun handleOnItemClick(
        view: View,
        position: Int,
        record: Song,
        recordingList: List<Song>
    ) {

        // While any song is selected, a tap toggles that song instead of playing it; the count
        // shown is read back from the adapter after the toggle.
        if (songAdapter.selectedItemsCount() > 0) {

            if (!multiSelectHelper.isInSelectionMode()) {
                multiSelectHelper.startSelectionDetail()
                binding.toolbar.visibility = View.GONE
            }
            songAdapter.toggleSelections(record, true)
            multiSelectHelper.updateSelectionCount(songAdapter.getSelectSongs().size)
        } else {
            // Playback starts from the tapped position in the list the adapter handed over, then
            // the stored queue state is reset.
            MusicUtil.clickToPlaySong(recordingList, position, viewModel, sharedPrefs)
            MusicUtil.resetQueueState(sharedPrefs)
        }
    }

    /**
     * Removes the songs from playlist playlistId by media URI, then reads the adapter's list as it
     * stands right after that call: if MusicUtil.checkDeleteState accepts it the screen is popped,
     * otherwise every row is redrawn.
     */
    private fun performDeleteTracks(songsToDelete: List<Song>) {
        // Delete the songs from the viewModel and update the adapter
        viewModel.deleteSongsFromPlaylist(
            playlistId,
            MusicUtil.getMediaUriList(songsToDelete)
        )
        if (PlayerService.originalSongsListDeleteFragment != null) {
            val updatedSongs = songAdapter.getSongs()
            if (MusicUtil.checkDeleteState(updatedSongs)) {
                findNavController().popBackStack()
            } else {
                songAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Creates the selection toolbar helper; its close callback clears the adapter's selection,
     * ends selection mode and restores the normal toolbar.
     */
    private fun setMultiSelector() {
        multiSelectHelper = MultiSelectHelper(
            binding.selectionToolbar,
            {
                // Handle close
                songAdapter.clearSelection()
                multiSelectHelper.finishSelection()
                binding.toolbar.visibility = View.VISIBLE
                binding.selectionToolbar.isVisible = false
            },
            { menuItem ->


                when (menuItem) {
                    R.id.action_share -> {
                        // Handle share action

                        requireContext().shareAudioFiles(songAdapter.getSelectSongs())
                        // Sharing clears the selection right after handing the files to the share
                        // sheet.
                        songAdapter.clearSelection()
                        multiSelectHelper.finishSelection()
                        true
                    }

                    R.id.action_delete -> {
                        // Show delete confirmation dialog for the selected songs
                        showDeleteConfirmationDialog(songAdapter.getSelectSongs())

                        // Returning true marks the menu item as handled; unknown ids return false.
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        )
        multiSelectHelper.setupMenu(R.menu.selection_menu_detail)
    }

    /**
     * Builds a fresh adapter on each call from a mutable copy of songs, wiring tap, long-press,
     * reorder, play-all, shuffle and check-change callbacks, then the drag helper and selection
     * toolbar.
     */
    private fun setUpRecyclerView(songs: List<Song>) {

        val context = requireContext()
        songAdapter = SongsPlaylistDetailsAdapter(
            this, context, songs.toMutableList(), viewModel,
            { view, record, recordingList, position ->

                handleOnItemClick(view, position, record, recordingList)
            },
            { view, record, list, position ->
                if (!multiSelectHelper.isInSelectionMode()) {
                    // A long press always enters selection mode if needed and toggles the pressed
                    // song, unlike a tap, which does so only when something is already selected.
                    multiSelectHelper.startSelectionDetail()
                    binding.toolbar.visibility = View.GONE
                }
                songAdapter.toggleSelections(record, true)
                multiSelectHelper.updateSelectionCount(songAdapter.getSelectSongs().size)
            },
            { updatedList ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The new order is saved in a coroutine tied to the view lifecycle, so it is
                    // cancelled if the view is destroyed first.
                    songsDatasource.updateSongsSortOrder(updatedList)
                }
            },
            {
                MusicUtil.onPlayAllClick(
                    songAdapter.getSongs(),
                    sharedPrefs,
                    viewModel
                )
                // Shuffle is turned off after play-all hands the adapter's list to the player.
                sharedPrefs.disableShuffleMode()
            },
            {
                MusicUtil.onPlayShuffleClick(
                    songAdapter.getSongs().toMutableList(),
                    sharedPrefs,
                    viewModel
                )
            }
            ,
            { song, isChecked ->
                if (::multiSelectHelper.isInitialized) {
                    // Guarded because the adapter can report a check change before
                    // setMultiSelector runs at the end of this method.
                    multiSelectHelper.updateSelectionCount(songAdapter.getSelectSongs().size)
                }
            })


        binding.recylcePlaylistDetail.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = songAdapter
        }
        // Attach ItemTouchHelper
        val callback = RecyclerRowMoveCallBack(songAdapter, headerCount = 1)
        val touchHelper = ItemTouchHelper(callback)
        // Detaches the previous helper so repeated rebuilds do not stack several drag handlers on
        // the same RecyclerView.
        itemTouchHelper?.attachToRecyclerView(null)
        touchHelper.attachToRecyclerView(binding.recylcePlaylistDetail)
        itemTouchHelper = touchHelper
        songAdapter.setTouchHelper(touchHelper)

        // Created last because its callbacks use songAdapter; each rebuild replaces the helper,
        // dropping the old one's selection state.
        setMultiSelector()
    }

    private fun showDeleteConfirmationDialog(songsToDelete: List<Song>) {
        // Cancel has no listener and just dismisses; OK deletes the songs passed in.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_record_song))
            .setNegativeButton(getString(R.string.cancel), null)
            .setPositiveButton(
                getString(R.string.ok)
            ) { _, _ ->
                performDeleteTracks(songsToDelete)
            }.show()
    }


    private fun updateRecyclerView(songs: List<Song>) {
        setUpRecyclerView(songs)
    }

    /**
     * After a delete, when an adapter already exists, the list is swapped in place and the flag
     * cleared, returning early so neither the adapter nor the visibility is rebuilt. Otherwise the
     * list is rebuilt and the predicate picks list or empty view: for an empty list with
     * it.isNotEmpty() the list is hidden and emptyLayout shown.
     */
    internal fun updateUI(
        list: List<Song>,
        isSongListNotEmpty: (List<Song>) -> Boolean
    ) {

        if (::songAdapter.isInitialized && PlayerService.trackDeleteState) {
            songAdapter.updateMusicList(list.toMutableList())
            PlayerService.trackDeleteState = false
            return
        }
        updateRecyclerView(list)

        val dataAvailable = isSongListNotEmpty(list)
        binding.recylcePlaylistDetail.visibility = if (dataAvailable) View.VISIBLE else View.GONE
        binding.emptyLayout.visibility = if (dataAvailable) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayListDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPress()
        // Both ViewModels are scoped to the activity, so their data is shared with other screens
        // in it.
        viewModel = ViewModelProvider(requireActivity()).get(SongsSharedViewModel::class.java)
        roomViewModel = ViewModelProvider(requireActivity()).get(RoomViewModel::class.java)
        args.name
        playlistId = args.id
        val songsFromKotlin = args.listOfSongs
        binding.topAppBar.title = PlaylistFragment.titlePlayList
        // The subtitle count comes from PlaylistFragment's static list, not from the songs loaded
        // here; the id-2 branch overwrites it with the query's size.
        val count = PlaylistFragment.arrDetail.size.toString()
        binding.topAppBar.subtitle = getString(R.string.tracks) + ": " + count

        when (playlistId.toInt()) {
            -1 -> {
                updateUI(songsFromKotlin?.toMutableList() ?: emptyList()) { it.isNotEmpty() }
            }

            2 -> {
               // The emitted playlist songs are ignored; each emission only triggers a new query
               // for up to 30 songs with a 100 passed as days, and the subtitle is set to the
               // returned size.
               roomViewModel.getSongsFromPlaylist(playlistId).observe(viewLifecycleOwner) {
                   viewLifecycleOwner.lifecycleScope.launch {
                       val count = 30
                       val days = 100
                       val recentlyAddedSongs = songsDatasource.getRecentlyAddedSongs(count, days)
                       updateUI(recentlyAddedSongs) { it.isNotEmpty() }
                       binding.topAppBar.subtitle = getString(R.string.tracks) + ": " + recentlyAddedSongs.size
                   }
               }
                Log.d("dknnkaka","test recently add")
            }

            else -> {

                // A null emission becomes an empty list, which shows the empty layout.
                roomViewModel.getSongsFromPlaylist(playlistId).observe(viewLifecycleOwner) { songs ->
                    updateUI(songs ?: emptyList()) {
                        it.isNotEmpty()
                    }
                    Log.d("dknnkaka","test add : $songs")
                }
            }
        }


        // Player signals redraw every row so the playing song's state updates; the adapter may not
        // exist yet when a signal arrives.
        PlayScreenFragment.refreshCurrentSongAdapter.observe(viewLifecycleOwner) {
            if (::songAdapter.isInitialized) {
                songAdapter.notifyDataSetChanged()
            }
        }
        PlayScreenFragment.statusPlayer.observe(viewLifecycleOwner) {
            if (::songAdapter.isInitialized) {
                songAdapter.notifyDataSetChanged()

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the shared ViewModel to reload tabs each time this screen resumes.
        sharedViewModel.triggerReloadTabs()
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Releases the view hierarchy; binding must not be used after this.
        _binding = null
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Uses the song stored in PlayScreenFragment.selectedSong; when it is null the result is
        // ignored.
        PlayScreenFragment.selectedSong?.let { handleRingtonePermissionResult(requestCode, grantResults, it) }
    }


}
