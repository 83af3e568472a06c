package com.cymero.music.utils

import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import com.cymero.music.R

class MultiSelectHelper(
    private val selectionToolbar: MaterialToolbar,
    private val onExitSelectionMode: () -> Unit,
    private val onActionItemClicked: (Int) -> Boolean
) {

    /**
     * Guards start and finish so repeated calls do nothing.
     */
    private var isSelectionMode = false

    // Start multi-select mode and animate toolbar appearance
    fun startSelection() {
        if (!isSelectionMode) {
            isSelectionMode = true
            selectionToolbar.visibility = View.VISIBLE
            // Alpha is reset to 0 first so the fade always starts from transparent, even if the
            // toolbar was still showing.
            selectionToolbar.alpha = 0f

            selectionToolbar.animate()
                .alpha(1f)
                .setDuration(200)
                .start()

            // Navigation click clears selection
            selectionToolbar.setNavigationOnClickListener {
                finishSelection()
            }

            // Inflate selection menu
            setupMenu(R.menu.selection_menu)
        }
    }

    // Start multi-select mode and animate toolbar appearance
    fun startSelectionDetail() {
        if (!isSelectionMode) {
            isSelectionMode = true
            selectionToolbar.visibility = View.VISIBLE
            selectionToolbar.alpha = 0f

            selectionToolbar.animate()
                .alpha(1f)
                .setDuration(200)
                .start()

            // Navigation click clears selection
            selectionToolbar.setNavigationOnClickListener {
                finishSelection()
            }

            // Inflate selection menu
            setupMenu(R.menu.selection_menu_detail)
        }
    }

    // Exit multi-select mode and animate toolbar hide
    fun finishSelection() {
        if (isSelectionMode) {
            selectionToolbar.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction { selectionToolbar.visibility = View.GONE }
                .start()

            // Cleared at once rather than when the fade ends, so a start call made during the fade
            // is accepted.
            isSelectionMode = false
            onExitSelectionMode()
        }
    }

    // Update selection count title
    fun updateSelectionCount(count: Int) {
        // A count of zero leaves selection mode instead of showing "0 Selected".
        if (count == 0) {
            finishSelection()
            return
        }
        selectionToolbar.title = "$count Selected"
    }

    // Check if the helper is currently in selection mode
    fun isInSelectionMode() = isSelectionMode

    // Inflate menu and set item click listener
    fun setupMenu(menuResId: Int) {
        // inflateMenu adds to the existing items, so the menu is cleared first to avoid mixing
        // items from both menus.
        selectionToolbar.menu.clear()
        selectionToolbar.inflateMenu(menuResId)

        // The callback result is returned as "handled", and true also ends selection mode.
        selectionToolbar.setOnMenuItemClickListener { menuItem ->
            val result = onActionItemClicked(menuItem.itemId)

            // Exit multi-select mode if the action is completed
            if (result) finishSelection()

            result
        }
    }
}
