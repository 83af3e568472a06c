/*
 * Lists playlists in a RecyclerView fed by the activity-scoped RoomViewModel, so other fragments
 * in the same activity share the same playlist state. onViewCreated builds the adapter before
 * observing, because the playlists observer writes straight into playlistAdapter. A tap passes the
 * adapter's song list, name and id back here. The name decides the destination, and the choice is
 * also stored in companion fields that live for the whole process.
 */
package com.cymero.music.ui.fragments.playlist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.FragmentPlaylistBinding
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.fragments.library.LibraryFragmentDirections
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PlaylistFragment : Hilt_PlaylistFragment() {

    private var _binding: FragmentPlaylistBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * access throws.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView

    private lateinit var playlistAdapter: PlaylistAdapter

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var songsDatasource: SongsDatasource
    private val roomViewModel by activityViewModels<RoomViewModel>()


    private fun observeData() {


        // A true value shows the toast and then calls playlistExistsShown; a false value does
        // nothing.
        roomViewModel.playlistExists.observe(viewLifecycleOwner) {
            if (it) Toast.makeText(
                requireContext(), getString(R.string.playlist_already_exists), Toast.LENGTH_SHORT
            ).show()
            if (it) roomViewModel.playlistExistsShown()
        }
        // Starts loading the playlists; the result arrives through the playlists observer below.
        roomViewModel.allPlayList()
        roomViewModel.playlists.observe(viewLifecycleOwner) {
            playlistAdapter.updatePlayList(it)
        }
    }

    private fun setUpRecyclerView() {
        recyclerView = binding.playlistRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts empty and is filled by updatePlayList once the playlists LiveData emits.
        playlistAdapter = PlaylistAdapter(
            requireContext(), roomViewModel, viewLifecycleOwner,
            arrayListOf(), songsDatasource
        ) { list, name, id ->
            // Built-in playlists open the detail screen; user playlists open the editor
            if (Constants.playlistOrder.contains(name)) {
                // Set before navigating so any code that reads the companion fields sees this
                // selection.
                arrDetail = list
                titlePlayList = name
                val action =
                    LibraryFragmentDirections.actionNavigationPlaylistToDetailPlaylistFragment(
                        name,
                        id,
                        list.toTypedArray()
                    )
                findNavController().navigate(action)
            } else {
                playlistId = id
                // User playlists navigate by destination id with a plain Bundle instead of Safe
                // Args, passing the song count rather than the songs themselves.
                Bundle().apply {
                    putString("extraType", "PlayList")
                    putLong("id", id)
                    putString("name", name)
                    putInt("songSize", list.size)
                }
                    .let { findNavController().navigate(R.id.addPlaylistDetailFragment, it) }

            }
        }

        recyclerView.adapter = playlistAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        observeData()
        Log.d("PlaylistFragment", "onViewCreated: PlaylistFragment")
    }

    companion object {
        /**
         * Stays -1 until a user playlist is opened; these values are not reset when the fragment's
         * view is destroyed.
         */
        var playlistId: Long = -1
        var titlePlayList: String = ""
        var arrDetail: List<Song> = emptyList()
    }
}
