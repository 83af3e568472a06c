/*
 * Shows the songs of one playlist chosen by navigation arguments, lets the user reorder, select,
 * play and delete them, and keeps the player queue in step when playback started from this list.
 * handleExtra observes the playlist's songs from RoomViewModel; the first non-empty emission
 * builds the adapter in setUpSongsAdapter, and later emissions are submitted to it. A drag saves
 * the new order through UpdateSongsSortOrderTask and, while trackSongPlayList is set, saves the
 * queue and rebuilds the player items. Selection mode runs through MultiSelectHelper, and
 * deletions go through SongsSharedViewModel or RoomViewModel. Because the adapter is lateinit and
 * built late, several callbacks check whether it exists first.
 */
package com.cymero.music.ui.fragments.playlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.FragmentAddPlaylistDetailsBinding
import com.cymero.music.extensions.handleRingtonePermissionResult
import com.cymero.music.extensions.requestPermissionsForRingtone
import com.cymero.music.extensions.shareAudioFiles
import com.cymero.music.extensions.shareSong
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.AddSongsToPlaylistActivity
import com.cymero.music.ui.activity.EditTagActivity
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.activity.adapter.PlayListDetailAdapter
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.playlist.util.RecyclerPlaylistDetailRowMoveCallBack
import com.cymero.music.ui.fragments.queue.modal.QueueMusicBottomSheet
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.AdsUtils
import com.cymero.music.utils.MultiSelectHelper
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddPlaylistDetailFragment : Hilt_AddPlaylistDetailFragment(), IClickListenerSongOption {

    companion object{
        /**
         * Shared by all instances. When it is true at onResume, handleExtra runs again and the
         * flag is cleared.
         */
        var statusAddNewSong = false
    }
    /**
     * Holds a value only between onCreateView and onDestroyView. Reading binding outside that
     * window throws through the !! below.
     */
    private var _binding: FragmentAddPlaylistDetailsBinding? = null

    private val binding get() = _binding!!

    /**
     * Built only in setUpSongsAdapter, and only for a non-empty list. Callers that can run before
     * that check ::playlistDetailAdapter.isInitialized.
     */
    private lateinit var playlistDetailAdapter: PlayListDetailAdapter
    @Inject lateinit var sharedPrefs: SharedPrefs
    @Inject lateinit var songDataSource: SongsDatasource
    /**
     * True after a tap starts playback from this list. While it is true, a drag saves the
     * reordered list as the playing queue and deletions update the queue. Adding songs and
     * destroying the view reset it.
     */
    private var trackSongPlayList = false
    internal val viewModel: SongsSharedViewModel by viewModels()
    private val roomViewModel: RoomViewModel by viewModels()
    /**
     * Stays -1 until handleExtra reads the arguments. The add-songs actions do nothing while it is
     * -1.
     */
    internal var playListID:Long = -1L
    /**
     * Set when the adapter is built from a non-empty list and on each later emission. The
     * delete-all path for fixed titles removes these songs.
     */
    private var oriList: List<Song> = emptyList()
    private val args:AddPlaylistDetailFragmentArgs by navArgs()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Sentinel passed to showDeleteAllConfirmationDialog to pick the delete-all branch.
     */
    private val deleteAllType = "deleteAll"
    private lateinit var multiSelectHelper: MultiSelectHelper
    private var actionMode: ActionMode? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts loading songs as soon as the fragment attaches, before any view exists.
        viewModel.fetchSongs()

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddPlaylistDetailsBinding.inflate(inflater,container,false)

        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cleared so that a recreated view does not keep mirroring edits into the playing queue.
        trackSongPlayList = false
        // Shows the bottom navigation again when leaving, if the shared LiveData holds a view.
        sharedViewModel.bottomNavigationView.value.let { bottomNavView ->
            if (bottomNavView!= null){
                (activity as MainActivity).showBottomNavigationView()
            }else{
                Log.d("DetailFolderFragment", "bottomNavView null ")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData observers registered here with viewLifecycleOwner deliver only once the view is
        // started. The adapter is therefore built after setMultiSelector has set
        // multiSelectHelper, which its callbacks use.
        handleBackPress()
        handleExtra()
        initToolBar()
        initRecyclerView()
        addSongToPlaylist()
        setMultiSelector()
        // The banner loads only when ads have not been removed.
        if (!sharedPrefs.isAdRemoved(requireContext())) AdsUtils.loadBottomBanner(requireActivity(), binding.bottomContainer, R.string.admob_banner_playlist)
        // Redraws every row when the play screen signals a change. This is skipped until the
        // adapter exists.
        PlayScreenFragment.refreshCurrentSongAdapter.observe(viewLifecycleOwner) {
            if (::playlistDetailAdapter.isInitialized) {
                playlistDetailAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.triggerReloadTabs()
        // Back press first leaves selection mode. Otherwise it pops the navigation stack, and it
        // finishes the activity when nothing can be popped. The interstitial check runs in both
        // cases. The callback is tied to the view lifecycle and is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (multiSelectHelper.isInSelectionMode()) {
                multiSelectHelper.finishSelection() // Exit selection mode first
                Log.d("ccccccccccc", "Exit selection mode first")
            } else {
                // Then handle normal back navigation
                if (findNavController().popBackStack().not()) {
                    requireActivity().finish()
                }
                Log.d("ccccccccccc", "Then handle normal back navigation")
            }
            controlInterstitial()
        }
        if (statusAddNewSong){
            handleExtra()
            statusAddNewSong = false
        }
    }

    /**
     * Navigates back from the toolbar and then shows the interstitial ad
     * */
    private fun handleBackPress() {
        binding.topAppBarAddPlaylist.setNavigationOnClickListener {
            findNavController().popBackStack()
            // Posting defers the interstitial until after the pop has been handled.
            binding.root.post {
                controlInterstitial()
            }
        }
    }
    /**
     * Shows an interstitial only while AdsUtils.firstOpen is true, and clears the flag first, so
     * one true flag yields at most one ad. requireActivity throws IllegalStateException when the
     * fragment is detached, and that exception is logged.
     */
    private fun controlInterstitial() {
        if (AdsUtils.firstOpen) {
            AdsUtils.firstOpen = false
            try {
                val activity = requireActivity() // Ensure the fragment is attached
                AdsUtils.showInterstitialAd(activity)
            } catch (e: IllegalStateException) {
                Log.e("hahahahahaah", "Activity is not available: ${e.message}")
            }
        }
    }
    private fun initRecyclerView() {
        binding.musicRV.apply {
            // The layout manager is set here, but the adapter is attached later in
            // setUpSongsAdapter.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }
    /**
     * Runs the sort-order update as a suspend call. The drag callback launches it in the view's
     * lifecycleScope, so it is cancelled if the view is destroyed.
     */
    private suspend fun updateSongsInBackground(songs: List<Song>) = UpdateSongsSortOrderTask(this, songs).execute()

    private fun initFields(songs:List<Song>) {
        val totalSongs = songs.size
        val totalDuration = formatDuration(playlistDetailAdapter.totalDuration)
    }

    private fun initToolBar() {
        binding.topAppBarAddPlaylist.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_short_by -> {
                    true
                }
                R.id.action_add -> {
                    // Opens the add-songs screen with this playlist id only after handleExtra has
                    // set a real id.
                    if (playListID != -1L) {
                        val intent = Intent(requireContext(), AddSongsToPlaylistActivity::class.java)
                        intent.putExtra("PLAYLIST_ID", playListID)
                        startActivity(intent)
                        trackSongPlayList = false
                    }
                    true
                }
                R.id.action_more -> {
                    showOptionMenu()
                    true
                }
                else -> false
            }
        }
    }

    private fun showOptionMenu() {
        // Anchors the popup to the toolbar's action_more item view.
        val anchorView = requireView().findViewById<View>(R.id.action_more)
        val popupMenu = PopupMenu(requireContext(), anchorView)
        popupMenu.menuInflater.inflate(R.menu.menu_playlist_detail_action_bar, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_select -> {
                    handleSelectAction()
                    true
                }
                R.id.action_add_to_playlist -> {
                    handleAddToPlaylist()
                    true
                }
                R.id.action_enqueue -> {
                    handleEnqueue()
                    true
                }
                R.id.action_delete -> {
                    handleDelete()
                    true
                }

                else -> false
            }
        }
        try {
            // Force the popup to show menu icons through the hidden helper
            val popupField = popupMenu.javaClass.declaredFields.find { it.name == "mPopup" }
            if (popupField != null) {
                popupField.isAccessible = true
                val menuPopupHelper = popupField.get(popupMenu)
                val classPopupHelper = Class.forName(menuPopupHelper?.javaClass?.name ?: "")
                val setForceShowIcon = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.java)
                setForceShowIcon.invoke(menuPopupHelper, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        popupMenu.show()
    }

    private fun handleSelectAction() {

    }

    private fun handleAddToPlaylist() {

    }

    private fun handleEnqueue() {
    }

    private fun handleDelete() {
        // Passing deleteAllType routes the confirmed dialog to deleteTracksFromPlayList.
        showDeleteAllConfirmationDialog(dataType = deleteAllType)
    }
    /**
     * Any dataType other than deleteAllType, including the default, deletes the selected tracks
     * instead.
     */
    private fun showDeleteAllConfirmationDialog(dataType: String = "") {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_record_playlist))
            .setNegativeButton(getString(R.string.cancel), null)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                if (dataType == deleteAllType){
                    deleteTracksFromPlayList()
                }else{
                    performDeleteSelectedTracks()
                }
            }
            .show()
    }
    private fun deleteTracksFromPlayList() {

        // The title is trimmed and compared with four exact English names. A match keeps the
        // playlist and removes only the songs in oriList. Any other title deletes the whole
        // playlist entity by id and title and navigates back.
        val currentTitle = binding.topAppBarAddPlaylist.title?.toString()?.trim()
        if (currentTitle in listOf("Favorites", "Recently Played", "Mostly Played", "Recently Added")) {
            roomViewModel.deleteSongInPlayList(oriList)
            // Clears the rows right away. The empty layout is not toggled here.
            if (::playlistDetailAdapter.isInitialized) playlistDetailAdapter.submitList(emptyList())
            binding.toolbar.visibility = View.VISIBLE
        }
        else{
            roomViewModel.deletePlaylists(listOf(PlaylistEntity(playListID, binding.topAppBarAddPlaylist.title.toString())))
            findNavController().popBackStack()
        }

    }
    private fun performDeleteSelectedTracks() {
        // Removes the songs currently selected in the adapter.
        roomViewModel.deleteSongInPlayList(playlistDetailAdapter.getSelectedItemsWithSongs())
        binding.toolbar.visibility = View.VISIBLE
    }
    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 3,725,000 ms becomes 3725
     * s, which is 1 h, 2 min and 5 s, or "01:02:05". Hours are not capped, so 100 hours prints as
     * "100:00:00".
     */
    private fun formatDuration(durationMs: Long): String {
        val seconds = durationMs / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)

    }
    private fun addSongToPlaylist(){
        // Same launch as the toolbar's add action, started from the in-page button.
        binding.btnAddSongs.setOnClickListener {
            if (playListID != -1L) {
                val intent = Intent(requireContext(), AddSongsToPlaylistActivity::class.java)
                intent.putExtra("PLAYLIST_ID", playListID)
                startActivity(intent)
                trackSongPlayList = false
            }
        }
    }
    private fun handleExtra(){

        // Only the "PlayList" type is handled; any other type is just logged.
        when (args.extraType) {
            "PlayList" -> {
                // Returns early when the fragment is no longer added, so binding and
                // viewLifecycleOwner are not touched.
                if (!isAdded) return
                playListID = args.id
                val name = args.name
                // Hides the more menu when the playlist id is 1.
                binding.topAppBarAddPlaylist.menu?.findItem(R.id.action_more)?.isVisible = playListID != 1L
                binding.topAppBarAddPlaylist.title = name
                // Before the adapter exists, each emission goes to setUpSongsAdapter, which shows
                // the empty layout for an empty list. After that, emissions only refresh oriList
                // and the rows; an empty list clears the rows without showing the empty layout.
                roomViewModel.getSongsFromPlaylist(playListID).observe(viewLifecycleOwner) { songs ->
                    if(::playlistDetailAdapter.isInitialized){
                        oriList = songs
                        playlistDetailAdapter.submitList(songs)
                    }else{
                        setUpSongsAdapter(songs.ifEmpty { emptyList() })
                    }
                }
            }

            else -> {
                Log.d("ssssss", "Unknown extraType")
            }
        }
    }
    private fun setUpSongsAdapter(songs:List<Song>){

        // An empty list leaves the adapter unbuilt, so a later non-empty emission still reaches
        // this method.
        if (songs.isEmpty()){
            binding.musicRV.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        }else{
            oriList = songs
            binding.musicRV.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            playlistDetailAdapter = PlayListDetailAdapter(
                requireContext(),
                this,
                songs,
                swipeItem = { pos ->
                    QueueMusicBottomSheet.checkPosFirstLast = pos
                },
                draggedItemComplete = { _, updatedSongs, _ ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Saves the new order without blocking the UI thread.
                        updateSongsInBackground(updatedSongs)
                    }


                    if (trackSongPlayList) {
                        // Only when playback came from this list does the reordered list become
                        // the saved queue.
                        sharedPrefs.savePlayingQueue(updatedSongs)
                    }
                    PlayScreenFragment.resetViewpager = true
                    PlayScreenFragment.trackReorderPlaylistDrag = true
                    playlistDetailAdapter.submitList(updatedSongs)

                    PlayScreenFragment.updatedStatePreviousNextBtn.postValue(true)
                    PlayScreenFragment.currentMediaId?.let {
                        // songs here is the list the adapter was built with, not updatedSongs, so
                        // the current song is looked up in that creation-time list.
                        Utils.extractMediaNumber(it).let { pos ->
                            // The list the adapter was created with
                            val updatedSongsOfAdapter = songs

                            // Find the song with the given currentMediaId
                            val playedSong = updatedSongsOfAdapter.find { it.mediaId == PlayScreenFragment.currentMediaId }

                            // Only reset the media items when the reordered list matches the saved queue
                            if (updatedSongsOfAdapter.isNotEmpty()) {
                                if (playedSong!= null)
                                    // Player items are rebuilt only when the reordered list equals
                                    // the saved queue. That holds when the queue was saved just
                                    // above, or when it already matched. The current media id
                                    // picks the item to resume from.
                                    if (Utils.areSongListsEqual(updatedSongs, sharedPrefs.getPlayingQueue())) {

                                        // Rebuild the player items from the saved queue
                                        val queue = sharedPrefs.getPlayingQueue().toMutableList()
                                        viewModel.resetMediaItemList(queue, Utils.findMediaItem(queue, PlayScreenFragment.currentMediaId!!))
                                        PlayScreenFragment.updatePager2.postValue(true)
                                    }
                            }
                        }
                    }
                },
                onPlaylistClicked = { song, pos, adapterList ->
                    handlePlaylistClick(song, pos, adapterList)
                },
                onLongPressClickListener = { _,song, adapterList,pos ->
                    if (!multiSelectHelper.isInSelectionMode()) {
                        multiSelectHelper.startSelectionDetail()
                        binding.toolbar.visibility = View.GONE
                    }
                    playlistDetailAdapter.toggleSelections(song, true)
                    multiSelectHelper.updateSelectionCount(playlistDetailAdapter.getSelectSongs().size)
                },
                onPlayAllClick = {
                    MusicUtil.onPlayAllClick(songs,sharedPrefs,viewModel)
                },
                onShuffleClick = {
                    MusicUtil.onPlayShuffleClick(songs.toMutableList(),sharedPrefs,viewModel)
                },
                onSongsSelected = { song ,isSelectMode ->
                    if (this::multiSelectHelper.isInitialized) {
                        multiSelectHelper.updateSelectionCount(playlistDetailAdapter.getSelectSongs().size)
                    }
                },

                )
            binding.musicRV.adapter = playlistDetailAdapter
            initFields(songs)
            // The helper drives drag and swipe through the row-move callback, and the adapter also
            // receives it through setTouchHelper.
            val callback = RecyclerPlaylistDetailRowMoveCallBack(playlistDetailAdapter)
            val itemTouchHelper= ItemTouchHelper(callback)

            itemTouchHelper.attachToRecyclerView(binding.musicRV)
            playlistDetailAdapter.setTouchHelper(itemTouchHelper)
        }
    }

    /**
     * While any item is selected, a tap toggles that item's selection. Otherwise the tap plays
     * from the adapter's current songs at that position, marks playback as coming from this list,
     * and resets the queue state.
     */
    private fun handlePlaylistClick(song: Song, position: Int, recordingList: List<Song>) {
        if (playlistDetailAdapter.selectedItemsCount() > 0) {
            if (!multiSelectHelper.isInSelectionMode()) {
                multiSelectHelper.startSelectionDetail()
                binding.toolbar.visibility = View.GONE
            }
            playlistDetailAdapter.toggleSelections(song, true)
            multiSelectHelper.updateSelectionCount(playlistDetailAdapter.getSelectSongs().size)
        } else {
            trackSongPlayList = true
            MusicUtil.clickToPlaySong(playlistDetailAdapter.getSongs(),position,viewModel,sharedPrefs)
            MusicUtil.resetQueueState(sharedPrefs)
        }
    }

    override fun clickItem(position: Int) {
    }
    /**
     * Detail option bottom sheet
     * */
    override fun onOptionSelected(
        listSong: List<Song>,
        position: Int,
        song: Song,
        actionId: Int,
    ) {
        when (actionId) {
            R.id.action_play_next -> {
                // Add song to the next position
                val currentQueue = sharedPrefs.getPlayingQueue().toMutableList()
                MusicUtil.addSongToNextPlay(currentQueue, PlayScreenFragment.currentMediaId,song,sharedPrefs,viewModel,requireContext())
            }
            R.id.action_add_to_queue -> {
                // The lambda shows a toast when MusicUtil reports the song is already queued.
                MusicUtil.addSongToQueue(sharedPrefs,song,viewModel,context = requireContext(), showToast = {
                    Toast.makeText(context,"Song is already added to queue",Toast.LENGTH_SHORT).show()
                })
                Log.d("akhfgakmdfk", "Click add to queue")
            }
            R.id.action_detail_add_playlist -> {
                val bottomSheetDialogFragment = BottomSheetAddTo()
                val bundle = Bundle()
                // The song travels as a Parcelable under object_song_key, which BottomSheetAddTo
                // reads from its arguments.
                bundle.putParcelable("object_song_key", song)
                bundle.putInt("folder_detail_key", 0)
                bottomSheetDialogFragment.arguments = bundle
                // Show the dialog
                bottomSheetDialogFragment.show(
                    childFragmentManager, bottomSheetDialogFragment.tag
                )
            }
            R.id.action_detail_to_album ->{
                // The static flag is set before navigating so the detail screen can read it.
                AlbumArtistDetailFragment.checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(findNavController(), "album", song.albumId)
            }
            R.id.action_detail_to_artist ->{
                AlbumArtistDetailFragment.checkTypeOfScreen = true
                Utils.navigateToAlbumArtistDetail(findNavController(), "artist", song.artistId)
            }
            R.id.action_track_detail -> {
                val intent = Intent(requireContext(), EditTagActivity::class.java)
                intent.putExtra("object_song_key", song)
                startActivity(intent)
            }
            R.id.action_detail_set_ring_tone ->{
                // Stored statically so onRequestPermissionsResult can find the song after the
                // permission dialog returns.
                PlayScreenFragment.selectedSong = song

                requestPermissionsForRingtone(song)
            }
            R.id.action_detail_share ->{
                requireContext().shareSong(song)
            }
            R.id.action_detail_delete ->{
                // For the last remaining song, the list is cleared directly. If playback came from
                // this list, OnOptionSelectedHandler also runs with an empty list in the
                // fragment's lifecycleScope.
                if (playlistDetailAdapter.getList().size == 1 ){
                    if (trackSongPlayList){
                        viewModel.deleteSongsFromPlaylist(playListID, listOf(song.mediaUri.toString()))
                        playlistDetailAdapter.submitList(emptyList())
                        lifecycleScope.launch { OnOptionSelectedHandler(this@AddPlaylistDetailFragment)(emptyList()) }
                    } else{
                        viewModel.deleteSongsFromPlaylist(playListID, listOf(song.mediaUri.toString()))
                        playlistDetailAdapter.submitList(emptyList())
                    }
                } else{
                    // With other songs left, the song is recorded in PlayerService's static delete
                    // lists, with a copy of the current list, before performDeleteTracks runs.
                    PlayScreenFragment.selectedSong = song
                    PlayerService.listOfSongsToDelete?.add(song)
                    PlayerService.originalSongsListDeleteFragment = playlistDetailAdapter.getList().toMutableList()
                    performDeleteTracks(listOf(song))
                }

            }
        }
    }

    /**
     * Deletes by media URI. Because the caller has just set originalSongsListDeleteFragment,
     * MusicUtil.checkDeleteState then decides whether to leave the screen or only redraw the rows.
     */
    private fun performDeleteTracks(songsToDelete: List<Song>) {
        viewModel.deleteSongsFromPlaylist(playListID, MusicUtil.getMediaUriList(songsToDelete))
        if (PlayerService.originalSongsListDeleteFragment!= null){
            if(MusicUtil.checkDeleteState(playlistDetailAdapter.getSongs())){
                findNavController().popBackStack()
            } else{
                playlistDetailAdapter.notifyDataSetChanged()
            }
        }
    }
    private fun setMultiSelector(){
        // Exiting selection clears the adapter's selection and swaps the selection toolbar back
        // for the main one.
        multiSelectHelper = MultiSelectHelper(
            binding.selectionToolbar,
            onExitSelectionMode = {
                // Reset the selection state in the adapter when the selection mode is finished
                playlistDetailAdapter.clearSelection()

                multiSelectHelper.finishSelection()

                // Show the main toolbar and hide the selection toolbar UI
                binding.toolbar.visibility = View.VISIBLE
                binding.selectionToolbar.visibility = View.GONE
            },
            onActionItemClicked = { itemId ->
                when (itemId) {
                    R.id.action_share -> {
                        // Shares the selected songs' audio, then leaves selection mode.
                        requireContext().shareAudioFiles(playlistDetailAdapter.getSelectSongs())
                        playlistDetailAdapter.clearSelection() // Clear selection after share
                        multiSelectHelper.finishSelection()
                        true
                    }
                    R.id.action_delete -> {
                        // Deletion waits for confirmation in showDeleteConfirmationDialog.
                        showDeleteConfirmationDialog(playlistDetailAdapter.getSelectSongs())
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
    private fun showDeleteConfirmationDialog(songsToDelete:List<Song>) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_record_song))
            .setNegativeButton(getString(R.string.cancel),null)
            .setPositiveButton(getString(R.string.ok)){ _, _ ->
                deleteSongsFromPlaylist(songsToDelete)
            }
            .show()
    }
    private fun deleteSongsFromPlaylist(songsToDelete: List<Song>) {
        // The database match is by media URI string. The adapter list is then filtered with Song
        // equality, so the rows update before the observed LiveData emits again.
        val mDeleted = songsToDelete.map { it.mediaUri.toString() }
        viewModel.deleteSongsFromPlaylist(playListID, mDeleted)

        val updatedList = playlistDetailAdapter.getList().filter { it !in songsToDelete }
        playlistDetailAdapter.submitList(updatedList)
        // Playing from this playlist, the queue follows it (as a drag does).
        if (trackSongPlayList) lifecycleScope.launch { DeleteSongsFromPlaylistHandler(this@AddPlaylistDetailFragment)(updatedList) }

        // Clear the selection after the deletion
        playlistDetailAdapter.clearSelection()
        // Leaves selection mode after the deletion has been applied.
        multiSelectHelper.finishSelection()
    }
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        PlayScreenFragment.selectedSong?.let {
            handleRingtonePermissionResult(
                requestCode, grantResults,
                it
            )
        }
    }
}
