/*
 * Hosts the music library screen: a tab strip and a ViewPager whose pages, their order and their
 * visibility come from stored preferences, under a top toolbar whose menu items change with the
 * selected tab. initTabLayout builds the pager from the tab order and the visibility set, then
 * restores the last selected position. Each page change records the tab's key in the companion
 * field, saves the position and updates the menu. A reload flag on SharedViewModel is cleared
 * after the first build in onViewCreated, so onResume rebuilds the tabs only when a later request
 * sets it again. onResume may also show a rating dialog after a short delay.
 */
package com.cymero.music.ui.fragments.library

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.google.android.material.tabs.TabLayout
import com.cymero.music.R
import com.cymero.music.databinding.FragmentLibraryBinding
import com.cymero.music.interfaces.IClickListener
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetMoreMenu
import com.cymero.music.ui.fragments.bottom_sheet.SortBottomSheetFragment
import com.cymero.music.ui.fragments.folder.FolderFragment
import com.cymero.music.ui.fragments.library.albums.AlbumsFragment
import com.cymero.music.ui.fragments.library.artists.ArtistsFragment
import com.cymero.music.ui.fragments.library.genres.GenresFragment
import com.cymero.music.ui.fragments.library.songs.SongsFragment
import com.cymero.music.ui.fragments.playlist.PlaylistFragment
import com.cymero.music.ui.helper.ReviewRateDialog
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.Utils
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class LibraryFragment :Hilt_LibraryFragment(),
    IClickListener<Any> {

    /**
     * Companion fields are static, so every LibraryFragment instance and any other class reading
     * them share one value.
     */
    companion object {
        var checkNewFilesIncomingOrChange =  false
        /**
         * Holds the key of the tab last handled by handleTabLayout; it stays empty until the first
         * call.
         */
        var typeOfFragmentTab = ""
    }

    private val roomViewModel: RoomViewModel by activityViewModels()
    private var _binding: FragmentLibraryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private val viewModel: SongsSharedViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    /**
     * Maps a tab's visible label to a lowercase key, for example "Playlists" to "playlist". A null
     * or unknown label matches no branch and leaves the previous key in place.
     */
    private fun handleTabLayout(position: Int) {
        val tabText = tabLayout.getTabAt(position)?.text?.toString()
        Log.d("SortDebug", "SONG_TAB SONG_TAB: $tabText")

        when (tabText) {
            "Songs" -> {
                typeOfFragmentTab = "songs"
            }
            "Playlists" -> {
                typeOfFragmentTab = "playlist"
            }
            "Artists" -> {
                typeOfFragmentTab = "artist"
            }
            "Folders" -> {
                typeOfFragmentTab = "folder"
            }
            "Albums" -> {
                typeOfFragmentTab = "album"
            }
            "Genres" -> {
                typeOfFragmentTab = "genre"
            }
        }
    }

    private fun initTabLayout() {
        tabLayout = binding.tabs
        viewPager = binding.viewPager
        // The order list decides both the page positions and which names can appear at all.
        val tabOrder = Preferences().getTabOrder(requireContext())
        val tabVisibilityMap = sharedPrefs.visibleTabs
        Log.d("fgfgahff","initTabLayout: $tabVisibilityMap")
        // With no stored visibility, every tab except Genres is shown and that choice is written
        // back through tabVisibility. For example, the order Songs, Playlists, Artists, Folders,
        // Albums, Genres yields five pages, with Albums at position 4.
        val visibleTabs = if (tabVisibilityMap.isEmpty()) {
            val visibleTabsSet = tabOrder.filter { it != "Genres" }
            val newVisibilityMap = visibleTabsSet.associateWith { true }
            sharedPrefs.tabVisibility = newVisibilityMap
            visibleTabsSet

        } else tabVisibilityMap

        // Keeps only names that are both visible and known, in tabOrder order. The lambdas defer
        // creating each fragment until the adapter asks for that page.
        val tabPairs = tabOrder.mapNotNull { tabName ->
            if (!visibleTabs.contains(tabName)) return@mapNotNull null

            val fragmentFactory: () -> Fragment = when (tabName) {
                "Songs" -> { { SongsFragment() } }
                "Playlists" -> { { PlaylistFragment() } }
                "Artists" -> { { ArtistsFragment() } }
                "Folders" -> { { FolderFragment() } }
                "Albums" -> { { AlbumsFragment() } }
                "Genres" -> { { GenresFragment() } }
                else -> return@mapNotNull null
            }

            tabName to fragmentFactory
        }


        val adapter = SectionsPagerAdapter(childFragmentManager, tabPairs)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        val lastSelectedTab = sharedPrefs.lastSelectedTab
        // The saved position is applied only when it still exists. With 5 pages, a stored 5 is
        // ignored and the pager stays on page 0.
        if (lastSelectedTab != -1 && lastSelectedTab < adapter.count) {
            viewPager.currentItem = lastSelectedTab
        }

        // This is registered after the restore above, so the shown page is keyed here first.
        handleTabLayout(viewPager.currentItem)
        // The listener below fires only on later changes, so the menu is set here for the page
        // already shown.
        updateMenuVisibility(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                handleTabLayout(position)
                // Saving the position here is what lets initTabLayout, onResume and onViewCreated
                // reopen the same page later.
                sharedPrefs.lastSelectedTab = position
                updateMenuVisibility(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setToolbarTitleAsImageView() {
        // Clearing the title stops the toolbar from drawing its own text beside the custom views
        // added below.
        binding.topAppBarLib.title = null

        // Convert spacing dimensions to pixels
        val margin45dp = (50 * Resources.getSystem().displayMetrics.density).toInt()

        // Create ImageView for icon
        val iconImageView = ImageView(requireContext()).apply {
            // Green themes get the green icon; every other theme value, including unknown ones,
            // gets logo_lucid.
            val res = when (Preferences().getTheme(requireContext())) {
                "green_light", "green_dark" -> R.drawable.icon_lucid_green
                "purple_dark", "purple_light" -> R.drawable.logo_lucid
                else -> R.drawable.logo_lucid
            }
            setImageResource(res)
        }

        ImageView(requireContext()).apply {
            setImageResource(R.drawable.logo_player)
        }


        // Create TextView with dynamic color based on theme
        val textView = TextView(requireContext()).apply {
            text = "Music"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            // Uses the theme's colorSecondary attribute, and falls back to color3 when the theme
            // does not define it.
            setTextColor(
                MaterialColors.getColor(
                    requireContext(),
                    com.google.android.material.R.attr.colorSecondary,
                    ContextCompat.getColor(requireContext(), R.color.color3)
                )
            )
        }

        // LayoutParams for icon
        val iconParams = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT, // width: wrap content
            Toolbar.LayoutParams.WRAP_CONTENT, // height: wrap content
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
            marginEnd = margin45dp     // space between icon and text
        }

        // LayoutParams for text
        val textCenterParams = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT,
            Toolbar.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        // Add views to toolbar
        binding.topAppBarLib.apply {
            // Views are added in order, so the icon sits before the text, separated by the end
            // margin set above.
            addView(iconImageView, iconParams)
            addView(textView, textCenterParams)
        }
    }

    private fun setUpMenuOption() {
        // Returns true for handled items and false otherwise, so unknown ids pass on to other
        // handlers.
        binding.topAppBarLib.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_add_playlist -> {
                    Utils.showCreatePlaylistDialog(
                        requireContext(),
                        viewLifecycleOwner.lifecycleScope,
                        roomViewModel
                    ) { newPlaylist ->
                        Log.d("Playlist", "New playlist created: ${newPlaylist.playlistName}")
                    }
                    true
                }
                R.id.action_search_lib_folder -> {
                    val action = LibraryFragmentDirections.actionNavigationMainToSearchMusicFragment()
                    findNavController().navigate(action)
                    // Setting the reload flag here makes onResume rebuild the tabs when the user
                    // comes back from search.
                    sharedViewModel.triggerReloadTabs()
                    true
                }
                R.id.action_sort -> {
                        showSortBottomSheet()
                    true
                }
                R.id.action_change_view -> {
                    // Flips the album layout mode in three places: the static flag AlbumsFragment
                    // reads, the menu icon, and the shared view model. The icon always names the
                    // mode now in use.
                    if (AlbumsFragment.isNormalView) {
                        AlbumsFragment.isNormalView = false
                        menuItem.setIcon(R.drawable.icon_list)
                        viewModel.setNormalView(false)
                    } else {
                        AlbumsFragment.isNormalView = true
                        menuItem.setIcon(R.drawable.icon_normal)
                        viewModel.setNormalView(true)
                    }
                    true
                }
                R.id.action_more_lib_folder -> {
                    showMoreBottomSheet()
                    true
                }
                else -> false
            }
        }
    }

    private fun showMoreBottomSheet() {
        val sortBottomSheet = BottomSheetMoreMenu()
        sortBottomSheet.show(childFragmentManager, sortBottomSheet.tag)
    }

    private fun showSortBottomSheet() {
        val sortBottomSheet = SortBottomSheetFragment()
        sortBottomSheet.show(childFragmentManager,sortBottomSheet.tag)
    }

    /**
     * Shows or hides actions by the label of the tab at the given position. The else branch covers
     * Artists, Genres and a null label.
     */
    private fun updateMenuVisibility(position: Int) {
        val menu = binding.topAppBarLib.menu
        val tabText = tabLayout.getTabAt(position)?.text?.toString()
        Log.d("testReorder", "updateMenuVisibility: $tabText")
        when (tabText) {
            "Songs" -> {
                // Show Sort; hide Add Playlist and Layout
                menu.findItem(R.id.action_add_playlist)?.isVisible = false
                menu.findItem(R.id.action_sort)?.isVisible = true
                menu.findItem(R.id.action_change_view)?.isVisible = false
            }
            "Playlists" -> {
                // Show Add Playlist; hide Sort and Layout
                menu.findItem(R.id.action_add_playlist)?.isVisible = true
                menu.findItem(R.id.action_sort)?.isVisible = false
                menu.findItem(R.id.action_change_view)?.isVisible = false
            }

            "Folders" -> {
                // Hide all (including Sort)
                menu.findItem(R.id.action_add_playlist)?.isVisible = false
                menu.findItem(R.id.action_sort)?.isVisible = false
                menu.findItem(R.id.action_change_view)?.isVisible = false
            }
            "Albums" -> {
                // Show Sort and Layout; hide Add Playlist
                menu.findItem(R.id.action_add_playlist)?.isVisible = false
                menu.findItem(R.id.action_sort)?.isVisible = true
                menu.findItem(R.id.action_change_view)?.isVisible = true
            }
            else -> {
                // For any other, show Sort; hide Add Playlist and Layout
                menu.findItem(R.id.action_add_playlist)?.isVisible = false
                menu.findItem(R.id.action_sort)?.isVisible = true
                menu.findItem(R.id.action_change_view)?.isVisible = false
            }
        }
    }

    override fun clickItem(t: Any) {

    }

    override fun clickAlbum(t: Any, sharedImageView: ImageView, pos: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Gives other code access to the selection toolbar. Like binding, it throws when no view
     * exists.
     */
    val selectionToolbar: MaterialToolbar
        get() = binding.selectionToolbar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLibraryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the tabs only when a reload was requested after onViewCreated, and clears the
        // flag so later resumes skip the rebuild.
        if (sharedViewModel.shouldReloadTabs.value == true) {
            initTabLayout()
            sharedViewModel.resetReloadFlag()
            val lastSelectedTab = sharedPrefs.lastSelectedTab
            if (lastSelectedTab != -1) {
                // Unlike initTabLayout, this restore does not check the position against the page
                // count.
                viewPager.currentItem = lastSelectedTab
            }
        }
        Log.d("ReviewRate","Fragment Resume")
        if (Utils.isInternetAvailable(requireContext())){
            // The 300 ms delay means the callback can run after the fragment has been detached, so
            // the check below confirms it is still attached and its activity is still alive before
            // a dialog is shown.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    ReviewRateDialog().apply {
                        showRateDialogIfNecessary(requireContext())
                    }
                }
            }, 300)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()
        // These tabs answer a pending reload request: a second adapter on this pager would take the
        // restored pages' views off it, so onResume rebuilds only for a request made after this.
        sharedViewModel.resetReloadFlag()
        // The menu click handler is set once per view, after the tabs exist, because the
        // change-view action needs the menu item that updateMenuVisibility has already set.
        setUpMenuOption()
        setToolbarTitleAsImageView()
        val lastSelectedTab = sharedPrefs.lastSelectedTab
        // The stored layout mode is loaded before the icon is chosen below, so the icon matches
        // the mode on first display.
        AlbumsFragment.isNormalView = Preferences().getNormalView(requireContext())
        if (lastSelectedTab != -1) {
            // Sets the saved page again after the initial build, without checking it against the
            // page count.
            viewPager.currentItem = lastSelectedTab
        }
        binding.topAppBarLib.menu.findItem(R.id.action_change_view)
            .setIcon(if (AlbumsFragment.isNormalView) R.drawable.icon_normal else R.drawable.icon_list)
    }

    /**
     * Shows exactly one of the two toolbars: the main toolbar when true, the selection toolbar
     * when false.
     */
    fun setToolbarVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.topAppBarLib.visibility = View.VISIBLE
            binding.selectionToolbar.visibility = View.GONE
        } else {
            binding.topAppBarLib.visibility = View.GONE

            binding.selectionToolbar.visibility = View.VISIBLE
        }
    }

}
