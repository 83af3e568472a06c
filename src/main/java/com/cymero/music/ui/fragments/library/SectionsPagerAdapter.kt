package com.cymero.music.ui.fragments.library

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per (title, factory) pair; the title is the tab's English name, which LibraryFragment
 * matches to tell the tabs apart.
 */
class SectionsPagerAdapter(
    fm: FragmentManager,
    private val tabs: List<Pair<String, () -> Fragment>>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = tabs[position].second()

    // Keyed by title, so a page reordered or left after a hidden tab keeps its own fragment.
    override fun getItemId(position: Int): Long = tabs[position].first.hashCode().toLong()

    override fun getPageTitle(position: Int): CharSequence = tabs[position].first
}
