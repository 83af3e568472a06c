/*
 * Screen where the user ticks songs from the shared song list and then sends the selection either
 * to the play queue or to a playlist. The "queueEx" intent extra picks the mode, and "PLAYLIST_ID"
 * picks the target playlist. onCreate wires the parts in a fixed order: the view model, then the
 * extras, then the views, then the adapter, then the click listeners. The adapter reads the list
 * and the view model, and the listeners read the button and the adapter. Each change in the
 * selection rewrites the toolbar title with the selected count.
 */
package com.cymero.music.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.databinding.ActivityAddSongsToPlaylistBinding
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.adapter.AddSongsAdapter
import com.cymero.music.ui.fragments.playlist.AddPlaylistDetailFragment
import com.cymero.music.ui.fragments.playlist.PlaylistFragment
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class AddSongsToPlaylistActivity : Hilt_AddSongsToPlaylistActivity() {
    private lateinit var binding: ActivityAddSongsToPlaylistBinding
    private val roomViewModel: RoomViewModel by viewModels()
    /**
     * Stays 0 when the "queueEx" extra is absent, which sends the selection to a playlist.
     */
    private var queueCheck = 0
    private lateinit var viewModel: SongsSharedViewModel
    @Inject
    lateinit var sharedPrefs: SharedPrefs
    private lateinit var adapter: AddSongsAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnAddSongs: Button
    private fun handleExtra() {
        val extraData = intent
        queueCheck = extraData.getIntExtra("queueEx", 0)
    }

    private fun initOnClickListener() {
        binding.closeToolbar.setOnClickListener {
            finish()
        }
        btnAddSongs.setOnClickListener {
            // Flag that new songs are being added from this screen
            AddPlaylistDetailFragment.statusAddNewSong = true
            // queueCheck == 1 means the selection goes to the play queue instead of a playlist
            if (queueCheck == 1) {
                // The trailing lambda shows the "already added to queue" toast.
                MusicUtil.addListSongToQueue(sharedPrefs, adapter.getSelectedSongs().toMutableList(), viewModel,this@AddSongsToPlaylistActivity){
                    Toast.makeText(this, getString(R.string.song_is_already_added_to_queue), Toast.LENGTH_SHORT).show()
                }
                // finish() runs directly after the call, so the screen closes without waiting on
                // anything the lambda reports.
                finish()
            } else {
                // The playlist id falls back to PlaylistFragment.playlistId when the extra is
                // missing. The first callback closes the screen and the second does nothing.
                Utils.addSongsToPlaylist(this, adapter.getSelectedSongs(), intent.getLongExtra("PLAYLIST_ID", PlaylistFragment.playlistId), roomViewModel, {finish()}, {})
            }
        }
    }

    private fun initView() {
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        btnAddSongs = binding.btnAddSongs
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(SongsSharedViewModel::class.java)
    }

    private fun initializeAdapter() {
        adapter = AddSongsAdapter(
            emptyList()
        ) { song, isSelected ->
            if (::adapter.isInitialized) {
                val quantity = adapter.getSelectedSongs().size
                // For example, 3 selected songs give the plural form for 3 with 3 formatted in,
                // and m_selected is appended to it. The title keeps a leading space.
                val bigText = resources.getQuantityString(R.plurals.numberOfSongsAvailable, quantity, quantity)
                val bigText1 = getString(R.string.m_selected)
                binding.closeToolbar.title = " $bigText $bigText1"
            }
        }
        recyclerView.adapter = adapter

        lifecycleScope.launch {
            // collectLatest cancels the inner collection of an older songsFlow when a new UI state
            // arrives. Empty lists are skipped, so the adapter keeps the last non-empty list.
            viewModel.songsPlaybackUiState.collectLatest { state ->
                state.songsFlow.collectLatest { songs ->
                    if (songs.isNotEmpty()) {
                        adapter.updateSongs(songs)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.applySavedTheme(this)
        binding = ActivityAddSongsToPlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // initViewModel must come before initializeAdapter, which collects from viewModel.
        initViewModel()
        handleExtra()
        initView()
        initializeAdapter()
        initOnClickListener()
    }

}
