/*
 * Shows the library's albums in a two-column grid or a one-column list, loading them through the
 * activity-scoped SongsSharedViewModel and rendering them with AlbumsAdapter. onAttach asks the
 * view model to fetch albums in the saved sort order, and onViewCreated builds the adapter before
 * starting the observers. Those observers feed each non-empty album list into the adapter and show
 * the empty view otherwise. A long press starts a MultiSelectHelper on the parent
 * LibraryFragment's selection toolbar, whose menu plays, adds to a playlist or deletes all songs
 * of the selected albums. Deletion is split into two steps linked by
 * PlayerService.originalSongsListDeleteFragment, and a tap opens the album detail screen with a
 * shared artwork transition.
 */
package com.cymero.music.ui.fragments.library.albums

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.Album
import com.cymero.music.databinding.FragmentAlbumsBinding
import com.cymero.music.interfaces.IClickListener
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.library.LibraryFragment
import com.cymero.music.ui.fragments.library.LibraryFragmentDirections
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

private const val TAG = "AlbumsFragment"

@AndroidEntryPoint(Fragment::class)
class AlbumsFragment : Hilt_AlbumsFragment(), IClickListener<Album>, AlbumsAdapter.OnItemLongClickListener {

    /**
     * Scoped to the activity, so the album list and view mode are shared with other fragments of
     * the same activity.
     */
    private val viewModel: SongsSharedViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAlbumsBinding? = null

    private var shouldChangeViewMode: Boolean = false

    lateinit var albumsAdapter: AlbumsAdapter
    private lateinit var multiSelectHelper: MultiSelectHelper
    private val sharedViewModel: SharedViewModel by activityViewModels()

    @Inject
    lateinit var songDataSource: SongsDatasource
    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlbumsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until the parent container is about to draw, so shared
        // elements exist before animating. The listener removes itself, so it runs once.
        postponeEnterTransition()
        // The view must already have a ViewGroup parent; the cast throws otherwise.
        val parentView = requireView().parent as ViewGroup
        parentView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                parentView.viewTreeObserver.removeOnPreDrawListener(this)
                startPostponedEnterTransition()
                return true
            }
        })
        // LiveData delivers only once the view lifecycle reaches STARTED, after this method
        // returns, so albumsAdapter is set up below before the first callback. A null value would
        // throw at the non-null assertion.
        viewModel.isNormalView.observe(viewLifecycleOwner) { isNormal ->
            changeViewMode(isNormal!!)
        }
        initAlbumsRecyclerView()
        initObservers()
        setImageEmptyBasedOnTheme()
        observeEvent()
        Log.d("testFragment", "On create: AlbumsFragment")
    }

    private fun initAlbumsRecyclerView() {
        // Writes the companion field shared by all instances; the adapter and layout manager are
        // then created in that mode.
        isNormalView = Preferences().getNormalView(requireContext())
        // The adapter starts empty; albums arrive from the flow collected in initObservers.
        albumsAdapter = AlbumsAdapter(
            this,
            requireContext(),
            ArrayList(),
            isNormalView
        ) { album, isSelected ->
            if (this::multiSelectHelper.isInitialized) {
                // The callback ignores its arguments and reads the count from the adapter. The
                // helper is assigned only at the end of this method, so the guard skips callbacks
                // that come before then.
                multiSelectHelper.updateSelectionCount(
                    albumsAdapter.getSelectedAlbums().size
                )
            }
        }
        binding.artistsRecyclerView.apply {
            layoutManager =
                if (isNormalView) GridLayoutManager(context, 2) else GridLayoutManager(context, 1)
            setHasFixedSize(true)
            adapter = albumsAdapter
        }
        // onItemLongClicked uses multiSelectHelper, which setMultiSelector assigns on the next
        // line.
        albumsAdapter.setOnItemLongClickListener(this@AlbumsFragment)
        setMultiSelector()
    }

    private fun initObservers() {
        // On each refresh signal from the player screen, this recomputes the selection count and
        // rebinds all rows.
        PlayScreenFragment.refreshCurrentSongAdapter.observe(viewLifecycleOwner) {
            if (::albumsAdapter.isInitialized) {
                multiSelectHelper.updateSelectionCount(
                    albumsAdapter.getSelectedAlbums().size
                )
                albumsAdapter.notifyDataSetChanged()
            }
        }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // collectLatest drops work on an older list when a newer one arrives. An empty emission
        // only shows the empty view and leaves the previous albums in the hidden adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.albums.collectLatest { albums ->
                Log.d(TAG, "albumsFlow: ${albums.size}")
                if (albums.isNotEmpty()) {
                    // Passing a copy meets updateAlbums's requirement that its argument is not the
                    // adapter's own list.
                    albumsAdapter.updateAlbums(albums.toMutableList())
                    showEmptyView(false)
                } else {
                    showEmptyView(true)
                }
            }
        }
    }

    private fun observeEvent() {
        // A non-null value triggers deleteSong with the songs stored by deleteSelectedAlbums, and
        // then the value is handed to MusicUtil.clearDataValue.
        sharedViewModel.updatedDeleteData.observe(viewLifecycleOwner) {
            if (it != null) {
                deleteSong()
                MusicUtil.clearDataValue(sharedViewModel)
            }
        }
    }

    private fun setImageEmptyBasedOnTheme() {
        // Both green themes use the green empty image; all other themes, including unknown ones,
        // use the default.
        val imgId: Int = when (Preferences().getTheme(requireContext())) {
            "green_light" -> R.drawable.empty_green
            "green_dark" -> R.drawable.empty_green

            else -> R.drawable.empty_song
        }
        binding.emptyImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                imgId
            )
        )
    }


    private fun setMultiSelector() {
        // Requires the parent fragment to be a LibraryFragment, or the hard cast throws. The first
        // lambda runs when selection ends, clearing the adapter and showing the library toolbar
        // again. The second handles menu items and returns true only for the three actions it
        // knows.
        multiSelectHelper = MultiSelectHelper(
            (parentFragment as LibraryFragment).selectionToolbar,
            {
                albumsAdapter.clearSelection()
                (parentFragment as? LibraryFragment)?.setToolbarVisibility(true)
            },
            { itemId ->
                when (itemId) {
                    R.id.action_delete -> {
                        deleteSelectedAlbums()
                        true
                    }
                    R.id.action_add_playlist -> {
                        addAlbumToPlaylist()
                        true
                    }
                    R.id.action_play -> {
                        addAlbumToQueue()
                        true
                    }
                    else -> false
                }
            }
        ).apply {
            setupMenu(R.menu.selection_menu)
        }
    }


    /**
     * Gathers the songs of every selected album in selection order; for example, albums with 3 and
     * 5 songs give 8 songs. These are passed to the bottom sheet with a source marker. With
     * nothing selected it does nothing and selection mode stays on.
     */
    private fun addAlbumToPlaylist() {
        val addToPlaylistBottomSheet = BottomSheetAddTo()
        val selectedAlbums = albumsAdapter.getSelectedAlbums()

        if (selectedAlbums.isNotEmpty()) {
            val allSongs = mutableListOf<Song>()
            selectedAlbums.forEach { album ->
                allSongs.addAll(songDataSource.getSongsForAlbum(album.id))
            }

            val args = Bundle().apply {
                putParcelableArrayList("object_song_key", ArrayList(allSongs))  // Transfer the entire list
                putInt("folder_detail_key", 1)  // Identify the call source
            }
            addToPlaylistBottomSheet.arguments = args
            addToPlaylistBottomSheet.show(
                childFragmentManager,
                addToPlaylistBottomSheet.tag
            )
            // Selection ends after the sheet is shown; the sheet's arguments hold a separate list
            // of the songs.
            albumsAdapter.clearSelection()
            multiSelectHelper.finishSelection()

            Log.d("addAlbumToPlaylist", "Songs in all selected albums: $allSongs")
        }
    }

    private fun addAlbumToQueue() {
        // If the selected albums have no songs, allSongs stays empty, nothing plays and selection
        // mode stays on.
        val selectedAlbums = albumsAdapter.getSelectedAlbums()
        val allSongs = mutableListOf<Song>()
        selectedAlbums.forEach { album ->
            allSongs.addAll(songDataSource.getSongsForAlbum(album.id))
        }

        if (allSongs.isNotEmpty()) {
            // The combined list goes to a new queue, and playback starts at index 0, the first
            // song of the first selected album.
            MusicUtil.addListSongToNewQueue(sharedPrefs, allSongs, viewModel, requireContext())
            MusicUtil.clickToPlaySong(allSongs, 0, viewModel, sharedPrefs)
            albumsAdapter.clearSelection()
            multiSelectHelper.finishSelection()
        }
    }

    private fun deleteSelectedAlbums() {
        val selectedAlbums = albumsAdapter.getSelectedAlbums()
        if (selectedAlbums.isNotEmpty()) {
            // Runs in the fragment's lifecycle scope rather than the view's, so it is tied to the
            // fragment instance.
            lifecycleScope.launch {
                val allSongs = mutableListOf<Song>()
                selectedAlbums.forEach { album ->
                    allSongs.addAll(songDataSource.getSongsForAlbum(album.id))
                }

                // Stored before the delete request, so deleteSong can read the same list when the
                // shared view model later reports the delete update.
                PlayerService.originalSongsListDeleteFragment = allSongs
                MusicUtil.multipleDeleteSongs(
                    allSongs, requireActivity(), sharedPrefs.playingQueue, sharedViewModel,
                    songDataSource
                )

                albumsAdapter.clearSelection()
                multiSelectHelper.finishSelection()
            }
        }
    }

    private fun deleteSong() {
        // Does nothing if no list has been stored; the stored list is copied before being passed
        // on.
        val songToBeDeleted = PlayerService.originalSongsListDeleteFragment
        if (songToBeDeleted != null) {
            MusicUtil.deleteSong(
                songToBeDeleted.toMutableList(),
                viewModel, sharedPrefs, requireContext(), PlayScreenFragment.onIsPlayingState
            )
        }
    }


    /**
     * Exactly one of the empty view and the album list is visible at a time.
     */
    fun showEmptyView(show: Boolean) {
        if (show) {
            binding.emptyView.visibility = View.VISIBLE
            binding.artistsRecyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.artistsRecyclerView.visibility = View.VISIBLE
        }
    }

    fun changeViewMode(isNormal: Boolean) {
        val context = requireContext()
        // Two columns for normal view and one for list view, matching initAlbumsRecyclerView.
        val newLayoutManager = if (isNormal) {
            GridLayoutManager(context, 2)
        } else {
            GridLayoutManager(context, 1)
        }

        binding.artistsRecyclerView.apply {
            layoutManager = newLayoutManager
        }

        // Update adapter's view mode
        albumsAdapter.setViewMode(isNormal)

        // Refresh the RecyclerView
        albumsAdapter.notifyDataSetChanged()
        // The mode is saved so initAlbumsRecyclerView starts in it next time.
        Preferences().setNormalView(context, isNormal)
        Log.d(TAG, "changeViewMode called with isNormal: $isNormal")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references, since the fragment can outlive its view.
        _binding = null
    }


    /**
     * Passes the album's fields to the detail screen with the type "Album". The transition name is
     * built from the album id and set both on the tapped image and in
     * AlbumArtistDetailFragment.albumId, so both ends use the same name; for example, id 42 gives
     * "album_transition_42".
     */
    override fun clickAlbum(t: Album, sharedImageView: ImageView, position: Int) {
        val action =
            LibraryFragmentDirections.actionNavigationLibraryToAlbumArtistDetailFragment(
                t.name,
                t.artist,
                t.sizeOfSongs,
                "Album",
                t.artworkUri.toString(),
                t.id

            )
        Log.d(TAG, "From Album to detail")
        AlbumArtistDetailFragment.posLeftRightCheck = position
        sharedImageView.transitionName = "album_transition_" + t.id
        val extras = FragmentNavigatorExtras(
            sharedImageView to "album_transition_" + t.id
        )

        AlbumArtistDetailFragment.albumId = "album_transition_" + t.id
        findNavController().navigate(action, extras)
        // Set after navigating, so coming back to this screen runs no reenter transition.
        reenterTransition = null

    }

    override fun clickItem(t: Album) {
        TODO("Not yet implemented")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Hilt injects sharedPrefs during super.onAttach, so it is read only after that call. A
        // title sort uses the album name, and any other saved sort falls back to the date added,
        // compared as text.
        val ascending = sharedPrefs.sortOrderAlbum
        val sortyBy = sharedPrefs.sortByAlbum
        if (sortyBy == SortBy.TITLE) {
            viewModel.fetchAlbums({ it.name }, ascending)
        } else
            viewModel.fetchAlbums({ it.dateAdded.toString() }, ascending)
    }

    companion object {
        /**
         * Shared by every instance of this fragment and written when the list is built.
         */
        var isNormalView = false
    }

    /**
     * By now the adapter has already put the pressed album in its set, so the first count includes
     * it. Selection mode and the hidden library toolbar are set only when not already in selection
     * mode. toggleSelection then keeps the album selected and fires the adapter callback, which
     * updates the count again.
     */
    override fun onItemLongClicked(view: View, album: Album, albumList: MutableList<Album>, position: Int) {
        if (!multiSelectHelper.isInSelectionMode()) {
            multiSelectHelper.startSelection()
            (parentFragment as? LibraryFragment)?.setToolbarVisibility(false)
        }

        multiSelectHelper.updateSelectionCount(
            albumsAdapter.getSelectedAlbums().size
        )
        albumsAdapter.toggleSelection(album, true)
    }
}
