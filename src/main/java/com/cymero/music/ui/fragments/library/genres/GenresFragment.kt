/*
 * Requests genres from the activity-scoped SongsSharedViewModel as soon as the fragment attaches,
 * passing a name selector and the saved genre sort order. The genres are shown in a RecyclerView
 * built in code, and each list the genres flow emits is handed to the adapter while the view
 * lives. Row taps navigate with the genre's name, song count, uri and id. Row menu actions arrive
 * in onOptionSelected, which resolves the songs and then queues, adds, shares or deletes them.
 */
package com.cymero.music.ui.fragments.library.genres

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.extensions.shareAudioFiles
import com.cymero.music.interfaces.IClickListenerGenresOption
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.library.LibraryFragmentDirections
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MusicUtil
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Genres tab: one row per genre; a tap opens its songs in AlbumArtistDetailFragment ("Genres"). */
@AndroidEntryPoint(Fragment::class)
class GenresFragment : Hilt_GenresFragment(), IClickListenerGenresOption {

    @Inject
    lateinit var sharedPrefs: SharedPrefs
    @Inject
    lateinit var songDataSource: SongsDatasource

    private val viewModel: SongsSharedViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, where Hilt injects sharedPrefs; the request starts before any
        // view exists, and onViewCreated shows the results.
        viewModel.fetchGenres({ it.name }, sharedPrefs.sortOrderGenres)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val genresAdapter = GenresAdapter(requireContext(), this, emptyList()) { genre ->
            findNavController().navigate(
                LibraryFragmentDirections.actionNavigationLibraryToAlbumArtistDetailFragment(
                    genre.name, getString(R.string.genres), genre.sizeOfSongs, "Genres", genre.uri.toString(), genre.id
                )
            )
        }
        return RecyclerView(requireContext()).apply {
            // A RecyclerView saves its scroll state only when it has an id, so one is set on this
            // view built in code.
            id = R.id.recyclerView
            layoutManager = LinearLayoutManager(context)
            adapter = genresAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is the one onCreateView returned, so both casts hold.
        val genresAdapter = (view as RecyclerView).adapter as GenresAdapter
        // Collection stops when the view is destroyed, and collectLatest drops an unfinished
        // update when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.genres.collectLatest { genresAdapter.updateGenres(it) }
        }
    }

    // The adapter hands over no songs (null), so the genre's songs are looked up by its name, as getGenres groups them.
    override fun onOptionSelected(genresList: List<Song>?, genreName: String, uri: Uri, actionId: Int) {
        val songs = genresList ?: songDataSource.getSongsForGenre(genreName)
        when (actionId) {
            // toMutableList hands MusicUtil a new list and leaves songs itself untouched.
            R.id.action_add_to_queue -> MusicUtil.addListSongToQueue(sharedPrefs, songs.toMutableList(), viewModel, requireContext()) {}
            R.id.action_add -> BottomSheetAddTo().apply {
                arguments = bundleOf("object_song_key" to ArrayList(songs), "folder_detail_key" to 1)
            }.show(childFragmentManager, null)
            R.id.action_share -> requireContext().shareAudioFiles(songs)
            // The saved playing queue is read at the moment of the delete; an actionId that
            // matches no branch does nothing.
            R.id.action_delete -> MusicUtil.multipleDeleteSongs(songs, requireActivity(), sharedPrefs.playingQueue, sharedViewModel, songDataSource)
        }
    }
}
