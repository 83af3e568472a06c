/*
 * Defines two shared string constants that name the player screen's pager and its scrolling.
 */
package com.cymero.music.ui.fragments.player

const val TAGPager = "PlayScreenViewPager"

const val PagerScroll = "ViewPagerScroll"
