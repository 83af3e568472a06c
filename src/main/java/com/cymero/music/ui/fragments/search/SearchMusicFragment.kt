/*
 * Runs a song search screen. Each text change in the search field is sent to the activity-scoped
 * SongsSharedViewModel, and the searchSong flow it exposes fills SearchSongsAdapter or shows an
 * empty view. Tapping a row plays the song, and its option menu can queue, add to a playlist,
 * delete, share, edit tags or open the album or artist. The status bar is tinted while the screen
 * is shown and restored from originalStatusBarColor whenever it is left. Deletion takes two steps:
 * the confirm dialog stores the songs in static PlayerService fields, and a later
 * updatedDeleteData emission finishes the work through deleteSong.
 */
package com.cymero.music.ui.fragments.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.FragmentSearchBinding
import com.cymero.music.extensions.performDeleteTracks
import com.cymero.music.extensions.showConfirmDeleteDialog
import com.cymero.music.extensions.showKeyboard
import com.cymero.music.extensions.shareSong
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.ui.activity.EditTagActivity
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.playlist.PlaylistFragment
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SearchMusicFragment : Hilt_SearchMusicFragment(), IClickListenerSongOption {
    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so it may only be read between onCreateView
     * and onDestroyView.
     */
    private val binding get() = _binding!!

    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val viewModel: SongsSharedViewModel by activityViewModels()

    /**
     * Captured in onViewCreated before the tint is applied, then written back on system back, on
     * the back arrow and after each navigation from the adapter callbacks.
     */
    private var originalStatusBarColor: Int = 0

    /**
     * Holds the last query so that initSearchView can put it back into the field on resume; it is
     * reset in onDestroyView, so a recreated view starts with an empty field.
     */
    private var valueEditText: String = ""

    private var listSongsToDelete: List<Song> = emptyList()

    @Inject
    lateinit var songDataSource: SongsDatasource

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    /**
     * Created in setupRecyclerView, which runs before the collector and observers that use it.
     */
    internal lateinit var adapter: SearchSongsAdapter

    private fun collectSongsAndSetAdapter() {
        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed and never
        // touches a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchSong.collectLatest { songs ->
                if (songs.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerViewSongs.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.recyclerViewSongs.visibility = View.VISIBLE
                    adapter.updateItems(songs)
                }
            }
        }
    }

    private fun deleteSong() {
        // Works on the list saved by the delete confirm in onOptionSelected; if that static field
        // is null, nothing is deleted here.
        PlayerService.originalSongsListDeleteFragment?.let {
            MusicUtil.deleteSong(
                it.toMutableList(),
                viewModel,
                sharedPrefs,
                requireContext(),
                PlayScreenFragment.onIsPlayingState
            )
        }
    }

    /**
     * Left empty because row taps are handled by the play callback given to the adapter.
     */
    override fun clickItem(position: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        valueEditText = ""
        _binding = null
    }

    /**
     * Each matched action returns right after it is handled, and an unmatched id falls through
     * without doing anything.
     */
    override fun onOptionSelected(listSong: List<Song>, position: Int, song: Song, actionId: Int) {
        if (actionId == R.id.action_play_next) {
            // Works on a copy of the persisted queue so the new position is computed against the
            // current media id without mutating sharedPrefs' list directly.
            val sortedSongList = sharedPrefs.playingQueue.toMutableList()
            MusicUtil.addSongToNextPlay(
                sortedSongList,
                PlayScreenFragment.currentMediaId,
                song,
                sharedPrefs,
                viewModel,
                requireContext()
            )
            return
        }


        if (actionId == R.id.action_add_to_queue) {
            // The trailing lambda runs only when the song is already in the queue.
            MusicUtil.addSongToQueue(sharedPrefs, song, viewModel, requireContext()) {
                Toast.makeText(context, "Song is already added to queue", Toast.LENGTH_SHORT)
                    .show()
            }
            return

        }

        if (actionId == R.id.action_add) {
            val addSongToPlaylist = BottomSheetAddTo()
            // The song and a zero flag reach the bottom sheet through its arguments; it is shown
            // on childFragmentManager, so its lifetime follows this fragment.
            addSongToPlaylist.arguments = Bundle().apply {
                putParcelable("object_song_key", song)
                putInt("folder_detail_key", 0)
            }

            addSongToPlaylist.show(childFragmentManager, addSongToPlaylist.tag)
            return
        }

        if (actionId == R.id.action_delete) {
            // On confirm, the song is appended to PlayerService.listOfSongsToDelete (skipped if
            // that list is null) and the whole result list is kept for deleteSong. Cleanup
            // finishes in observeEventDelete once updatedDeleteData emits.
            requireContext().showConfirmDeleteDialog(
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
                onCancel =  {}
            )
            return
        }


        if (actionId == R.id.action_share) {
            requireActivity().shareSong(song)
            return
        }

        if (actionId == R.id.action_track_detail) {
            startActivity(
                Intent(requireContext(), EditTagActivity::class.java)
                    .putExtra("object_song_key", song)
            )
            return
        }

        if (actionId == R.id.action_album) {
            // Set before navigating, because the detail screen reads this static flag.
            AlbumArtistDetailFragment.checkTypeOfScreen = true
            Utils.navigateToAlbumArtistDetail(findNavController(), "album", song.albumId)
            return
        }

        if (actionId == R.id.action_artist) {
            AlbumArtistDetailFragment.checkTypeOfScreen = true
            Utils.navigateToAlbumArtistDetail(findNavController(), "artist", song.artistId)
            return
        }

        // Consumed with no action, like any unmatched id.
        if (actionId == R.id.action_set_as) return
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. setText fires afterTextChanged, so the last
        // query is searched again and the keyboard reopens.
        initSearchView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // save original color
        originalStatusBarColor = requireActivity().window.statusBarColor

        // tint the status bar with the surface container color
        val typedValue = TypedValue()
        // resolveRefs is true, so a theme reference is followed through to the final value, which
        // is then used as the color in typedValue.data.
        requireActivity().theme.resolveAttribute(
            com.google.android.material.R.attr.colorSurfaceContainerHigh,
            typedValue,
            true
        )
        requireActivity().window.statusBarColor = typedValue.data
        // Lets the layout draw behind the system bars so the tinted area meets the content.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        handleBackPress()
        setupRecyclerView()
        setupSearchView()
        collectSongsAndSetAdapter()
        setImageEmptyBasedOnTheme()
        // Any emission redraws every row; the isInitialized check guards against the adapter not
        // being created yet.
        PlayScreenFragment.refreshCurrentSongAdapter.observe(viewLifecycleOwner) {
            if (::adapter.isInitialized) {
                adapter.notifyDataSetChanged()
            }
        }
        observeEventDelete()
    }

    private fun handleBackPress() {
        // The callback is registered enabled and is tied to the view lifecycle, so back presses
        // restore the status bar color before leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            requireActivity().window.statusBarColor = originalStatusBarColor

            // popBackStack returns false when nothing is left to pop, and then the activity is
            // closed instead.
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        }

        // Unlike system back, the arrow only pops and does not finish the activity when the back
        // stack is empty.
        binding.imgBack.setOnClickListener {
            requireActivity().window.statusBarColor = originalStatusBarColor
            findNavController().popBackStack()
        }
    }

    private fun hideKeyboard() {
        // Uses the search field's window token, and clearing focus keeps the field from regaining
        // input straight away.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
        binding.searchView.clearFocus()
    }

    private fun initSearchView() {
        binding.searchView.setText(valueEditText)
        binding.searchView.requestFocus()
        binding.searchView.showKeyboard()
    }


    private fun observeEventDelete() {
        // Null values are skipped. The saved songs are deleted before the redraw, and
        // clearDataValue is then called on sharedViewModel.
        sharedViewModel.updatedDeleteData.observe(viewLifecycleOwner) { value ->
            value?.let {
                deleteSong()
                adapter.notifyDataSetChanged()
                listSongsToDelete = emptyList()
                MusicUtil.clearDataValue(sharedViewModel)
            }
        }
    }

    private fun setImageEmptyBasedOnTheme() {
        // Both green themes share one image, and every other theme name, including an unknown one,
        // gets the default.
        val draw = when (Preferences().getTheme(requireContext())) {
            "green_light" -> R.drawable.empty_green
            "green_dark" -> R.drawable.empty_green

            else -> R.drawable.empty_song
        }
        val drawable = ContextCompat.getDrawable(requireContext(), draw)
        binding.emptyImage.setImageDrawable(drawable)
    }

    private fun setupRecyclerView() {
        // The three lambdas handle, in order: opening a song list as a playlist detail, opening an
        // album or artist, and playing a tapped song.
        adapter = SearchSongsAdapter(
            requireContext(),
            this,
            emptyList(),
            { songs ->
                PlaylistFragment.arrDetail = songs
                // The list and title are stored in PlaylistFragment's static fields and are also
                // passed as navigation arguments with id -1.
                PlaylistFragment.titlePlayList = resources.getString(R.string.tracks)
                val actionMain =
                    SearchMusicFragmentDirections.actionSearchMusicFragmentToDetailPlaylistFragment(
                        PlaylistFragment.titlePlayList, -1, songs.toTypedArray()
                    )
                findNavController().navigate(actionMain)
                // Restored only after navigate, because the tint belongs to this screen alone.
                requireActivity().window.statusBarColor = originalStatusBarColor
            },
            { _, songs, type ->
                val (navigateType, id) = when (type) {
                    "album" -> "album" to songs?.firstOrNull()?.albumId
                    "artist" -> "artist" to songs?.firstOrNull()?.artistId
                    else -> null to null
                }
                // Navigation happens only for type "album" or "artist" with a non-empty list. For
                // example, "artist" with songs [s1, s2] opens s1.artistId, while an unknown type
                // or a null list opens nothing, although the status bar is still restored.
                navigateType?.let {
                    id?.let {
                        AlbumArtistDetailFragment.checkTypeOfScreen = true
                        Utils.navigateToAlbumArtistDetail(findNavController(), navigateType, it)
                    }
                }
                requireActivity().window.statusBarColor = originalStatusBarColor
            },
            { _, _, songs, position ->
                MusicUtil.clickToPlaySong(songs, position, viewModel, sharedPrefs)
                Log.d(
                    "SongClick",
                    "setupRecyclerView: songsList position : $position currentMediaId: ${PlayScreenFragment.currentMediaId}"
                )
            }
        )

        binding.recyclerViewSongs.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewSongs.adapter = adapter

        binding.recyclerViewSongs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any vertical scroll hides the keyboard; dy is 0 for horizontal-only or
                // layout-pass callbacks.
                if (dy != 0) {
                    hideKeyboard()
                }
            }
        })
    }

    private fun setupSearchView() {
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit triggers a fresh search, and a null Editable is searched as an empty
                // query so the view model still receives a call.
                if (s != null) {
                    viewModel.searchSongs(s.toString())
                    valueEditText = s.toString()
                } else {
                    viewModel.searchSongs("")
                    valueEditText = ""
                }
            }
        })
    }
}
