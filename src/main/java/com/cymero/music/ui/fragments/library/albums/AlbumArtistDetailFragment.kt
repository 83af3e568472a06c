/*
 * Shows the songs of one album, artist or genre and lets the user play, shuffle, drag to reorder,
 * multi-select to share or delete, and run per-song actions. onViewCreated sets up back and
 * toolbar handling and the list, then handleTypeScreen picks one of two paths. The first reads a
 * lowercase type and id from the raw arguments, and the header is built from loaded data. The
 * second reads capitalised types from navArgs and builds the header from the arguments. Each path
 * collects a view-model flow into an adapter builder that also fills originalListOfSongs, which
 * shuffle and deletion read. Deletion passes through PlayerService companion lists and is finished
 * when sharedViewModel.updatedDeleteData fires.
 */
package com.cymero.music.ui.fragments.library.albums

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.FragmentAlbumArtistDetailsBinding
import com.cymero.music.extensions.handleRingtonePermissionResult
import com.cymero.music.extensions.performDeleteTracks
import com.cymero.music.extensions.requestPermissionsForRingtone
import com.cymero.music.extensions.shareAudioFiles
import com.cymero.music.extensions.shareSong
import com.cymero.music.extensions.showConfirmDeleteDialog
import com.cymero.music.interfaces.IClickListener
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.EditTagActivity
import com.cymero.music.ui.activity.adapter.HeaderMusicInfo
import com.cymero.music.ui.activity.adapter.SongsDetailsAdapter
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.SortBottomSheetFragment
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The explicit Fragment argument and the generated Hilt_ superclass let Hilt inject songDataSource
 * and sharedPrefs when the fragment attaches, so those fields are ready by onCreateView but not in
 * the constructor.
 */
@AndroidEntryPoint(Fragment::class)
class AlbumArtistDetailFragment : Hilt_AlbumArtistDetailFragment(), IClickListener<Int>,
    IClickListenerSongOption, SongsDetailsAdapter.OnItemLongClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so view callbacks must not outlive the view.
     */
    private var _binding: FragmentAlbumArtistDetailsBinding? = null
    private val binding get() = _binding!!
    private var actionMode: ActionMode? = null
    /**
     * Holds the adapter position of the last tapped row, updated by the row-click callbacks of
     * both adapter builders.
     */
    private var posClick: Int = -1
    /**
     * Created in setMultiSelector at the end of onViewCreated. Adapter callbacks guard it with
     * isInitialized; back press, taps and long presses use it directly, since they only run after
     * onViewCreated returns.
     */
    private lateinit var multiSelectHelper: MultiSelectHelper

    /**
     * Activity-scoped, so its state outlives this fragment's view and is shared with other screens
     * of the same activity.
     */
    private val viewModel: SongsSharedViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Only handleExtra reads these typed arguments; handleTypeScreen reads the same bundle through
     * raw keys instead.
     */
    private val args: AlbumArtistDetailFragmentArgs by navArgs()

    /**
     * Both adapter builders force-unwrap this, so it must be set before the first list arrives.
     * handleExtra sets it from the arguments; on the lowercase path it is set from the loaded
     * details.
     */
    var headerMusicInfoValue: HeaderMusicInfo? = null
    /**
     * Copy of the last list delivered. The album adapter's list callback replaces it, shuffle
     * plays it, and the delete observer removes deleted songs from it before handing it back to
     * the adapter.
     */
    private var originalListOfSongs = mutableListOf<Song>()
    lateinit var songAdapter: SongsDetailsAdapter
    /**
     * Keeps the current helper so that each adapter rebuild can detach it before attaching a new
     * one; otherwise two helpers would both react to drags on the same RecyclerView.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    @Inject
    lateinit var songDataSource: SongsDatasource

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAlbumArtistDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is built with this fragment and its context, so the RecyclerView drops it
        // before the binding is released.
        binding.musicRV.adapter = null
        viewModel.clearOldList()

        super.onDestroyView()
        _binding = null
    }

    private fun toolBarAndNavigationBackPress() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view. Back first leaves
        // selection mode; otherwise it pops the stack, and finishes the activity when there is
        // nothing to pop. The interstitial check runs in both cases.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (multiSelectHelper.isInSelectionMode()) {
                multiSelectHelper.finishSelection()
            } else {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }

            controlInterstitial()
        }

        // The toolbar arrow pops without checking selection mode and ignores whether anything was
        // popped.
        binding.toolbarAlbumArtistDetail.setNavigationOnClickListener {
            findNavController().popBackStack()

            controlInterstitial()
        }

        // Returning true marks the item as handled; unknown ids return false so the toolbar can
        // pass them on.
        binding.toolbarAlbumArtistDetail.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_more -> {
                    showSortBottomSheet()
                    true
                }

                R.id.action_favorite -> {
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Takes the raw-argument path when the companion flag is set or the type is lowercase "album"
     * or "artist". For example, type "album" with id 42 calls collectAlbumDetails(42), and id -1
     * returns with no list and no header. A capitalised "Album" goes to handleExtra, unless the
     * flag is set, in which case it reaches the unknown-type log below.
     */
    private fun handleTypeScreen() {
        // checkTypeOfScreen is a companion flag, so it outlives this instance. It is set just
        // before navigating from the album or artist option, and reset here. Views whose arguments
        // carry the lowercase "album"/"artist" keys are read here; other views go through
        // handleExtra.
        val lowercaseType = arguments?.getString("typeOfExtra")
        if (checkTypeOfScreen || lowercaseType == "album" || lowercaseType == "artist") {
            // Reset at once, so the next arrival takes this path only if the flag is set again or
            // the type is lowercase.
            checkTypeOfScreen = false
            Log.d("albumArtisxx", "1111111111")
            val typeOfExtra = arguments?.getString("typeOfExtra")
            // Bundle.getLong gives 0 when the key is missing, so id is null only when there are no
            // arguments at all.
            val id = arguments?.getLong("id")

            if (id != null) {
                // An id of -1 means no item to show, and the screen stays empty.
                if (id.toInt() == -1) {
                    return
                }
                when (typeOfExtra) {
                    "album" -> {
                        collectAlbumDetails(id)
                    }
                    "artist" -> {
                        Log.d("albumArtisxx", "artist typeOfExtra: $typeOfExtra")
                        collectArtistDetails(id)
                    }
                    else -> {
                        Log.d("AlbumArtistDetailFragment", "Unknown typeOfExtra: $typeOfExtra")
                    }
                }
            } else {
                Log.d("AlbumArtistDetailFragment", "ID is null or invalid")
            }
        } else {
            handleExtra()
            Log.d("albumArtisxx", "22222222222")
        }
    }

    /**
     * Handles the capitalised types "Album", "Artist" and "Genres" from navArgs. A null or any
     * other type leaves the screen empty.
     */
    private fun handleExtra() {
        val typeOfExtra = args.typeOfExtra
        typeOfExtra?.let {
            when (typeOfExtra) {
                "Album" -> {
                    Log.d("albumxx", "Unknown typeOfExtra: eeeeee")
                    val albumId = args.id
                    val title = args.name
                    val artist = args.artist
                    val songCount = args.songSize
                    val artworkUriString = args.artworkUri

                    val uri = artworkUriString?.let { Uri.parse(it) }

                    // The header needs both strings; when either is missing headerMusicInfoValue
                    // keeps its earlier value.
                    if (artist != null && title != null) {
                        setupTitle(artist)
                        headerMusicInfoValue =
                            HeaderMusicInfo(
                                artist,
                                title,
                                songCount,
                                uri,
                                true,
                            )
                    }

                    // The album's songs are loaded only when a title came with the arguments.
                    title?.let { collectSongsAndSetAdapter(albumId) }
                }

                "Artist" -> {
                    Log.d("albumxx", "Artist Artist: $typeOfExtra")
                    val artistId = args.id
                    val artistName = args.name
                    // For artists, the artist argument holds the album-count text, which goes into
                    // the header's second slot.
                    val albumCount = args.artist
                    val songCount = args.songSize
                    // Unlike the album and genre branches, the artwork is read from the raw bundle
                    // key rather than args.artworkUri.
                    val artworkUriString = arguments?.getString("artworkUri")

                    val uri = artworkUriString?.let { Uri.parse(it) }

                    if (artistName != null && albumCount != null) {
                        setupTitle(artistName)
                        headerMusicInfoValue =
                            HeaderMusicInfo(
                                artistName,
                                albumCount,
                                songCount,
                                uri,
                                false,
                            )
                    }

                    // Unlike the album branch, songs load even when the header could not be built.
                    collectSongsArtistAndSetAdapter(artistId)
                }

                "Genres" -> {
                    val genreId = args.id
                    val genreName = args.name
                    val songCount = args.songSize
                    val artist = args.artist
                    val artworkUriString = args.artworkUri

                    val uri = artworkUriString?.let { Uri.parse(it) }

                    if (artist != null && genreName != null) {
                        setupTitle(genreName)
                        headerMusicInfoValue =
                            HeaderMusicInfo(
                                artist,
                                genreName,
                                songCount,
                                uri,
                                true,
                            )
                    }

                    // An id of 0 starts no load and no collection.
                    if (genreId != 0L) {
                        viewModel.getGenresDetailsById(genreId)
                        // The view's scope cancels collection when the view is destroyed.
                        // flowWithLifecycle collects only while resumed and restarts on each
                        // resume, distinctUntilChanged skips a rebuild for an equal value, and
                        // collectLatest abandons a rebuild when a newer value arrives.
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.gDetailWithSongs
                                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                                .distinctUntilChanged()
                                .collectLatest { genreWithSongs ->
                                    genreWithSongs?.let { setUpSongsAlbumArtistAdapter(it) }
                                }
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * The old list object is emptied before being replaced with a new copy, so any earlier
     * reference to it also becomes empty.
     */
    fun clearListValues(newSongs: List<Song>) {
        originalListOfSongs.clear()
        originalListOfSongs = newSongs.toMutableList()
    }

    fun setupTitle(text: String) {
        binding.toolbarAlbumArtistDetail.title = text
    }

    /**
     * Used by the typed album path. It differs from setUpSongsAlbumArtistAdapter only in that the
     * adapter's list callback updates originalListOfSongs and play-all turns shuffle off. Each
     * call builds a new adapter and a new drag helper.
     */
    fun setUpSongsAdapter(songs: List<Song>) {
        originalListOfSongs.clear()
        originalListOfSongs.addAll(songs)

        // The adapter gets its own mutable copy, so its edits do not change originalListOfSongs
        // directly.
        songAdapter = SongsDetailsAdapter(
            this,
            requireContext(),
            songs.toMutableList(),
            headerMusicInfoValue!!,
            { view, song, recordingList, position ->
                // Handle regular item click
                posClick = position
                handleOnItemClick(view, position, song, recordingList)
            },
            { songsUpDate ->
                lifecycleScope.launch {
                    // Copies the list the adapter reports back into originalListOfSongs, so
                    // shuffle and deletion see that version.
                    clearListValues(songsUpDate)
                }
            },
            {
                // Handle onPlayAll
                onPlayAllClick()
                // Shuffle mode is turned off in prefs after play-all queues the list; the other
                // builder leaves it as it is.
                sharedPrefs.disableShuffleMode()
            },
            {
                // Handle onShuffle
                onShuffleClick()
            },
            { _, _ ->
                // Selection changed: refresh the selected count
                if (::multiSelectHelper.isInitialized) {
                    multiSelectHelper.updateSelectionCount(songAdapter.getSelectSongs().size)
                }
            }
        )
        binding.musicRV.adapter = songAdapter

        songAdapter.setOnItemLongClickListener(this)

        //drag and drop items
        val touchHelperCallback: ItemTouchHelper.Callback =
            RecyclerRowMoveCallBack(songAdapter)

        //init helper
        val touchHelper = ItemTouchHelper(touchHelperCallback)
        // Detaching the old helper first keeps only one drag handler on the list.
        itemTouchHelper?.attachToRecyclerView(null)
        touchHelper.attachToRecyclerView(binding.musicRV) // setup with recycler view
        itemTouchHelper = touchHelper
        songAdapter.setTouchHelper(touchHelper)
    }

    /**
     * Used by the artist and genre paths. Its list callback is empty, so originalListOfSongs keeps
     * the order in which the songs were loaded.
     */
    fun setUpSongsAlbumArtistAdapter(songs: List<Song>) {
        originalListOfSongs.clear()
        originalListOfSongs.addAll(songs)

        songAdapter = SongsDetailsAdapter(
            this,
            requireContext(),
            songs.toMutableList(),
            headerMusicInfoValue!!,
            { view, song, recordingList, position ->
                // Handle regular item click
                posClick = position
                handleOnItemClick(view, position, song, recordingList)
            },
            { },
            {
                // Handle onPlayAll
                onPlayAllClick()
            },
            {
                // Handle onShuffle
                onShuffleClick()
            },
            { _, _ ->
                // Selection changed: refresh the selected count
                if (::multiSelectHelper.isInitialized) {
                    multiSelectHelper.updateSelectionCount(songAdapter.getSelectSongs().size)
                }
            }
        )
        binding.musicRV.adapter = songAdapter

        songAdapter.setOnItemLongClickListener(this)

        //drag and drop items
        val touchHelperCallback: ItemTouchHelper.Callback =
            RecyclerRowMoveCallBack(songAdapter)

        //init helper
        val touchHelper = ItemTouchHelper(touchHelperCallback)
        itemTouchHelper?.attachToRecyclerView(null)
        touchHelper.attachToRecyclerView(binding.musicRV) // setup with recycler view
        itemTouchHelper = touchHelper
        songAdapter.setTouchHelper(touchHelper)
    }

    /**
     * Reads the snapshot stored by the single-song delete action and passes a mutable copy on. It
     * does nothing if no snapshot was stored.
     */
    private fun deleteSong() {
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

    private fun handleOnItemClick(
        view: View,
        position: Int,
        record: Song,
        recordingList: List<Song>
    ) {
        // Once any row is selected, a tap changes the selection instead of playing. For example,
        // with 2 selected, tapping a third row enters selection mode if needed and shows a count
        // of 3.
        if (songAdapter.selectedItemsCount() > 0) {
            if (!multiSelectHelper.isInSelectionMode()) {
                multiSelectHelper.startSelectionDetail()
                binding.selectionToolbar.visibility = View.VISIBLE
                binding.toolbar.visibility = View.GONE
            }

            songAdapter.toggleSelections(record, true)
            multiSelectHelper.updateSelectionCount(songAdapter.getSelectSongs().size)
        } else {
            // Plays from the adapter's current order, so a dragged order is respected and the
            // position matches the tapped row.
            MusicUtil.clickToPlaySong(songAdapter.getSongs(), position, viewModel, sharedPrefs)
        }
    }

    private fun onPlayAllClick() {
        // Play-all uses the adapter's order, while shuffle uses originalListOfSongs.
        MusicUtil.onPlayAllClick(songAdapter.getSongs(), sharedPrefs, viewModel)
        PlayScreenFragment.updatePager2.postValue(true)
    }

    private fun onShuffleClick() {
        MusicUtil.onPlayShuffleClick(originalListOfSongs, sharedPrefs, viewModel)
    }

    private fun collectSongsAndSetAdapter(albumId: Long) {
        lifecycleScope.launch {
            viewModel.loadAlbumDetails(albumId)
            viewModel.albumWithSongs
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .distinctUntilChanged()
                .collectLatest { albumWithSongs ->
                    albumWithSongs?.let { setUpSongsAdapter(it.second) }
                }
        }
    }

    /**
     * AdsUtils.firstOpen is process-wide, so the ad shows at most once until something sets the
     * flag again. requireActivity throws IllegalStateException when the fragment is detached; that
     * case is logged and no ad is shown.
     */
    private fun controlInterstitial() {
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

    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menuInflater.inflate(R.menu.menu_action_bar, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_select -> true

                R.id.action_play_next -> true

                R.id.action_add_to_queue -> true

                R.id.action_add_playlist -> true

                R.id.action_short_by -> {
                    showSortBottomSheet()
                    true
                }

                else -> false
            }
        }

        // force the popup to show menu icons
        try {
            // PopupMenu does not expose its icon setting, so reflection finds the private mPopup
            // helper and calls its setForceShowIcon(true). Any failure is printed and the menu
            // still shows, without icons.
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popupMenu)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons =
                        classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        popupMenu.show()
    }

    private fun showSortPopupMenu(view: View) {
        val popupMenu = PopupMenu(requireContext(), view)
        // Each sort item maps to a criterion string passed to sortBy; unknown ids return false.
        popupMenu.menuInflater.inflate(R.menu.menu_sort_by, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_sort_by_title -> {
                    sortBy("title")
                    true
                }

                R.id.action_sort_by_artist -> {
                    sortBy("artist")
                    true
                }

                R.id.action_sort_by_album -> {
                    sortBy("album")
                    true
                }

                R.id.action_sort_by_duration -> {
                    sortBy("duration")
                    true
                }

                R.id.action_sort_by_date -> {
                    sortBy("date")
                    true
                }

                else -> false
            }
        }
        popupMenu.show()
    }

    private fun sortBy(criteria: String) {
        when (criteria) {
            "title" -> {
            }

            "artist" -> {
            }

            "album" -> {
            }

            "duration" -> {
            }

            "date" -> {
            }
        }
    }

    /**
     * Finishes the action mode when the count falls to 0. Otherwise the title shows the count
     * followed by the m_selected string, for example 3 and that text.
     */
    private fun toggleSelection(position: Int, record: Song) {
        songAdapter.toggleSelection(position)
        val count = songAdapter.selectedItemsCount()

        if (count == 0) {
            actionMode?.finish()
        } else {
            actionMode?.setTitle("$count ${getString(R.string.m_selected)}")
            actionMode?.invalidate()
        }
    }

    private fun showSortBottomSheet() {
        val bottomSheet = SortBottomSheetFragment()
        // Shown on the child fragment manager, so the sheet is tied to this fragment.
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    private fun initRecyclerView() {
        binding.musicRV.layoutManager = LinearLayoutManager(requireContext()).apply {

        }
        binding.musicRV.setHasFixedSize(false)
        binding.musicRV.isNestedScrollingEnabled = false
        // With no item animator, the frequent notifyDataSetChanged calls from observeEvent redraw
        // rows without change animations.
        binding.musicRV.itemAnimator = null
    }

    /**
     * The adapter exists only after the first list arrives, so both PlayScreenFragment observers
     * check that it is initialized before refreshing every row.
     */
    private fun observeEvent() {
        PlayScreenFragment.refreshCurrentSongAdapter.observe(viewLifecycleOwner) {
            if (::songAdapter.isInitialized) {
                songAdapter.notifyDataSetChanged()
            }
        }

        //refresh the list when the playing state changes
        PlayScreenFragment.statusPlayer.observe(viewLifecycleOwner) {
            if (::songAdapter.isInitialized) {
                songAdapter.notifyDataSetChanged()
            }
        }

        // LiveData replays its latest value to each new observer, so only non-null values are
        // handled. Each deleted song is removed from originalListOfSongs, the stored snapshot is
        // passed to deleteSong, and the adapter receives the trimmed list. If no songs remain, the
        // screen pops.
        sharedViewModel.updatedDeleteData.observe(viewLifecycleOwner) { deleted ->
            if (deleted != null) {
                // removeAll drops every element equal to any song in the pending list. The pending
                // list must be non-null here, or the !! throws.
                originalListOfSongs.removeAll(PlayerService.listOfSongsToDelete!!)
                deleteSong()
                songAdapter.updateMusicList(originalListOfSongs)

                if (songAdapter.getSongs().isEmpty()) {
                    findNavController().popBackStack()
                } else {
                    if (songAdapter.getSongs().isEmpty()) {
                        findNavController().popBackStack()
                    }
                }

                MusicUtil.clearDataValue(sharedViewModel)
            }
        }
    }

    /**
     * The load starts before collection. Each pair is split into header and songs, and a pair with
     * a null header is skipped.
     */
    private fun collectAlbumDetails(albumId: Long) {
        viewModel.loadAlbumDetails(albumId)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.albumWithSongs
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .distinctUntilChanged()
                .collectLatest { albumWithSongs ->
                    // Only an id came with the arguments: the collector sets the header from the loaded album.
                    albumWithSongs?.let { (header, songs) -> header?.let { AlbumDetailsCollector(this@AlbumArtistDetailFragment).emit(it to songs) } }
                }
        }
    }

    /**
     * Typed artist path: the header already came from the arguments, so only the songs (second)
     * are used.
     */
    private fun collectSongsArtistAndSetAdapter(artistId: Long) {
        viewModel.loadArtistSongsDetailById(artistId)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getArtistSongsDetail
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .distinctUntilChanged()
                .collectLatest { artistWithSongs ->
                    artistWithSongs?.let { setUpSongsAlbumArtistAdapter(it.second) }
                }
        }
    }

    /**
     * Lowercase artist path: only an id came with the arguments, so the header comes from the
     * loaded pair. Pairs with a null header are skipped.
     */
    private fun collectArtistDetails(artistId: Long) {
        viewModel.loadArtistSongsDetailById(artistId)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getArtistSongsDetail
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .distinctUntilChanged()
                .collectLatest { artistWithSongs ->
                    artistWithSongs?.let { (header, songs) -> header?.let { ArtistDetailsCollector(this@AlbumArtistDetailFragment).emit(it to songs) } }
                }
        }
    }

    companion object {
        var albumId: String? = null
        /**
         * Set true by the album and artist song options just before navigating, so the new
         * instance takes the raw-argument path in handleTypeScreen.
         */
        var checkTypeOfScreen: Boolean = false
        var posLeftRightCheck = 0
    }

    override fun clickAlbum(id: Int, sharedImageView: ImageView, position: Int) {
    }

    override fun clickItem(position: Int) {
    }

    /**
     * The helper drives the selection toolbar. Leaving selection mode clears the adapter's
     * selection and swaps back to the normal toolbar. Share and delete both clear the selection
     * and end selection mode once their action starts.
     */
    private fun setMultiSelector() {
        val toolbar = binding.selectionToolbar

        multiSelectHelper = MultiSelectHelper(
            toolbar,
            onExitSelectionMode = {
                songAdapter.clearSelection()
                multiSelectHelper.finishSelection()
                binding.toolbar.visibility = View.VISIBLE
                binding.selectionToolbar.visibility = View.GONE
            },
            onActionItemClicked = { actionId ->
                when (actionId) {
                    R.id.action_share -> {
                        requireContext().shareAudioFiles(songAdapter.getSelectSongs())
                        songAdapter.clearSelection()
                        multiSelectHelper.finishSelection()
                        true
                    }

                    R.id.action_delete -> {
                        // Delete the selected items
                        MusicUtil.multipleDeleteSongs(
                            songAdapter.getSelectSongs(),
                            requireActivity(),
                            songAdapter.getSongs(),
                            sharedViewModel,
                            songDataSource
                        )
                        songAdapter.clearSelection()
                        multiSelectHelper.finishSelection()
                        true
                    }

                    else -> false
                }
            }
        )
        multiSelectHelper.setupMenu(R.menu.selection_menu_detail)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from EditTagActivity or other screens.
        sharedViewModel.triggerReloadTabs()
    }

    /**
     * Order matters: initRecyclerView sets the layout manager before handleTypeScreen starts
     * loading, and setMultiSelector runs before any user input can reach the helper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //handle init
        toolBarAndNavigationBackPress()
        initRecyclerView()
        handleTypeScreen()
        observeEvent()

        setMultiSelector()
        // The bottom banner loads only while ads have not been removed.
        if (!sharedPrefs.isAdRemoved(requireContext())) AdsUtils.loadBottomBanner(requireActivity(), binding.bottomContainer, R.string.admob_banner_playlist)
    }

    override fun onItemLongClicked(
        view: View,
        record: Song,
        recordingList: List<Song>,
        position: Int
    ) {
        // A long press enters selection mode and swaps the toolbars if needed, then toggles the
        // pressed song and refreshes the count.
        if (!multiSelectHelper.isInSelectionMode()) {
            multiSelectHelper.startSelectionDetail()
            binding.selectionToolbar.visibility = View.VISIBLE
            binding.toolbar.visibility = View.GONE
        }

        songAdapter.toggleSelections(record, true)
        multiSelectHelper.updateSelectionCount(songAdapter.getSelectSongs().size)
    }

    override fun onOptionSelected(listSong: List<Song>, position: Int, song: Song, actionId: Int) {
        when (actionId) {
            R.id.action_play_next -> {
                val queue = sharedPrefs.playingQueue.toMutableList()
                // The current media id is passed as the index after which the song is queued.
                val currentIndex = PlayScreenFragment.currentMediaId

                MusicUtil.addSongToNextPlay(
                    queue,
                    currentIndex,
                    song,
                    sharedPrefs,
                    viewModel,
                    requireContext()
                )
            }

            R.id.action_add_to_queue -> {
                // Handle adding to queue
                MusicUtil.addSongToQueue(
                    sharedPrefs,
                    song,
                    viewModel,
                    requireContext()
                ) {
                    Toast.makeText(
                        context,
                        "Song is already added to queue", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.action_add -> {
                Utils.showAddToBottomSheet(childFragmentManager, song, 0)
            }

            // On confirm, the song is added to PlayerService's pending-delete list (skipped if
            // that list is null) and the adapter's list is stored as the snapshot, then the track
            // delete runs. When sharedViewModel reports the result, observeEvent removes the song
            // and calls deleteSong with that snapshot.
            R.id.action_delete -> {
                // Handle delete action
                requireContext().showConfirmDeleteDialog(
                    "Delete Song",
                    "This will remove the song permanently.",
                    onConfirm = {
                        PlayerService.typeOfScreenDelete = 2

                        PlayerService.listOfSongsToDelete?.add(song)
                        Log.d("observeEventDelete", "ALBUM_ARTIST_DETAIL_SONG_DELETE: list songs: ${PlayerService.listOfSongsToDelete?.size}")
                        PlayerService.originalSongsListDeleteFragment = songAdapter.getSongs()
                        requireActivity().performDeleteTracks(mutableListOf(song), songDataSource, sharedViewModel)
                    },
                    onCancel = {
                    }
                )
            }

            R.id.action_share -> {
                // Handle share action
                requireActivity().shareSong(song)
            }

            R.id.action_track_detail -> {
                // Handle track details action
                val intent = Intent(requireContext(), EditTagActivity::class.java)
                // EditTagActivity receives the song as a Parcelable extra, so Song must implement
                // Parcelable.
                intent.putExtra("object_song_key", song)
                startActivity(intent)
            }

            // The flag makes the new instance read the lowercase "album" type and id from its raw
            // arguments.
            R.id.action_album -> {
                // Handle navigation to album
                checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(
                    findNavController(),
                    "album",
                    song.albumId
                )
            }

            R.id.action_artist -> {
                // Handle navigation to artist
                checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(
                    findNavController(),
                    "artist",
                    song.artistId
                )
            }

            // The permission result callback gets only the code and grant results, so the song is
            // kept on PlayScreenFragment.selectedSong for onRequestPermissionsResult to read back.
            R.id.action_set_as -> {
                // Handle setting song as ringtone
                PlayScreenFragment.selectedSong = song
                requestPermissionsForRingtone(song)
            }
            else -> {
            }
        }
    }

    /**
     * Handles the result only when a song was stored by the set-as action; otherwise the result is
     * ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        PlayScreenFragment.selectedSong?.let {
            handleRingtonePermissionResult(
                requestCode,
                grantResults,
                it
            )
        }
    }

}
