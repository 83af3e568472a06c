/*
 * Shows the device's music folders in a list and lets the user open, play, add to a playlist or
 * delete them. Folders are requested from the activity-scoped SongsSharedViewModel on attach, and
 * each emission of its folders flow rebuilds the adapter and the MultiSelectHelper that drives the
 * parent LibraryFragment's selection toolbar. A long click enters selection mode, and the
 * toolbar's menu actions gather every song of the selected folders through SongsDatasource, then
 * clear the selection. Deletion runs in two steps: the songs are stored in
 * PlayerService.originalSongsListDeleteFragment before the delete request, and when
 * SharedViewModel.updatedDeleteData later emits, that stored list is handed to
 * MusicUtil.deleteSong.
 */
package com.cymero.music.ui.fragments.folder

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.Folder
import com.cymero.music.databinding.FragmentFolderBinding
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.library.LibraryFragment
import com.cymero.music.ui.fragments.library.LibraryFragmentDirections
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MultiSelectHelper
import com.cymero.music.utils.MusicUtil
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FolderFragment : Hilt_FolderFragment(), FoldersAdapter.OnItemLongClickListener {

    /**
     * Activity-scoped, so the folder list and its sort state are shared with other fragments in
     * the same activity.
     */
    private val viewModel: SongsSharedViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    @Inject
    lateinit var songDataSource: SongsDatasource

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var songsDatasource: SongsDatasource

    private var _binding: FragmentFolderBinding? = null
    /**
     * Throws if read while _binding is null, so it is only valid after onCreateView has inflated
     * the layout.
     */
    private val binding get() = _binding!!

    lateinit var foldersAdapter: FoldersAdapter
    /**
     * Assigned only in setMultiSelector, which first runs on the first folders emission; the click
     * and long-click callbacks read it, so they rely on that emission having happened.
     */
    lateinit var multiSelectHelper: MultiSelectHelper
    private var actionMode: ActionMode? = null

    override fun onAttach(context: Context) {
        // Must come first, because the injection done in the super call provides the sharedPrefs
        // read on the next line.
        super.onAttach(context)
        viewModel.fetchFolders({ it.name }, sharedPrefs.getSortOrderFolder()) // Trigger data loading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before any adapter is attached, and the collection started
        // next is tied to the view lifecycle.
        initRecyclerView()
        sortAndDisplayFolders()
        observeEvent()

        Log.d("testFragment", "On create: FoldersFragment")
    }

    // Method to add all folders to the queue
    private fun addFolderToQueue() {
        val selectedList = foldersAdapter.selectedFolder
        val listOfFolderSong = mutableListOf<Song>()

        // Songs are appended folder by folder in selection order, e.g. folders holding 3 and 5
        // songs give an 8-song list with the first folder's songs first.
        for (folder in selectedList) {
            val songs = songDataSource.getSongsForFolder(folder.pathUri)
            listOfFolderSong.addAll(songs)
        }

        // With no songs found nothing happens, and selection mode stays open.
        if (listOfFolderSong.isNotEmpty()) {
            MusicUtil.addListSongToNewQueue(
                sharedPrefs,
                listOfFolderSong,
                viewModel,
                requireContext()
            )
            // Playback starts at index 0, the first song of the first selected folder, after the
            // list has replaced the queue.
            MusicUtil.clickToPlaySong(listOfFolderSong, 0, viewModel, sharedPrefs)
            foldersAdapter.clearSelection()
            multiSelectHelper.finishSelection()
        }
    }


    private fun addFolderToPlaylist() {
        val bottomAdd = BottomSheetAddTo()
        val selectedList = foldersAdapter.selectedFolder
        val listOfFolderSong = mutableListOf<Song>()
        // An empty selection shows no sheet and leaves selection mode active.
        if (selectedList.isNotEmpty()) {
            for (folder in selectedList) {
                listOfFolderSong.addAll(songsDatasource.getSongsForFolder(folder.pathUri))
            }
            val bundle = Bundle().apply {
                // The combined songs of all selected folders go to the sheet as a parcelable list
                // in its arguments.
                putParcelableArrayList("object_song_key", ArrayList(listOfFolderSong))
                putInt("folder_detail_key", 1)
            }
            bottomAdd.arguments = bundle
            bottomAdd.show(childFragmentManager, bottomAdd.tag)
            foldersAdapter.clearSelection()
            multiSelectHelper.finishSelection()
        }
    }

    private fun deleteFolder() {
        val selectedList = foldersAdapter.selectedFolder
        Log.d("deleteArtist", "get selectedAlbums: $selectedList")

        if (selectedList.isNotEmpty()) {
            // Runs in the fragment's lifecycleScope rather than the view's, and gathers the songs
            // inside the coroutine.
            lifecycleScope.launch {
                val listOfFolderSong = mutableListOf<Song>()
                for (folder in selectedList) {
                    listOfFolderSong.addAll(songsDatasource.getSongsForFolder(folder.pathUri))
                }
                // Stored before the delete request so that deleteSong can pick up the same list
                // when updatedDeleteData emits.
                PlayerService.originalSongsListDeleteFragment = listOfFolderSong
                MusicUtil.multipleDeleteSongs(
                    listOfFolderSong,
                    requireActivity(),
                    sharedPrefs.getPlayingQueue(),
                    sharedViewModel,
                    songDataSource
                )
                foldersAdapter.clearSelection()
                multiSelectHelper.finishSelection()
            }
        }
    }

    // Delete Logic

    private fun deleteSong() {
        // Null when no folder delete has been prepared, in which case nothing is removed.
        PlayerService.originalSongsListDeleteFragment?.let {
            MusicUtil.deleteSong(
                it.toMutableList(),
                viewModel,
                sharedPrefs,
                requireContext(),
                playingStatus = PlayScreenFragment.onIsPlayingState
            )
        }
    }

    private fun initRecyclerView() {
        // The list's own size does not change when the adapter's content changes.
        binding.foldersRecyclerView.setHasFixedSize(true)
        binding.foldersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun sortAndDisplayFolders() {
        sharedPrefs.getSortByFolder()
        sharedPrefs.getSortOrderFolder()

        // Each emission builds a fresh adapter, so any selection made in the previous adapter is
        // lost when new folder data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.folders.collect { folders ->
                setUpSongsAdapter(folders.toMutableList())
            }
        }
    }

    private fun setMultiSelector() {
        // A hard cast: this throws unless the fragment is hosted inside LibraryFragment, whereas
        // the callbacks below use a safe cast.
        val toolbar: MaterialToolbar = (parentFragment as LibraryFragment).selectionToolbar
        val multiSelectHelper = MultiSelectHelper(
            toolbar,
            onExitSelectionMode = {
                foldersAdapter.clearSelection()
                (parentFragment as? LibraryFragment)?.setToolbarVisibility(true)
            },
            onActionItemClicked = { itemId ->
                when (itemId) {
                    // Each handled action returns true to mark the menu item as consumed; unknown
                    // ids return false.
                    R.id.action_add_playlist -> {
                        addFolderToPlaylist()
                        true
                    }

                    R.id.action_play -> {
                        // Handle play action
                        addFolderToQueue()
                        true
                    }

                    R.id.action_delete -> {
                        deleteFolder()
                        true
                    }

                    else -> false
                }
            }
        )
        multiSelectHelper.setupMenu(R.menu.selection_menu)
        this.multiSelectHelper = multiSelectHelper
    }

    /**
     * Creates the adapter for the given folders; its selection callback pushes the adapter's
     * current selected count to the toolbar on every toggle.
     */
    internal fun setUpSongsAdapter(folders: MutableList<Folder>) {
        foldersAdapter = FoldersAdapter(
            context = requireContext(),
            folder = folders,
            onItemClicked = { path, name ->
                if (!multiSelectHelper.isInSelectionMode()) {
                    songsDatasource.getSongsForFolder(path)
                    val action =
                        LibraryFragmentDirections.actionNavigationFolderToDetailFolderFragment(
                            name,
                            path
                        )
                    // Opens the folder detail screen through the parent LibraryFragment's
                    // navigation graph, passing the folder name and path.
                    findNavController().navigate(action)
                }
            },
            onFolderSelected = { folder, isSelected ->
                val selectedFolder = foldersAdapter.selectedFolder
                val countSelected = selectedFolder.size
                multiSelectHelper.updateSelectionCount(countSelected)
            }
        )
        foldersAdapter.setOnItemLongClickListener(this)
        binding.foldersRecyclerView.adapter = foldersAdapter
        // Built after the adapter because its exit callback clears that adapter's selection; it is
        // rebuilt on every emission, and the callbacks pick up the newest one.
        setMultiSelector()
    }

    private fun observeEvent() {
        val updatedDeleteData = sharedViewModel.updatedDeleteData
        // A non-null value means the pending deletion should be applied; the value is then cleared
        // through MusicUtil.
        updatedDeleteData.observe(viewLifecycleOwner) { data ->
            data?.let {
                deleteSong()
                MusicUtil.clearDataValue(sharedViewModel)
            }
        }
    }

    override fun onItemLongClicked(
        view: View,
        folder: Folder,
        folderList: MutableList<Folder>,
        position: Int
    ) {
        // The first long click enters selection mode and hides the parent's normal toolbar in
        // favour of the selection toolbar.
        if (!multiSelectHelper.isInSelectionMode()) {
            multiSelectHelper.startSelection()
            (parentFragment as? LibraryFragment)?.setToolbarVisibility(false)
        }
        multiSelectHelper.updateSelectionCount(foldersAdapter.selectedFolder.size)
        // Passing true marks the long-clicked folder as selected in the adapter.
        foldersAdapter.toggleSelection(folder, true)
    }
}
