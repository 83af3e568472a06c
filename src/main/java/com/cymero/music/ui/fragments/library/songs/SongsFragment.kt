/*
 * Shows the device's songs in a RecyclerView driven by SongsAdapterWithPaging and turns its
 * callbacks into playback, queue, selection and navigation actions. onCreateView builds the
 * adapter and the list view; onViewCreated then wires the parent LibraryFragment's selection
 * toolbar, starts the song fetch and feeds each emitted list to the adapter as a single
 * PagingData. A tap plays a song unless a selection exists; in that case taps and long presses
 * both go through toggle, which converts the paging index into the adapter's selection key.
 * Selection actions and single-song menu picks are dispatched by menu item id to MusicUtil and
 * Utils helpers.
 */
package com.cymero.music.ui.fragments.library.songs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.extensions.handleRingtonePermissionResult
import com.cymero.music.extensions.requestPermissionsForRingtone
import com.cymero.music.extensions.shareSong
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.EditTagActivity
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.library.LibraryFragment
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MultiSelectHelper
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val TAG = "SongListFragment"

/** Songs tab: every song of the device, a Play all / Shuffle header, tap to play, long press to select. */
@AndroidEntryPoint(Fragment::class)
class SongsFragment : Hilt_SongsFragment(), IClickListenerSongOption {

    /**
     * Filled by Hilt field injection during onAttach, so these are ready before onCreateView uses
     * them.
     */
    @Inject
    lateinit var sharedPrefs: SharedPrefs
    @Inject
    lateinit var songDataSource: SongsDatasource
    @Inject
    lateinit var playerService: PlayerService

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * their state.
     */
    private val viewModel: SongsSharedViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; onViewCreated and every callback assume it already exists.
     */
    private lateinit var songsAdapter: SongsAdapterWithPaging
    private lateinit var multiSelectHelper: MultiSelectHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The callbacks read songsAdapter only when a click happens, after this assignment has
        // completed.
        songsAdapter = SongsAdapterWithPaging(this, requireContext(),
            onItemClicked = { _, _, songs, position ->
                if (songsAdapter.selectedItemsCount() > 0) toggle(position)
                else MusicUtil.clickToPlaySong(songs, position, viewModel, sharedPrefs)
            },
            onItemLongClicked = { _, _, _, position -> toggle(position) },
            onDragCompletet = {},
            onPlayAllClick = {
                MusicUtil.onPlayAllClick(songsAdapter.getSongs(), sharedPrefs, viewModel)
                PlayScreenFragment.updatePager2.postValue(true)
            },
            onShuffleClick = { MusicUtil.onPlayShuffleClick(songsAdapter.getSongs().toMutableList(), sharedPrefs, viewModel) }
        )
        // The list is built in code; giving it an id lets the framework save and restore its
        // scroll state.
        return RecyclerView(requireContext()).apply {
            id = R.id.recyclerView
            layoutManager = LinearLayoutManager(context)
            adapter = songsAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless this fragment is a child of LibraryFragment.
        val library = parentFragment as LibraryFragment
        // Closing selection clears the adapter's marks and shows the library toolbar again; each
        // toolbar action runs on the selected songs in list order.
        multiSelectHelper = MultiSelectHelper(library.selectionToolbar, {
            songsAdapter.clearSelection()
            library.setToolbarVisibility(true)
        }) { itemId -> onSelectionAction(itemId, songsAdapter.getSelectedItemsWithSongs()) }
        viewModel.fetchSongs()
        // collectLatest cancels an unfinished submit when a newer list arrives, and collection
        // stops with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            // The paging diff counts no header row, so its moves would leave rows bound to old positions: rebind all.
            viewModel.songsSystem.collectLatest { songsAdapter.submitData(PagingData.from(it)); songsAdapter.notifyDataSetChanged() }
        }
        // Any signal rebinds every row, so the playing-track highlight and animation follow the
        // player.
        PlayScreenFragment.refreshCurrentSongAdapter.observe(viewLifecycleOwner) { songsAdapter.notifyDataSetChanged() }
        // Acts only on non-null values: it deletes the songs held in
        // PlayerService.originalSongsListDeleteFragment, if any, then calls
        // MusicUtil.clearDataValue on sharedViewModel.
        sharedViewModel.updatedDeleteData.observe(viewLifecycleOwner) {
            if (it != null) {
                PlayerService.originalSongsListDeleteFragment?.let { songs ->
                    MusicUtil.deleteSong(songs.toMutableList(), viewModel, sharedPrefs, requireContext(), PlayScreenFragment.onIsPlayingState)
                }
                MusicUtil.clearDataValue(sharedViewModel)
            }
        }
    }

    /** position is the paging index; the adapter counts the header too. */
    private fun toggle(position: Int) {
        // The first toggle opens selection mode and hides the library toolbar; later toggles only
        // flip one row.
        if (!multiSelectHelper.isInSelectionMode()) {
            multiSelectHelper.startSelection()
            (parentFragment as? LibraryFragment)?.setToolbarVisibility(false)
        }
        // Example: a long press on paging index 4 toggles adapter key 5. The count is read
        // afterwards, so it already includes this change.
        songsAdapter.toggleSelection(position + 1)
        multiSelectHelper.updateSelectionCount(songsAdapter.selectedItemsCount())
    }

    /**
     * Returns false when nothing is selected or the id is unknown, telling the helper the action
     * was not handled.
     */
    private fun onSelectionAction(itemId: Int, songs: List<Song>): Boolean {
        if (songs.isEmpty()) return false
        when (itemId) {
            R.id.action_play -> {
                // The selected songs become a new queue first, then playback starts at its first
                // song.
                MusicUtil.addListSongToNewQueue(sharedPrefs, songs.toMutableList(), viewModel, requireContext())
                MusicUtil.clickToPlaySong(songs, 0, viewModel, sharedPrefs)
            }
            R.id.action_add_playlist -> BottomSheetAddTo().apply {
                // Copying into an ArrayList gives bundleOf a Serializable list type.
                arguments = bundleOf("object_song_key" to ArrayList(songs), "folder_detail_key" to 1)
            }.show(childFragmentManager, null)
            R.id.action_delete -> MusicUtil.multipleDeleteSongs(songs, requireActivity(), sharedPrefs.playingQueue, sharedViewModel, songDataSource)
            else -> return false
        }
        return true
    }

    override fun clickItem(position: Int) {}

    /**
     * Handles one song's options menu; listSong is the adapter's loaded list and position is the
     * song's paging index.
     */
    override fun onOptionSelected(listSong: List<Song>, position: Int, song: Song, actionId: Int) {
        when (actionId) {
            R.id.action_play_next -> MusicUtil.addSongToNextPlay(sharedPrefs.playingQueue.toMutableList(), PlayScreenFragment.currentMediaId, song, sharedPrefs, viewModel, requireContext())
            R.id.action_add_to_queue -> MusicUtil.addSongToQueue(sharedPrefs, song, viewModel, requireContext()) {
                Toast.makeText(context, "Song is already added to queue", Toast.LENGTH_SHORT).show()
            }
            R.id.action_add -> Utils.showAddToBottomSheet(childFragmentManager, song, 0)
            R.id.action_delete -> MusicUtil.multipleDeleteSongs(song, requireActivity(), listSong, sharedViewModel, songDataSource)
            R.id.action_share -> requireActivity().shareSong(song)
            R.id.action_track_detail -> startActivity(Intent(requireContext(), EditTagActivity::class.java).putExtra("object_song_key", song))
            // The album and artist actions both set AlbumArtistDetailFragment.checkTypeOfScreen to
            // true before navigating with the song's albumId or artistId.
            R.id.action_album -> { AlbumArtistDetailFragment.checkTypeOfScreen = true; Utils.navigateToAlbumArtistDetail(findNavController(), "album", song.albumId) }
            R.id.action_artist -> { AlbumArtistDetailFragment.checkTypeOfScreen = true; Utils.navigateToAlbumArtistDetail(findNavController(), "artist", song.artistId) }
            // The song is stored before the permission request because onRequestPermissionsResult
            // gets no song and reads it back from PlayScreenFragment.selectedSong.
            R.id.action_set_as -> { PlayScreenFragment.selectedSong = song; requestPermissionsForRingtone(song) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Does nothing when PlayScreenFragment.selectedSong is null.
        PlayScreenFragment.selectedSong?.let { handleRingtonePermissionResult(requestCode, grantResults, it) }
    }
}
