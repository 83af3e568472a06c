/*
 * Shows the library's artist list and lets the user play, add to a playlist or delete every song
 * of the selected artists. On attach it asks the shared view model to fetch artists, sorted by the
 * saved preference. Once the view exists, it collects the view model's artist flow into the
 * RecyclerView adapter and toggles an empty view. Tapping an artist opens the album/artist detail
 * screen. A long press enters multi-select mode through MultiSelectHelper, whose toolbar actions
 * gather songs per selected artist from the datasource. Deletion stores the songs in
 * PlayerService's companion field, and a later non-null updatedDeleteData event reads that field
 * back in deleteSong.
 */
package com.cymero.music.ui.fragments.library.artists

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.Artist
import com.cymero.music.databinding.FragmentArtistsBinding
import com.cymero.music.interfaces.IClickListener
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.library.LibraryFragment
import com.cymero.music.ui.fragments.library.LibraryFragmentDirections
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MultiSelectHelper
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.SortBy
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ArtistsFragment :
    Hilt_ArtistsFragment(),
    IClickListener<Artist>,
    ArtistsAdapter.OnItemLongClickListener {
    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentArtistsBinding? = null
    /**
     * Scoped to the activity, so the artist flow and fetch results are shared with other fragments
     * of the same activity.
     */
    private val viewModel: SongsSharedViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Throws if read while no view exists, which is why showEmptyView checks isAdded and view
     * before touching it.
     */
    private val binding get() = _binding!!
    lateinit var adapter: ArtistsAdapter

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    /**
     * Created in setMultiSelector, which runs after the adapter is built; the adapter's selection
     * callback checks isInitialized for that gap.
     */
    private lateinit var multiSelectHelper: MultiSelectHelper
    @Inject
    lateinit var songDataSource: SongsDatasource

    override fun clickAlbum(
        t: Artist,
        sharedImageView: ImageView,
        pos: Int,
    ) {
        TODO("Not yet implemented")
    }

    override fun clickItem(t: Artist) {
        // The detail screen's type flag is set to false before navigating. The artistId is passed
        // as the id.
        AlbumArtistDetailFragment.checkTypeOfScreen = false
        // The artist name fills both name and artist, and typeOfExtra marks the request as an
        // artist rather than an album.
        val action = LibraryFragmentDirections.actionNavigationLibraryToAlbumArtistDetailFragment(
            name = t.artistName,
            artist = t.artistName,
            songSize = t.songsSize,
            typeOfExtra = "Artist",
            artworkUri = t.artworkUri.toString(),
            id = t.artistId
        )
        findNavController().navigate(action)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists, so the fetch starts early and its result arrives later
        // through artistsFlow in collectArtists.
        val sortOrder = sharedPrefs.sortOrderArtist
        // Only SortBy.TITLE sorts by name; any other saved value sorts by the text form of
        // dateAdded.
        when (sharedPrefs.sortByArtist) {
            SortBy.TITLE -> viewModel.fetchArtists({ it.artistName }, sortOrder)
            else -> viewModel.fetchArtists({ it.dateAdded.toString() }, sortOrder)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentArtistsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onItemLongClicked(
        view: View,
        artist: Artist,
        artistList: List<Artist>,
        position: Int,
    ) {
        // Only the first long press starts selection mode and hides the library toolbar; later
        // long presses just add to the current selection.
        if (!multiSelectHelper.isInSelectionMode()) {
            multiSelectHelper.startSelection()
            (parentFragment as? LibraryFragment)?.setToolbarVisibility(false)
        }
        adapter.toggleSelection(artist, true)
        // The toolbar count is recomputed from the adapter's selected list rather than kept as a
        // running total.
        multiSelectHelper.updateSelectionCount(adapter.getSelectedArtist().size)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        collectArtists()
        setImageEmptyBasedOnTheme()
        observeEvent()
        Log.d("testFragment", "On create: ArtistsFragment")
    }

    private fun observeEvent() {
        // Bound to the view lifecycle, so events arriving after onDestroyView are not handled. Any
        // non-null value, true or false, runs deleteSong and then calls clearDataValue on the
        // shared view model.
        sharedViewModel.updatedDeleteData.observe(viewLifecycleOwner) { isDeleted ->
            if (isDeleted != null) {
                deleteSong()
                MusicUtil.clearDataValue(sharedViewModel)
            }
        }
    }


    private fun setImageEmptyBasedOnTheme() {
        // Both green themes map to the same empty image, and every other theme string falls back
        // to the default drawable.
        val preferences = Preferences()
        val currentTheme = preferences.getTheme(requireContext())

        // Choose the appropriate drawable based on the current theme
        val emptyImageRes = when (currentTheme) {
            "green_light" -> R.drawable.empty_green
            "green_dark" -> R.drawable.empty_green
            else -> R.drawable.empty_song
        }

        // Load the drawable for the selected theme
        val drawable = ContextCompat.getDrawable(requireContext(), emptyImageRes)
        binding.emptyImage.setImageDrawable(drawable)
    }


    private fun addArtistListToQueue() {
        val selectedArtists = adapter.getSelectedArtist()
        val songsToAdd = mutableListOf<Song>()

        // Collect songs for all selected artists
        for (artist in selectedArtists) {
            // Songs are appended artist by artist in selection order, and duplicates are not
            // removed.
            val songs = songDataSource.getSongsForArtist(artist.artistId)
            songsToAdd.addAll(songs)
        }

        // Add the collected songs to the play queue if there are any
        if (songsToAdd.isNotEmpty()) {
            // The queue is replaced with the collected songs first, and then playback starts at
            // index 0, the first song of the first selected artist.
            MusicUtil.addListSongToNewQueue(sharedPrefs, songsToAdd, viewModel, requireContext())
            // Start playing from the first collected song
            MusicUtil.clickToPlaySong(songsToAdd, 0, viewModel, sharedPrefs)

            // Clear the selection and finish multi-selection mode
            adapter.clearSelection()
            // When no songs were found, this block is skipped, so the selection and the selection
            // mode stay active.
            multiSelectHelper.finishSelection()
        }
    }

    private fun addArtistToPlaylist() {
        val bottomSheetAddTo = BottomSheetAddTo()

        // Fetch the selected artists from the adapter
        val selectedArtists = adapter.getSelectedArtist()

        // Check if there are any selected artists
        if (selectedArtists.isNotEmpty()) {
            // The sheet is shown whenever at least one artist is selected, even if none of them
            // has any songs.
            val allSongs = mutableListOf<Song>()  // Combine songs from all selected artists

            // Iterate through selected artists and fetch songs for each artist
            for (artist in selectedArtists) {
                val songs = songDataSource.getSongsForArtist(artist.artistId) // Fetch songs for the artist using the artist id
                allSongs.addAll(songs)  // Add songs from this artist to the combined list
            }

            // Prepare arguments and pass all combined songs to the BottomSheet
            val bundle = Bundle().apply {
                putParcelableArrayList("object_song_key", ArrayList(allSongs))  // Pass the combined songs
                // The bottom sheet reads these two argument keys: the songs to add and an integer
                // flag set to 1.
                putInt("folder_detail_key", 1)
            }

            bottomSheetAddTo.arguments = bundle
            // Shown through childFragmentManager, so the sheet belongs to this fragment rather
            // than to the activity.
            bottomSheetAddTo.show(childFragmentManager, bottomSheetAddTo.tag) // Show BottomSheet

            // Clear the selection and finish selection mode
            adapter.clearSelection()
            multiSelectHelper.finishSelection()

            // Log the combined songs for debugging
            Log.d("addAlbumToPlaylist", "Songs in all selected albums: $allSongs")
        }
    }


    private fun setupRecyclerView() {
        // Starts with an empty list; collectArtists fills it once the flow emits.
        adapter = ArtistsAdapter(
            clickListener = this,
            context = requireContext(),
            artists = mutableListOf(),
            onArtistSelected = { artist, isSelected ->
                // Update the selection count when an item is selected or deselected
                if (::multiSelectHelper.isInitialized) {
                    multiSelectHelper.updateSelectionCount(adapter.getSelectedArtist().size)
                }
            },
        )
        binding.artistsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.artistsRecyclerView.adapter = adapter
        // Set the long click listener
        adapter.setOnItemLongClickListener(this)

        // Must run after the adapter is assigned, because the exit callback and the menu actions
        // use it.
        setMultiSelector()
    }

    private fun setMultiSelector() {
        multiSelectHelper =
            MultiSelectHelper(
                selectionToolbar = (parentFragment as LibraryFragment).selectionToolbar,
                onExitSelectionMode = {
                    adapter.clearSelection()
                    (parentFragment as? LibraryFragment)?.setToolbarVisibility(true)
                },
            ) { itemId: Int ->
                when (itemId) {
                    R.id.action_play -> {
                        addArtistListToQueue()
                        return@MultiSelectHelper true
                    }

                    R.id.action_add_playlist -> {
                        addArtistToPlaylist()
                        Log.d("testClickItem", "play in artist")
                        return@MultiSelectHelper true
                    }

                    R.id.action_delete -> {
                        deleteArtistFile()
                        Log.d("testClickItem", itemId.toString())
                        return@MultiSelectHelper true
                    }

                    else -> return@MultiSelectHelper false
                }
            }
        // Set menu items for the selection contextual toolbar
        multiSelectHelper.setupMenu(R.menu.selection_menu)
    }

    private fun deleteArtistFile() {
        val selectedArtists = adapter.getSelectedArtist()
        Log.d("deleteArtist","get selectedAlbums: " + selectedArtists)
        if (selectedArtists.isNotEmpty()) {
            // Launched on the fragment's lifecycleScope rather than the view's, so the work is
            // tied to the fragment instead of its view.
            lifecycleScope.launch {
                val songsToDelete = mutableListOf<Song>()
                for (album in selectedArtists) {
                    val songs = songDataSource.getSongsForArtist(album.artistId)
                    songsToDelete.addAll(songs)
                }
                // Pass the songs list to the service
                PlayerService.Companion.originalSongsListDeleteFragment = songsToDelete
                // Call delete function
                MusicUtil.multipleDeleteSongs(
                    songsToDelete, requireActivity(), sharedPrefs.playingQueue,
                    sharedViewModel, songDataSource
                )
                // Clear the selection after deletion
                adapter.clearSelection()
                // The selection is cleared right after multipleDeleteSongs is called, not after
                // the delete event has been handled.
                multiSelectHelper.finishSelection()
            }
        }
    }

    private fun deleteSong() {
        // Does nothing when no delete list was stored, for example when the event did not come
        // from deleteArtistFile.
        if (PlayerService.Companion.originalSongsListDeleteFragment != null) {
            val songList = PlayerService.Companion.originalSongsListDeleteFragment!!
            // A mutable copy is passed, together with PlayScreenFragment's current playing state.
            MusicUtil.deleteSong(songList.toMutableList(), viewModel, sharedPrefs, requireContext(), PlayScreenFragment.Companion.onIsPlayingState)
        }
    }

    private fun showEmptyView(show: Boolean) {
        // Guards against coroutine results that arrive after the view has been destroyed, when the
        // binding would throw.
        if (isAdded && view != null) {
            if (show) {
                binding.emptyView.visibility = View.VISIBLE
                binding.artistsRecyclerView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.artistsRecyclerView.visibility = View.VISIBLE
            }
        }
    }


    private fun collectArtists() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work on an older list as soon as a newer one is emitted. An
            // empty list only shows the empty view and leaves the adapter's previous items in
            // place; for example, going from 3 artists to 0 keeps those 3 items in the now-hidden
            // list.
            viewModel.artistsFlow.collectLatest { artists ->
                if (artists.isNotEmpty()) {
                    adapter.updateArtists(artists.toMutableList())
                    showEmptyView(false)
                } else {
                    showEmptyView(true)
                }
            }
        }
    }
}
