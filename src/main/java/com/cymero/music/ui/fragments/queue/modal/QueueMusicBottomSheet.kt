/*
 * Shows the current play queue in a bottom sheet, where the user can reorder, remove, multi-select
 * and play songs, save the queue as a playlist, or clear it. The queue stored in SharedPrefs is
 * what the sheet loads on attach and on view creation, and each edit writes the new list back and
 * passes it to the activity-scoped SongsSharedViewModel so playback follows the new order. The
 * companion list queueSongsList is the working copy shared by the adapter callbacks, the delete
 * button and the popup menu. Static fields on PlayScreenFragment and PlayerService carry the
 * current media id and refresh signals between this sheet and the player screen.
 */
package com.cymero.music.ui.fragments.queue.modal

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.QueueBottomsheetLayoutBinding
import com.cymero.music.extensions.shareSong
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.AddSongsToPlaylistActivity
import com.cymero.music.ui.activity.EditTagActivity
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.QueueAdapter
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class QueueMusicBottomSheet : Hilt_QueueMusicBottomSheet(),
    QueueAdapter.OnItemLongClickListener,
    QueueAdapter.OnClickListener, IClickListenerSongOption {
    /**
     * The player screen's activity-scoped view model, found again when Android rebuilds the sheet
     * (rotation, restore) through the no-argument constructor.
     */
    private val viewModel: SongsSharedViewModel by activityViewModels()
    /**
     * Set in onCreateView; the binding getter below throws if it is read before that.
     */
    private var _binding: QueueBottomsheetLayoutBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null when the queue is empty at view creation, because setUpSongsAdapter only builds
     * an adapter for a non-empty list; every later use goes through a safe call.
     */
    private var adapter: QueueAdapter? = null
    private var actionMode: ActionMode? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the started state.
     */
    private val addSongsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                // The picker activity is expected to have written the queue to SharedPrefs
                // already, so the list is reloaded from there rather than from the result intent.
                adapter?.submitList(sharedPrefs.getPlayingQueue())
            }
        }

    /**
     * Hilt fills this during super.onAttach, so it can be read in onAttach only after that call.
     */
    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var songDataSource: SongsDatasource
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val roomViewModel: RoomViewModel by activityViewModels()

    private fun addSongsToPlaylist(playlistId: Long, selectedSongs: List<Song>) {
        if (playlistId != -1L) {
            roomViewModel.addSongsToPlaylist(selectedSongs, playlistId)
            Toast.makeText(context, "Songs added to playlist", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "Invalid playlist ID", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fixed size lets RecyclerView skip remeasuring the list when items change but its own bounds
     * stay the same.
     */
    private fun initRecyclerView() {
        binding.recyclerViewQueue.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Passes the new order, and the result of Utils.findMediaItem for the current song, to the
     * view model so the player's media items match the list shown.
     */
    private fun resetMediaItemList(
        queueSongsList: List<Song>,
        checkMediaItem: Pair<Boolean, Int>
    ) {
        viewModel.resetMediaItemList(queueSongsList, checkMediaItem)
    }

    private fun getQueueSongsPref() = sharedPrefs.getPlayingQueue()

    /**
     * Reads SharedPrefs, not the adapter, so it reflects the stored queue even when no adapter
     * exists.
     */
    private fun setEmptyViewVisibility() {
        if (sharedPrefs.getPlayingQueue().isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerViewQueue.visibility = View.GONE
            binding.totalDuration.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerViewQueue.visibility = View.VISIBLE
            binding.totalDuration.visibility = View.VISIBLE
        }
    }

    /**
     * With an empty list nothing is built, so no touch helper is attached and adapter stays null.
     */
    private fun setUpSongsAdapter(songs: List<Song>) {
        if (songs.isNotEmpty()) {
            adapter = QueueAdapter(
                context = requireContext(),
                callbackOptionSong = this,
                songsParam = songs,
                viewModel = viewModel,
                sharedPrefs = sharedPrefs,
                queueSongDelete = { song, _ ->
                    Log.d("QueueMusicBottomSheet", "onItemDeleteClicked: $song")
                    PlayerService.listOfSongsToDelete?.add(song)
                    PlayerService.originalSongsListDeleteFragment = adapter?.getSongs()
                    MusicUtil.deleteSong(
                        PlayerService.originalSongsListDeleteFragment!!.toMutableList(),
                        viewModel,
                        sharedPrefs,
                        requireContext(),
                        PlayScreenFragment.onIsPlayingState
                    )
                    adapter?.let { queueSongsList = it.getSongs().toMutableList() }
                    queueSongsList.remove(song)
                    adapter?.submitList(queueSongsList)
                    updateTotalDuration()

                    if (queueSongsList.isEmpty()) {
                        sharedPrefs.setClearQueueState(true)
                        sharedPrefs.savePlayingQueue(listOf())
                        queueSongsList.clear()
                        adapter?.submitList(listOf())
                        viewModel.clearMediaController()
                        PlayScreenFragment.refreshCurrentSongAdapter.postValue(true)
                        PlayScreenFragment.currentMediaId = null
                        Preferences().setClearQueue(requireContext(),true)
                        Preferences().setMiniPlayerState(requireContext(), true)
                        dismiss()
                        viewModel.clearMediaController()
                        dialog?.dismiss()
                    }
                },
                swipeItem = { startPosition->
                    checkPosFirstLast=startPosition
                }, draggedItemComplete = { _, _ ->
                    val queueSongsListPref = sharedPrefs.getPlayingQueue().toMutableList()
                    adapter?.let { sharedPrefs.savePlayingQueue(it.getSongs()) }
                    resetMediaItemList(
                        queueSongsListPref,
                        Utils.findMediaItem(queueSongsListPref, PlayScreenFragment.currentMediaId!!)
                    )
                    PlayScreenFragment.updatePager2.postValue(true)
                }
            )

            binding.recyclerViewQueue.adapter = adapter
            adapter?.setOnItemLongClickListener(this)
            adapter?.setOnClickListener(this)

            // Setup item touch helper for drag and drop
            val touchHelper = ItemTouchHelper(RecyclerRowMoveCallBack(adapter!!))
            touchHelper.attachToRecyclerView(binding.recyclerViewQueue)

            //set up touch helpers
            adapter?.setTouchHelper(touchHelper)
        }
    }

    private fun showPopupOption() {
        val popup = PopupMenu(requireContext(), binding.moreMenu)
        popup.menuInflater.inflate(R.menu.menu_queue_action, popup.menu)

        try {
            // Scans PopupMenu's declared fields for mPopup and calls setForceShowIcon(true) on it
            // so the menu items show their icons; the loop stops at the first match.
            val fields = popup.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popup]
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon",
                        Boolean::class.javaPrimitiveType
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }

            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_save_queue -> {
                        // Once the new playlist exists, its id is looked up by name and the
                        // companion queueSongsList is added to it; the toast appears only when the
                        // lookup returns an id other than -1.
                        Utils.showCreatePlaylistDialog(
                            requireContext(),
                            viewLifecycleOwner.lifecycleScope,
                            roomViewModel,
                            onPlaylistCreated = { newPlaylist ->
                                lifecycleScope.launch {
                                    roomViewModel.fetchPlaylistIdByName(newPlaylist.playlistName)?.let { playlistId ->
                                        if (playlistId != -1L) {
                                            Utils.addSongsToPlaylist(
                                                requireContext(),
                                                queueSongsList,
                                                playlistId!!,
                                                roomViewModel,
                                                onSuccess = { },
                                                onFailure = { }
                                            )
                                            Toast.makeText(requireContext(),"${newPlaylist.playlistName} Save Queue Success",Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }

                            }
                        )

                        true
                    }
                    R.id.action_clear_queue -> {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.clear_play_queue))
                            .setMessage(getString(R.string.clear_play_queue_msg))
                            .setPositiveButton(
                                getString(R.string.clear)
                            ) { dialog, _ ->
                                sharedPrefs.setClearQueueState(true)
                                sharedPrefs.savePlayingQueue(listOf())
                                sharedPrefs.savePosition(-1)
                                queueSongsList.clear()
                                adapter?.submitList(listOf())
                                viewModel.clearMediaController()
                                PlayScreenFragment.refreshCurrentSongAdapter.postValue(true)
                                // Resetting the current media id to null means later code that
                                // force-unwraps it, such as the delete button and drag handler,
                                // must not run until a song plays again.
                                PlayScreenFragment.currentMediaId = null
                                PlayerService.originalSongsListPlayValue = null
                                Preferences().setClearQueue(requireContext(),true)
                                Preferences().setMiniPlayerState(requireContext(), true)
                                dismiss()
                                dialog.dismiss()

                            }
                            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                            .show()

                        true
                    }

                    else -> false
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        popup.show()
    }

    /**
     * Shows the delete button on the first selection, then passes the toggle to toggleSelection.
     */
    private fun toggleActionBar(position: Int, record: Song) {
        if (actionMode == null) {
            binding.deleteButton.visibility = View.VISIBLE
        }

        toggleSelection(position, record)

    }

    private fun toggleSelection(position: Int, record: Song) {
        adapter?.toggleSelection(position)
        val count: Int? = adapter?.selectedItemsCount()
        // Count 0 means the last selected row was just unselected, so the selection UI is hidden;
        // otherwise the label shows the plural string for the count, for example 3 gives the "3
        // songs" form from numberOfSongsAvailable.
        if (count == 0) {
            actionMode?.finish()
            binding.deleteButton.visibility = View.INVISIBLE
            binding.songCount.visibility = View.GONE
        } else {
            binding.songCount.visibility = View.VISIBLE
            val sTxt = resources.getQuantityString(
                R.plurals.numberOfSongsAvailable, count!!, count
            )
            binding.songCount.text = sTxt
            actionMode?.setTitle("$count " + requireContext().getString(R.string.m_selected))
            actionMode?.invalidate()
        }

    }

    private fun updateTotalDuration() {
        // Returns without changes when there is no adapter. Example: 3725000 ms becomes 3725 s,
        // which gives 1 hour, 2 minutes and 5 seconds, so the hours branch is used.
        val totalDurationSeconds = adapter?.getTotalDuration()?.div(1000) ?: return
        val hours = totalDurationSeconds / 3600
        val minutes = (totalDurationSeconds % 3600) / 60
        val seconds = totalDurationSeconds % 60

        val durationText = when {
            // The hours branch still prints minutes and seconds even when they are zero, for
            // example "1 hours 0 minutes 0 seconds" for exactly 3600 s.
            hours > 0 -> "$hours ${getString(R.string.hours)} $minutes ${getString(R.string.minutes)} $seconds ${getString(R.string.seconds)}"
            minutes > 0 -> "$minutes ${getString(R.string.minutes)} $seconds ${getString(R.string.seconds)}"
            else -> "$seconds ${getString(R.string.seconds)}"
        }
        binding.totalDuration.text = durationText
    }

    override fun clickItem(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                adapter?.submitList(sharedPrefs.getPlayingQueue())

            }
        }

    }

    override fun onAttach(context: Context) {
        // super.onAttach runs first so the injected sharedPrefs is ready before the queue is read.
        super.onAttach(context)
        // Reloads the shared companion list each time the sheet attaches, so it starts from the
        // stored queue and not from a previous sheet's edits.
        queueSongsList = getQueueSongsPref().toMutableList()
    }

    override fun onClickPlay(view: View, record: Song, recordingList: List<Song>, position: Int) {
        // While any row is selected, a tap toggles that row's selection instead of playing it; the
        // non-null assertion assumes an adapter exists whenever a row can be tapped.
        if (adapter?.selectedItemsCount()!! > 0) {
            toggleActionBar(position, record)
        } else {
            MusicUtil.clickToPlaySong(
                recordingList,
                position,
                viewModel,
                sharedPrefs
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = QueueBottomsheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The delete button sets resetViewpager, so the player screen's pager is refreshed only
        // after the queue was edited that way.
        if(PlayScreenFragment.resetViewpager==true) {
            PlayScreenFragment.updatePager2.postValue(true)
        }

    }

    override fun onItemClicked() {
        TODO("Not yet implemented")
    }

    override fun onItemDeleteClicked(
        view: View, record: Song, recordingList: List<Song>, position: Int
    ) {
    }

    override fun onItemLongClicked(
        view: View, record: Song, recordingList: List<Song>, position: Int
    ) {
        toggleActionBar(position, record)
    }

    override fun onOptionSelected(
        listSong: List<Song>, position: Int, song: Song, actionId: Int
    ) {
        when (actionId) {
            R.id.action_add -> {
                // The song and a zero folder-detail value are passed as arguments under the keys
                // BottomSheetAddTo reads, and the sheet is shown as a child of this one.
                val bottomSheetDialogFragment = BottomSheetAddTo()
                val bundle = Bundle()
                bundle.putParcelable("object_song_key", song)
                bundle.putInt("folder_detail_key", 0)
                bottomSheetDialogFragment.arguments = bundle
                bottomSheetDialogFragment.show(childFragmentManager, bottomSheetDialogFragment.tag)
            }

            R.id.action_delete -> {
            }

            R.id.action_share -> {
                requireContext().shareSong(song)
            }

            R.id.action_track_detail -> {
                val intent = Intent(requireContext(), EditTagActivity::class.java)
                intent.putExtra("object_song_key", song)
                startActivity(intent)
            }

            R.id.action_album -> {
                // Set before navigating, so the detail screen can tell it was opened from here;
                // the album and artist branches differ only in the type string and the id they
                // pass.
                AlbumArtistDetailFragment.checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(
                    findNavController(),
                    "album", song.albumId
                )
            }

            R.id.action_artist -> {
                AlbumArtistDetailFragment.checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(
                    findNavController(),
                    "artist", song.artistId
                )
            }

            R.id.action_set_as -> {

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Visibility is decided from SharedPrefs before the adapter is built, so the empty view
        // and the list never show together.
        setEmptyViewVisibility()
        initRecyclerView()
        val playingQueue = getQueueSongsPref()

        setUpSongsAdapter(playingQueue ?: emptyList())

        binding.deleteButton.setOnClickListener {
            binding.songCount.visibility = View.GONE
            adapter?.let { queueSongsList = it.getSongs().toMutableList() }
            // Indices are removed from highest to lowest so earlier removals do not shift later
            // ones. Example: with selected indices 1 and 3, index 3 goes first and index 1 still
            // points at the same song.
            val selectedSongsIndex = adapter?.getSelectedItemsIndex()?.sortedDescending()
            selectedSongsIndex?.forEach { songIndex ->
                // The currently playing song is never removed from the queue
                if (Utils.extractMediaNumber(PlayScreenFragment.currentMediaId!!) != queueSongsList[songIndex].mediaId.toLong()) {
                    queueSongsList.removeAt(songIndex)
                }
            }
            actionMode?.setTitle("")
            actionMode?.finish()
            adapter?.clearSelection()
            binding.deleteButton.visibility = View.INVISIBLE

            adapter?.submitList(queueSongsList)
            updateTotalDuration()
            // The trimmed list is saved and handed to the player, and resetViewpager is set so
            // that onDismiss later refreshes the player screen's pager.
            sharedPrefs.savePlayingQueue(queueSongsList)
            PlayScreenFragment.resetViewpager = true
            resetMediaItemList(queueSongsList, Utils.findMediaItem(queueSongsList, PlayScreenFragment.currentMediaId!!))
        }
        binding.imgButtonClose.setOnClickListener {
            dismiss()
        }
        binding.moreMenu.setOnClickListener {
            showPopupOption()
        }
        updateTotalDuration()

        // Tied to the view's lifecycle so the observer stops when the view is destroyed; a full
        // notify redraws every row, for example to update which row is marked as playing.
        PlayScreenFragment.refreshCurrentSongAdapter.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }

        binding.addToQueue.setOnClickListener {
            val intent = Intent(requireContext(), AddSongsToPlaylistActivity::class.java)
            // queueEx set to 1 is passed to the picker activity, and the result comes back through
            // addSongsLauncher.
            intent.putExtra("queueEx", 1)
            addSongsLauncher.launch(intent)
        }

    }

    companion object {
        const val TAG = "ModalBottomSheet"
        /**
         * Shared by all instances of the sheet and kept after it closes; onAttach, the delete
         * callback, the delete button and clear-queue each replace or empty it.
         */
        var queueSongsList: MutableList<Song> = mutableListOf()
        var checkPosFirstLast: Int? = null
    }
}
