/*
 * Holds references to shared layout views (the bottom navigation bar, a card, a view pager and a
 * linear container) in LiveData, so screens in the same ViewModel scope can publish and observe
 * them. Each setter assigns value directly, so it must run on the main thread. An observer that
 * starts after a setter is called still receives the latest view.
 */
package com.cymero.music.viewmodel

import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavVM : ViewModel() {
    // Private mutable holders for shared views
    private val _bottomNavigationView = MutableLiveData<BottomNavigationView>()
    private val _showCardView = MutableLiveData<CardView>()
    private val _viewPager = MutableLiveData<ViewPager2>()
    private val _layoutContainer = MutableLiveData<LinearLayout>()

    // Expose as read-only LiveData
    val bottomNavigationView: LiveData<BottomNavigationView> get() = _bottomNavigationView

    // Expose as read-only LiveData
    val layoutContainer: LiveData<LinearLayout> get() = _layoutContainer

    val showCardView: LiveData<CardView> get() = _showCardView

    val viewPager: LiveData<ViewPager2> get() = _viewPager



    /**
     * Takes a nullable view, so a caller can clear the stored bar.
     */
    fun setBottomNavigationView(view: BottomNavigationView?) {
        _bottomNavigationView.value = view
    }

    fun setLayoutContainer(view: LinearLayout) {
        _layoutContainer.value = view
    }

    // Function to set the CardView instance
    fun setShowCardView(show: CardView) {
        _showCardView.value = show
    }

    fun setViewPager(view: ViewPager2) {
        _viewPager.value = view
    }
}
