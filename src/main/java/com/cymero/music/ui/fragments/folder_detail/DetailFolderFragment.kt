/*
 * Shows the songs of the folder named in the navigation arguments, and lets the user play,
 * shuffle, reorder, multi-select, share and delete them or open per-song options. onViewCreated
 * sets up back handling and the toolbar, asks the shared songs view model to load the folder, and
 * rebuilds the adapter each time that folder flow emits a non-empty list. Single-song deletion
 * passes state through static fields on PlayerService: onOptionSelected stores the song and its
 * list there before deleting, and observeEventDelete reads them when SharedViewModel reports a
 * deletion, then trims the list or leaves the screen once it is empty.
 */
package com.cymero.music.ui.fragments.folder_detail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.FragmentDetailFolderBinding
import com.cymero.music.extensions.performDeleteTracks
import com.cymero.music.extensions.shareAudioFiles
import com.cymero.music.extensions.shareSong
import com.cymero.music.extensions.showConfirmDeleteDialog
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.EditTagActivity
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.bottom_sheet.SortBottomSheetFragment
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.AdsUtils
import com.cymero.music.utils.MultiSelectHelper
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class DetailFolderFragment : Hilt_DetailFolderFragment(), IClickListenerSongOption, FolderSongListAdapter.OnItemLongClickListener,
    FolderSongListAdapter.OnClickListener {

    /**
     * name sets the toolbar title and pathUri selects the folder to load; both are nullable.
     */
    private val args: DetailFolderFragmentArgs by navArgs()

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentDetailFolderBinding? = null
    /**
     * Assigned only when the folder flow emits a non-empty list, so code that can run earlier must
     * check isInitialized, as the refresh observer does.
     */
    private lateinit var adapter: FolderSongListAdapter
    private val binding get() = _binding!!


    private lateinit var multiSelectHelper: MultiSelectHelper
    private val viewModel: SongsSharedViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Working copy of the folder's songs; it is handed to each new adapter and edited when a
     * deletion event arrives.
     */
    private var tempList: MutableList<Song> = mutableListOf()
    /**
     * Kept so the previous helper can be detached when the adapter is rebuilt, which stops two
     * helpers from handling drags on the same RecyclerView.
     */
    private var folderTouchHelper: ItemTouchHelper? = null

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var songDataSource: SongsDatasource

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Restores the activity's bottom navigation on the way out, but only when the shared view
        // model holds a reference to it.
        sharedViewModel.bottomNavigationView.value.let { bottomNavView ->
            if (bottomNavView != null) {
                (activity as MainActivity).showBottomNavigationView()
            } else {
                Log.d("DetailFolderFragment", "bottomNavView null ")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so it is removed with the view. The first back press only
        // leaves selection mode; otherwise it pops this screen and finishes the activity if
        // nothing was left to pop. The interstitial check runs after either branch.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            if (multiSelectHelper.isInSelectionMode()) {
                multiSelectHelper.finishSelection()
                Log.d("ccccccccccc", "Exit selection mode first")
            } else {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
                Log.d("ccccccccccc", "Then handle normal back navigation")
            }
            controlInterstitial()

        }


        binding.toolbar.setNavigationIcon(R.drawable.leading_icon)
        // The toolbar's up arrow pops at once, even while selection mode is active.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
            controlInterstitial()
        }

        initToolbarTitle()
        initRecyclerView()
        setUpSongsAdapter()
        setMultiSelector()

        // Every emission redraws all rows; the guard skips the redraw until the first folder load
        // has created the adapter.
        PlayScreenFragment.refreshCurrentSongAdapter.observe(viewLifecycleOwner) { check ->
            if (::adapter.isInitialized) adapter.notifyDataSetChanged()
        }
        observeEventDelete()

    }

    private fun setMultiSelector() {
        // The exit callback clears the adapter's selection and swaps the selection toolbar back
        // for the normal one. Share and delete return true to mark the menu item as handled, and
        // any other id returns false.
        multiSelectHelper = MultiSelectHelper(
            binding.selectionToolbar,
            onExitSelectionMode = {
                adapter.clearSelection()
                multiSelectHelper.finishSelection()
                binding.toolbar.visibility = View.VISIBLE
                binding.selectionToolbar.visibility = View.GONE
            },
            onActionItemClicked = { menuItemId ->
                when (menuItemId) {
                    R.id.action_share -> {
                        requireContext().shareAudioFiles(adapter.getSelectSongs())
                        adapter.clearSelection()
                        multiSelectHelper.finishSelection()
                        true
                    }

                    R.id.action_delete -> {
                        // Gets both the selected songs and the full list; the selection is cleared
                        // right after the call, without waiting for the delete result.
                        MusicUtil.multipleDeleteSongs(
                            adapter.getSelectSongs(),
                            requireActivity(),
                            adapter.getSongs(),
                            sharedViewModel,
                            songDataSource
                        )
                        adapter.clearSelection()
                        multiSelectHelper.finishSelection()
                        true
                    }

                    else -> false
                }
            }
        ).apply {
            setupMenu(R.menu.selection_menu_detail)
        }
    }

    private fun handleOnItemClick(view: View, position: Int, record: Song, recordingList: List<Song>) {
        // While any song is selected, a tap changes the selection and refreshes the count instead
        // of playing. With no selection, the tap plays the adapter's whole list from the tapped
        // position and then resets the saved queue state.
        if (adapter.selectedItemsCount() > 0) {
            if (!multiSelectHelper.isInSelectionMode()) {
                multiSelectHelper.startSelectionDetail()
                binding.toolbar.visibility = View.GONE
            }
            adapter.toggleSelections(record, true)
            multiSelectHelper.updateSelectionCount(adapter.getSelectSongs().size)
        } else {
            MusicUtil.clickToPlaySong(adapter.getSongs(), position, viewModel, sharedPrefs)
            MusicUtil.resetQueueState(sharedPrefs)
        }
    }

    private fun initToolbarTitle() {
        // An empty name returns early, so the sort menu listener is not installed either; a null
        // name still goes on and sets a null title.
        if (args.name?.isEmpty() == true) {
            return
        }
        binding.toolbar.title = args.name

        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_short_by -> {
                    showSortBottomSheet()
                    true
                }
                else -> false
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerViewFolderDetail.setHasFixedSize(true)
        binding.recyclerViewFolderDetail.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun setUpSongsAdapter() {

        // The load is requested only when pathUri is present, but the collector below is started
        // in every case.
        args.pathUri?.let { viewModel.geFolderDetailById(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older list when a newer one arrives. Empty
            // lists are skipped, so if the folder becomes empty the previous adapter and rows stay
            // on screen.
            viewModel.folderDetailWithSongs.collectLatest { songList ->
                if (songList.isEmpty()) return@collectLatest
                tempList = songList.toMutableList()

                // A new adapter is built for every emission, so any selection held by the old
                // adapter is dropped.
                adapter = FolderSongListAdapter(
                    requireContext(),
                    this@DetailFolderFragment,
                    tempList,
                    viewModel,
                    sharedPrefs,
                    onPlayAllClick = {
                        MusicUtil.onPlayAllClick(adapter.getSongs(), sharedPrefs, viewModel)
                        sharedPrefs.disableShuffleMode()
                    },
                    onShuffleClick = {
                        MusicUtil.onPlayShuffleClick(adapter.getSongs().toMutableList(), sharedPrefs, viewModel)
                    },
                    onSongsSelected = { song, isSelected ->
                        if (::multiSelectHelper.isInitialized) {
                            // Selection changes made inside the adapter update the count in the
                            // selection toolbar once the helper exists.
                            multiSelectHelper.updateSelectionCount(adapter.getSelectSongs().size)
                        }
                    }
                )
                binding.recyclerViewFolderDetail.adapter = adapter
                adapter.setOnItemLongClickListener(this@DetailFolderFragment)
                adapter.setOnClickListener(this@DetailFolderFragment)
                val itemTouchHelperCallback =
                    RecyclerRowMoveCallBack(adapter, headerCount = 1)
                // Detaches the helper from the previous emission before the new one is attached.
                folderTouchHelper?.attachToRecyclerView(null)
                val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
                itemTouchHelper.attachToRecyclerView(binding.recyclerViewFolderDetail)
                folderTouchHelper = itemTouchHelper
                adapter.setTouchHelper(itemTouchHelper)
            }
        }
    }


    private fun showSortBottomSheet() {
        val sortBottomSheet = SortBottomSheetFragment()
        sortBottomSheet.show(childFragmentManager, sortBottomSheet.tag)
    }

    override fun clickItem(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onClickPlay(view: View, record: Song, recordingList: List<Song>, position: Int) {
        handleOnItemClick(view, position, record, recordingList)
    }

    override fun onItemClicked() {
        TODO("Not yet implemented")
    }

    override fun onItemDeleteClicked(view: View, record: Song, recordingList: List<Song>, position: Int) {}

    /**
     * A long press enters selection mode if it is not active, hides the normal toolbar, then
     * changes this song's selection and shows the new count.
     */
    override fun onItemLongClicked(view: View, record: Song, recordingList: List<Song>, position: Int) {
        if (!multiSelectHelper.isInSelectionMode()) {
            multiSelectHelper.startSelectionDetail()
            binding.selectionToolbar.visibility = View.VISIBLE
            binding.toolbar.visibility = View.GONE
        }
        adapter.toggleSelections(record, true)
        multiSelectHelper.updateSelectionCount(adapter.getSelectSongs().size)
    }

    private fun observeEventDelete() {
        // Any non-null value triggers the update. PlayerService.listOfSongsToDelete is
        // dereferenced with !!, so it must be set before a deletion is reported. The screen pops
        // back once the adapter is left with no songs, and at the end the shared value and
        // PlayerService.trackDeleteState are reset.
        sharedViewModel.updatedDeleteData.observe(viewLifecycleOwner) { isDeleted ->
            if (isDeleted != null) {
                tempList.removeAll(PlayerService.listOfSongsToDelete!!)
                deleteSong()
                adapter.submitList(tempList)
                tempList.clear()
                tempList.addAll(adapter.getSongs() ?: emptyList())
                if (adapter.getSongs().isEmpty()) {
                    findNavController().popBackStack()
                } else {
                    if (adapter.getSongs().isEmpty()) {
                        findNavController().popBackStack()
                    }
                }
                MusicUtil.clearDataValue(sharedViewModel)
                PlayerService.trackDeleteState = false
            }
        }

    }

    private fun deleteSong() {
        // Runs only when onOptionSelected has stored the source list. A mutable copy of that list
        // is passed on with the current play state from PlayScreenFragment.
        if (PlayerService.originalSongsListDeleteFragment != null) {
            MusicUtil.deleteSong(
                PlayerService.originalSongsListDeleteFragment!!.toMutableList(),
                viewModel,
                sharedPrefs,
                requireContext(),
                PlayScreenFragment.onIsPlayingState
            )
        }
    }

    override fun onOptionSelected(listSong: List<Song>, position: Int, song: Song, actionId: Int) {

        when (actionId) {
            R.id.action_play_next -> {
                // Works on a copy of the saved playing queue and inserts the song relative to
                // PlayScreenFragment.currentMediaId.
                val list = sharedPrefs.playingQueue.toMutableList()
                MusicUtil.addSongToNextPlay(
                    list,
                    PlayScreenFragment.currentMediaId,
                    song,
                    sharedPrefs,
                    viewModel,
                    requireContext()
                )
            }

            R.id.action_add_to_queue -> {
                // The trailing lambda shows a toast when the song is already in the queue.
                MusicUtil.addSongToQueue(sharedPrefs, song, viewModel, requireContext()) {
                    Toast.makeText(context, "Song is already added to queue", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.action_delete -> {
                val context = requireContext()
                // Nothing changes until the user confirms. The song is recorded only if
                // PlayerService.listOfSongsToDelete already exists, because of the safe call. The
                // list is stored for deleteSong, and the delete result comes back through
                // updatedDeleteData to observeEventDelete.
                context.showConfirmDeleteDialog(
                    title = "Delete Song",
                    message = "This will remove the song permanently.",
                    onConfirm = {
                        PlayerService.listOfSongsToDelete?.add(song)
                        PlayerService.originalSongsListDeleteFragment = listSong
                        requireActivity().performDeleteTracks(
                            mutableListOf(song),
                            songDataSource,
                            sharedViewModel
                        )
                    },
                    onCancel = {}
                )
            }

            R.id.action_share -> {
                requireContext().shareSong(song)
            }

            R.id.action_set_as -> {}

            R.id.action_track_detail -> {
                val intent = Intent(requireContext(), EditTagActivity::class.java)
                // The key "object_song_key" must match the one EditTagActivity reads the song
                // from.
                intent.putExtra("object_song_key", song)
                startActivity(intent)
            }

            R.id.action_add -> {
                // The bottom sheet gets the song and a folder_detail_key of 0 as its arguments.
                val bundle = Bundle().apply {
                    putParcelable("object_song_key", song)
                    putInt("folder_detail_key", 0)
                }
                val bottomSheet = BottomSheetAddTo()
                bottomSheet.arguments = bundle
                bottomSheet.show(childFragmentManager, bottomSheet.tag)
            }

            R.id.action_artist -> {
                // Sets a static flag on AlbumArtistDetailFragment before navigating. The artist
                // and album cases differ only in the type string and the id they pass.
                AlbumArtistDetailFragment.checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(findNavController(), "artist", song.artistId)
            }

            R.id.action_album -> {
                AlbumArtistDetailFragment.checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(findNavController(), "album", song.albumId)
            }
        }
    }

    /** Delete songs from the device */
    private fun performDeleteTracks(songsToDelete: List<Song>) {
        val activity = requireActivity()

        try {
            // Launched in the fragment's lifecycleScope, not the view's, so it can keep running
            // after the view is destroyed.
            lifecycleScope.launch {
                songDataSource.deleteTracks(activity, songsToDelete, sharedViewModel)
            }
        } catch (e: Exception) {
            Toast.makeText(activity, getString(R.string.failed_to_delete_tracks), Toast.LENGTH_SHORT).show()
        }
    }

    private fun controlInterstitial() {
        // Shows at most one interstitial while AdsUtils.firstOpen is true. The flag is cleared
        // before the attempt, so a failed attempt is not retried. requireActivity throws
        // IllegalStateException when the fragment is detached, and that case is only logged.
        if (AdsUtils.firstOpen) {
            AdsUtils.firstOpen = false
            try {
                val activity = requireActivity()
                AdsUtils.showInterstitialAd(activity)
            } catch (e: IllegalStateException) {
                Log.e("AlbumArtistDetailFragment", "Activity is not available: ${e.message}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the shared view model to reload the tabs every time this screen resumes, including
        // when it returns from another activity.
        sharedViewModel.triggerReloadTabs()
    }

}
