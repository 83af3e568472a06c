/*
 * Lets the user send the songs passed in as arguments to the playing queue or to one of their
 * playlists. On view creation, initSongItem fills songsList first; setupUIPlaylist then binds a
 * list of user playlists from the activity-scoped RoomViewModel, ending with a row whose id is -1;
 * clickListener wires the two header rows last. The -1 row opens createNewPlaylist, which only
 * creates a playlist and reloads the list. The playlist header row opens showCreatePlaylistDialog,
 * which creates a playlist, waits for its id on roomViewModel.playlistId, adds songsList to it and
 * navigates to the detail editor.
 */
package com.cymero.music.ui.fragments.bottom_sheet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.BottomSheetAddToBinding
import com.cymero.music.extensions.putExtra
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.fragments.playlist.AddPlaylistDetailFragment
import com.cymero.music.ui.fragments.playlist.PlaylistAdapter
import com.cymero.music.ui.fragments.playlist.PlaylistFragment
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.ExtraType
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

    @AndroidEntryPoint(BottomSheetDialogFragment::class)
    class BottomSheetAddTo : Hilt_BottomSheetAddTo() {

        /**
         * Assigned in onCreateView; every setup method below reads it, so none may run before the
         * view is inflated.
         */
        private lateinit var binding: BottomSheetAddToBinding
        private lateinit var recyclerView: RecyclerView
        private lateinit var playlistAdapter: PlaylistAdapter

        @Inject
        lateinit var songsDatasource: SongsDatasource

        @Inject
        lateinit var sharedPrefs: SharedPrefs

        /**
         * Set only when a single song was passed; in the list case it stays null.
         */
        private var songItem: Song? = null
        /**
         * Stays empty when there are no arguments or the key is absent, and both the queue and
         * playlist actions then pass an empty list on.
         */
        private var songsList: List<Song> = emptyList()
        /**
         * Uses the activity as owner, so this is the instance other fragments of the activity
         * share, and its playlistId may still hold a value from an earlier screen.
         */
        private val roomViewModel by viewModels<RoomViewModel>(ownerProducer = { requireActivity() })
        private val viewModel by activityViewModels<SongsSharedViewModel>()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = BottomSheetAddToBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Runs before any listener is attached, so songsList is ready before any row or button
            // can be tapped.
            initSongItem()
            setupUIPlaylist()
            clickListener()
        }

        private fun clickListener() {
            binding.playlistContainer.setOnClickListener {
                showCreatePlaylistDialog()
            }

            binding.queueContainer.setOnClickListener {
                // Adds whatever songsList holds to the playing queue, which is an empty list when no
                // song arguments were passed.
                MusicUtil.addListSongToQueue(sharedPrefs, songsList.toMutableList(), viewModel, requireContext()) {}
                dismiss()
            }
        }

        /**
         * Reached from the -1 row. It trims the name, keeps the dialog open with an error when the
         * name is empty, and adds no songs.
         */
        private fun createNewPlaylist(){
            val dialogView = layoutInflater.inflate(R.layout.dialog_create_playlist, null)
            val editTextName = dialogView.findViewById<EditText>(R.id.editTextPlaylistName)
            val textInputLayout =
                dialogView.findViewById<TextInputLayout>(R.id.textField)

            // The positive button gets a null handler here because its real listener is attached
            // in the show listener, once the button exists.
            val alertDialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.create_new_playlist))
                .setView(dialogView)
                .setPositiveButton(getString(R.string.create_action), null)
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()

            alertDialog.setOnShowListener {
                // Show keyboard
                editTextName.requestFocus()
                // The 100 ms delay gives the dialog window time to attach before the keyboard is
                // requested.
                editTextName.postDelayed({
                    val inputMethodManager =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(
                        editTextName,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }, 100)

                // Replaces the default listener so the dialog stays open on invalid input
                val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton.setOnClickListener {
                    // Trimmed first, so a name of only spaces counts as empty.
                    val name = editTextName.text.toString().trim()
                    if (name.isEmpty()) {
                        textInputLayout.error = requireContext().getString(R.string.cant_be_empty)
                        return@setOnClickListener
                    } else {
                        textInputLayout.error = null
                    }

                    lifecycleScope.launch {
                        // The new playlist gets one more than the highest priority. For example, a
                        // maximum of 4 gives it priority 5.
                        val maxPriority = roomViewModel.getMaxPriority()
                        val newPlaylist = PlaylistEntity(
                            playlistName = name,
                            priority = maxPriority + 1
                        )
                        roomViewModel.createPlaylist(name, newPlaylist)
                        // Reloads playlists, so the observer in observeData rebuilds the list with
                        // the new entry.
                        roomViewModel.allPlayList()
                        Utils.hideKeyboard(requireContext(),editTextName)
                        editTextName.clearFocus()
                        alertDialog.dismiss()
                    }
                }
            }

            alertDialog.show()
        }

        /**
         * A folder_detail_key of 1 means object_song_key holds an ArrayList of songs. Any other
         * value, including the default 0 when the key is absent, means a single Song. For example,
         * type 1 with three songs gives a songsList of three, while type 0 with one song gives a
         * list of one.
         */
        private fun initSongItem() {
            val bundle = arguments
            if (bundle != null) {
                val type = bundle.getInt("folder_detail_key", 0)
                Log.d("songsList", "type: $type")
                if (type != 1) {
                    songItem = bundle.getParcelable<Song?>("object_song_key")
                    songItem?.let {
                        songsList = listOf(it)
                    }
                } else {
                    bundle.getParcelableArrayList<Song>("object_song_key")?.let {
                        songsList = it.toMutableList()
                    }
                }
            }
        }

        private fun setupUIPlaylist() {
            setUpRecyclerView()
            observeData()
        }

        private fun setUpRecyclerView() {
            recyclerView = binding.recyclerViewPlaylist
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Starts with an empty list that observeData fills. The callback tells the -1 row from
            // real playlists by playlistId alone.
            playlistAdapter = PlaylistAdapter(
                requireContext(),
                roomViewModel,
                viewLifecycleOwner,
                mutableListOf(),
                songsDatasource
            ) { playlist, name, playlistId ->
                if (playlistId == -1L) { // Handle the "Create New Playlist" item
                    createNewPlaylist()
                } else {
                    // Handle playlist item click
                    roomViewModel.addSongsToPlaylist(songsList, playlistId)
                    // The toast and dismiss follow the add call directly in the same click
                    // handler.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.songs_added_to_playlist),
                        Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
                }
            }
            recyclerView.adapter = playlistAdapter
        }

        private fun observeData() {
            // Asks for a load, then observes with viewLifecycleOwner, so updates stop once the
            // view is destroyed.
            roomViewModel.allPlayList()
            roomViewModel.playlists.observe(viewLifecycleOwner) { playlists ->
                // Built-in playlists can't receive songs from here
                val filteredPlaylists = playlists.filter {
                    // The match is by exact name, so a user playlist that carries one of these
                    // four names is hidden as well.
                    it.playlistName != "Recently Played" && it.playlistName != "Mostly Played" &&
                            it.playlistName != "Favorite" && it.playlistName != "Recently Added"
                }.toMutableList()

                // Add a special item to represent creating a new playlist
                filteredPlaylists.add(PlaylistEntity(playlistId = -1, playlistName = "Create New Playlist"))

                // The -1 row is appended after filtering, so it is always the last row.
                playlistAdapter.updatePlayList(filteredPlaylists)
            }
        }

        /**
         * Reached from the playlist header row. The builder's own positive handler is kept, so the
         * dialog closes on every Create tap, including when the name is empty.
         */
        private fun showCreatePlaylistDialog() {
            val dialogView = layoutInflater.inflate(R.layout.dialog_create_playlist, null)
            val editTextName = dialogView.findViewById<EditText>(R.id.editTextPlaylistName)

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.create_new_playlist))
                .setView(dialogView)
                .setPositiveButton(getString(R.string.create_action)) { dialog, _ ->
                    lifecycleScope.launch {
                        // Not trimmed here, unlike createNewPlaylist.
                        val name = editTextName.text.toString()
                        if (name.isEmpty()) {
                            return@launch
                        }

                        val maxPriority = roomViewModel.getMaxPriority() // Call the suspend function
                        val newPlaylist = PlaylistEntity(
                            playlistName = name,
                            priority = maxPriority + 1
                        )

                        // The id of an earlier playlist, still held by the shared view model, is
                        // skipped: only the new playlist's id gets the songs.
                        val earlierId = roomViewModel.playlistId.value
                        roomViewModel.createPlaylist(name, newPlaylist)
                        // Registered anew on every Create tap, replacing the earlier one, and kept
                        // until the view is destroyed. Each non-null id other than -1 adds songsList
                        // to that playlist and opens the detail screen.
                        roomViewModel.playlistId.removeObservers(viewLifecycleOwner)
                        roomViewModel.playlistId.observe(viewLifecycleOwner) { playlistId ->
                            playlistId?.takeIf { it != earlierId }?.let {
                                // Stores the id in PlaylistFragment's shared playlistId field,
                                // which keeps its value after this sheet is gone.
                                PlaylistFragment.playlistId = it
                                if (PlaylistFragment.playlistId != -1L) {
                                    // Add the selected song to the newly created playlist
                                    roomViewModel.addSongsToPlaylist(songsList, PlaylistFragment.playlistId)
                                    Toast.makeText(requireContext(), getString(R.string.songs_added_to_playlist), Toast.LENGTH_SHORT).show()
                                    PlaylistFragment.playlistId = it

                                    // Opens the new playlist's editor with its id, its name and the
                                    // number of songs just added.
                                    requireActivity().findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.addPlaylistDetailFragment,
                                        bundleOf("extraType" to "PlayList", "id" to it, "name" to name, "songSize" to songsList.size))
                                } else {
                                    // Reached when the view model emits -1 as the id.
                                    Toast.makeText(requireContext(), getString(R.string.invalid_playlist_id), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        // Dismisses only the alert dialog, right after the observer is registered
                        // and possibly before the id arrives. The bottom sheet stays open, so its
                        // view lifecycle, and with it the observer, stays active.
                        dialog.dismiss()
                    }
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
