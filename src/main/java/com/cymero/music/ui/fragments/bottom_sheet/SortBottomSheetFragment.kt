/*
 * Shows a bottom sheet for choosing a sort field and direction for the library tab named by
 * typeOfFragmentTab ("songs", "album", "artist", "genre", or any other value for a folder's detail
 * list). When the view is created it hides options that do not apply, loads the saved choice from
 * SharedPrefs, checks the matching radio buttons and then tracks changes in the two radio groups.
 * Apply saves the choice, asks the activity-scoped SongsSharedViewModel to re-sort or refetch, and
 * closes the sheet. initSortOrder must run before setInitialSelection and the listeners, because
 * sortBy and sortOrder are lateinit.
 */
package com.cymero.music.ui.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.Log
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.databinding.BottomSheetSortBinding
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.library.LibraryFragment.Companion.typeOfFragmentTab
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.SortBy
import com.cymero.music.utils.SortOrder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SortBottomSheetFragment : Hilt_SortBottomSheetFragment() {

    private var _binding: BottomSheetSortBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set by initSortOrder from preferences and then overwritten by the radio listeners; reading
     * it before initSortOrder throws UninitializedPropertyAccessException.
     */
    private lateinit var sortBy: SortBy
    private lateinit var sortOrder: SortOrder

    @Inject
    lateinit var playerService: PlayerService

    @Inject
    lateinit var songDataSource: SongsDatasource

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    /**
     * Scoped to the hosting activity, so the library screens that share this ViewModel see the
     * sort updates made here.
     */
    private val viewModel: SongsSharedViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize UI and state
        initHideShowBaseOnFragment()
        // Must come before setInitialSelection and the Apply handler, which both read sortOrder
        // and sortBy.
        initSortOrder()

        // Buttons are checked before setupSortListeners attaches listeners, so this initial state
        // does not pass through them.
        setInitialSelection()
        setupSortListeners()


        // Apply changes on Apply button click
        binding.btnApply.setOnClickListener {
            // Passes the current sortOrder field; handleSortingByFragmentType reads sortBy from
            // the field itself.
            handleSortingByFragmentType(sortOrder)
            dismiss()
        }
    }

    private fun setInitialSelection() {
        binding.rAsc.isChecked = sortOrder == SortOrder.ASCENDING
        binding.rDes.isChecked = sortOrder == SortOrder.DESCENDING

        // For "genre", title is always checked whatever was saved. For any other tab value, no
        // sort-by button is checked here, although sortBy still holds the loaded value.
        when (typeOfFragmentTab) {
            "songs" -> setSongSortBySelection()
            "album", "artist" -> setAlbumArtistSortBySelection()
            "genre" -> binding.rTitle.isChecked = true
        }

        Log.d("sssssfeeww", "sort order: $sortOrder")
        Log.d("sssssfeeww", "sortby: $sortBy")


    }

    private fun setSongSortBySelection() {
        when (sortBy) {
            SortBy.TITLE -> binding.rTitle.isChecked = true
            SortBy.DATE -> binding.rDateAdded.isChecked = true
            SortBy.ALBUM -> binding.rAlbum.isChecked = true
            SortBy.DURATION -> binding.rDuration.isChecked = true
            SortBy.ARTIST -> binding.rArtist.isChecked = true
        }
    }

    /**
     * Only title and date are offered for albums and artists, so any other saved field shows title
     * as checked. sortBy itself is left unchanged, and the update methods also treat those values
     * as title.
     */
    private fun setAlbumArtistSortBySelection() {
        when (sortBy) {
            SortBy.TITLE -> binding.rTitle.isChecked = true
            SortBy.DATE -> binding.rDateAdded.isChecked = true
            else -> binding.rTitle.isChecked = true
        }
    }

    private fun setupSortListeners() {
        // An id that is not listed, such as -1 after the group's check is cleared, keeps the
        // previous sortBy.
        binding.radioGroupSort.setOnCheckedChangeListener { _, checkedId ->
            sortBy = when (checkedId) {
                R.id.r_title -> SortBy.TITLE.also {
                    Log.d("SortDebug", "sortBy: TITLE")
                }

                R.id.r_date_added -> SortBy.DATE
                R.id.r_album -> SortBy.ALBUM
                R.id.r_duration -> SortBy.DURATION
                R.id.r_artist -> SortBy.ARTIST
                else -> sortBy
            }
        }

        // An unknown id keeps the previous direction, so sortOrder is never left unset once
        // initialised.
        binding.radioGroupAscDes.setOnCheckedChangeListener { _, checkedId ->
            sortOrder = when (checkedId) {
                R.id.r_asc -> SortOrder.ASCENDING
                R.id.r_des -> SortOrder.DESCENDING
                else -> sortOrder
            }
        }
    }

    /**
     * Each tab has its own pair of preference keys. A value outside the four names, for example a
     * folder detail screen, falls back to the detail pair.
     */
    private fun initSortOrder() {
        when (typeOfFragmentTab) {
            "songs" -> {
                sortOrder = sharedPrefs.sortOrder
                sortBy = sharedPrefs.sortBy
            }

            "album" -> {
                sortOrder = sharedPrefs.sortOrderAlbum
                sortBy = sharedPrefs.sortByAlbum
            }

            "artist" -> {
                sortOrder = sharedPrefs.sortOrderArtist
                sortBy = sharedPrefs.sortByArtist
            }

            "genre" -> {
                sortOrder = sharedPrefs.sortOrderGenres
                sortBy = sharedPrefs.sortByGenres
            }

            else -> {
                sortOrder = sharedPrefs.sortOrderInDetail
                sortBy = sharedPrefs.sortTitleInDetail
            }

        }
        Log.d("SortDebug", "Retrieved: sortBy = $sortBy, sortOrder = $sortOrder")


    }

    /**
     * For "songs" all five sort-by buttons are shown; for "album" and "artist" only title and
     * date; for "genre" only title. Within each branch the computed visibility is always VISIBLE,
     * because that branch runs only when its own condition holds. For any other tab value no
     * visibility is changed here.
     */
    private fun initHideShowBaseOnFragment() {


        // List of RadioButtons
        val radioButtonsForSongsFragment = listOf(
            binding.rTitle,
            binding.rDateAdded,
            binding.rAlbum,
            binding.rDuration,
            binding.rArtist
        )
        val radioButtonsForAlbumFragment = listOf(binding.rTitle, binding.rDateAdded)
        val radioButtonForGenresFragment = listOf(binding.rTitle)


        // Determine visibility based on typeOfFragmentTab
        val titleAndDAteVisibility = if (typeOfFragmentTab == "songs") View.VISIBLE else View.GONE
        val albumAndArtistVisibility = if (typeOfFragmentTab == "album" || typeOfFragmentTab == "artist") View.VISIBLE else View.GONE
        val genresVisibility = if (typeOfFragmentTab == "genre") View.VISIBLE else View.GONE

        // Apply visibility to corresponding views
        when(typeOfFragmentTab){
            "songs" -> radioButtonsForSongsFragment.forEach { it.visibility = titleAndDAteVisibility }
            "album", "artist" -> {
                radioButtonsForAlbumFragment.forEach { it.visibility = albumAndArtistVisibility }
                binding.apply {
                    rAlbum.visibility = View.GONE
                    rDuration.visibility = View.GONE
                    rArtist.visibility = View.GONE
                }
            }
            "genre" -> {
                radioButtonForGenresFragment.forEach { it.visibility = genresVisibility }
                binding.apply {
                    rDateAdded.visibility = View.GONE
                    rAlbum .visibility = View.GONE
                    rDuration.visibility = View.GONE
                    rArtist.visibility = View.GONE
                }
            }
        }
    }
    /**
     * The sortOrder parameter shadows the field of the same name; the caller passes the field, so
     * both hold the same value.
     */
    private fun handleSortingByFragmentType(sortOrder: SortOrder) {
        Log.d("SortDebug", "Handle: sortBy = $sortBy, sortOrder = $sortOrder,typeOfFragmentTab = ${typeOfFragmentTab}")
        when (typeOfFragmentTab) {
            "songs" -> {
                Log.d("SortDebug", "SONGS_TYPE: sortBy = $sortBy, sortOrder = $sortOrder")
                // Songs follow the same pattern as the other tabs: save the choice, then let the
                // ViewModel re-sort.
                handleSortOrder(sortOrder, sortBy)

            }
            "album" -> updateAlbumSorting(sortOrder, sortBy)
            "artist" -> updateArtistSorting(sortOrder, sortBy)
            "genre" -> updateGenreSorting(sortOrder)
            else -> {
                // A detail screen (a folder's songs) keeps its own choice, which initSortOrder reads back.
                sharedPrefs.saveSortOrderInDetail(sortOrder)
                sharedPrefs.saveSortTitleInDetail(sortBy)
                viewModel.updateSortFolderOrder(sortOrder, sortBy)
            }
        }
    }
    /**
     * Saves both values before updating the ViewModel, so initSortOrder restores this choice the
     * next time the sheet opens on the songs tab.
     */
    private fun handleSortOrder(
        sortOrder: SortOrder,
        sortBy: SortBy
    ) {
        sharedPrefs.saveSortOrder(sortOrder)
        sharedPrefs.saveSortBy(sortBy)
        viewModel.updateSortSongOrder(sortOrder, sortBy)

    }

    /**
     * The chosen field becomes a key selector passed to fetchAlbums. The date is passed in its
     * string form, and any field other than date sorts by name.
     */
    private fun updateAlbumSorting(sortOrder: SortOrder, sortBy: SortBy) {
        when (sortBy) {
            SortBy.TITLE -> {
                viewModel.fetchAlbums({ it.name }, sortOrder)
            }

            SortBy.DATE -> {
                viewModel.fetchAlbums({ it.dateAdded.toString() }, sortOrder)
            }

            else -> {
                viewModel.fetchAlbums({ it.name }, sortOrder)
            }
        }
        // Saves the raw sortBy even when it fell into the else branch, so a value such as ALBUM is
        // stored and later shown as title.
        sharedPrefs.saveSortByAlbum(sortBy)
        sharedPrefs.saveSortOrderAlbum(sortOrder)
        Log.d("sssscdvew", "updateAlbumSortingOrder: $sortOrder updateAlbumSorting: $sortBy")
    }

    /**
     * Same mapping as for albums: artistName for title and for any unsupported field, and the
     * string form of dateAdded for date.
     */
    private fun updateArtistSorting(sortOrder: SortOrder, sortBy: SortBy) {
        when (sortBy) {
            SortBy.TITLE -> viewModel.fetchArtists({ it.artistName }, sortOrder)
            SortBy.DATE -> viewModel.fetchArtists({ it.dateAdded.toString() }, sortOrder)
            else -> viewModel.fetchArtists({ it.artistName }, sortOrder)

        }
        // Saved after the fetch request is made, mirroring updateAlbumSorting.
        sharedPrefs.saveSortByArtist(sortBy)
        sharedPrefs.saveSortOrderArtist(sortOrder)

    }

    /**
     * Genres sort only by name, so only the direction is saved. sortByGenres is read in
     * initSortOrder but never written here.
     */
    private fun updateGenreSorting(sortOrder: SortOrder) {
        sharedPrefs.saveSortOrderGenres(sortOrder)
        viewModel.fetchGenres({ it.name }, sortOrder)
        Log.d("SortDebug", "updateGenreSorting: $sortOrder")

    }

}
