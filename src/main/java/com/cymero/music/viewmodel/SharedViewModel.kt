/*
 * Carries the same shared view references as BottomNavVM, plus flags that tell observers when data
 * changed or tabs need rebuilding. Setters assign value, so they run on the main thread, and late
 * observers still get the last value. Tab reload is a set-then-reset handshake: triggerReloadTabs
 * raises the flag, and the observer should call resetReloadFlag after acting, or the true value is
 * delivered again to each new observer.
 */
package com.cymero.music.viewmodel

import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

class SharedViewModel : ViewModel() {
    // Private mutable holders for shared views
    private val _bottomNavigationView = MutableLiveData<BottomNavigationView>()
    private val _showCardView = MutableLiveData<CardView>()
    private val _viewPager = MutableLiveData<ViewPager2>()
    private val _layoutContainer = MutableLiveData<LinearLayout>()

    /**
     * Both start as null, so an observer can tell that nothing was posted yet from an explicit
     * false.
     */
    val updatedData = MutableLiveData<Boolean?>(null)
    val updatedDeleteData = MutableLiveData<Boolean?>(null)

    val tabLayoutShouldUpdate = MutableLiveData<Boolean>()
    // Notify when tab layout should update
    fun notifyTabLayoutChanged() {
        // Only ever set to true. LiveData still notifies active observers on each assignment, even
        // when the value is already true.
        tabLayoutShouldUpdate.value = true
    }

    private val _shouldReloadTabs = MutableLiveData<Boolean>(false)
    val shouldReloadTabs: LiveData<Boolean> get() = _shouldReloadTabs
    // Method to trigger the reload
    fun triggerReloadTabs() {
        _shouldReloadTabs.value = true
    }
    // Reset the flag after use
    fun resetReloadFlag() {
        _shouldReloadTabs.value = false
    }


    // Expose as read-only LiveData
    val bottomNavigationView: LiveData<BottomNavigationView> get() = _bottomNavigationView

    // Expose as read-only LiveData
    val layoutContainer: LiveData<LinearLayout> get() = _layoutContainer

    val showCardView: LiveData<CardView> get() = _showCardView

    val viewPager: LiveData<ViewPager2> get() = _viewPager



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
