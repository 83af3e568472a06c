/*
 * Starts the main screen. It first diverts to a notification-permission screen when needed;
 * otherwise it applies the saved theme, sets the layout and, only on a fresh start, places the
 * navigation host and the player fragment in their frames. The song library loads at once if audio
 * read permission is held; otherwise the permission is requested and onRequestPermissionsResult
 * loads the library on a grant. Ad loading runs last and waits for consent, unless ad removal has
 * been saved.
 */
package com.cymero.music.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.NavHostFragment
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.databinding.ActivityMainBinding
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.utils.AdsUtils
import com.cymero.music.utils.Constants
import com.cymero.music.utils.GoogleMobileAdsConsentManager
import com.cymero.music.utils.PermissionHandler
import com.cymero.music.utils.Utils
import com.cymero.music.utils.Utils.startNewActivityAndFinish
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt injects these fields during super.onCreate, so they are usable only after it returns.
     */
    @Inject
    lateinit var songDataSource: SongsDatasource

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    private lateinit var binding: ActivityMainBinding
    private val sharedViewModel: SharedViewModel by viewModels()

    /**
     * From API 33 on, audio files need READ_MEDIA_AUDIO instead of READ_EXTERNAL_STORAGE, so the
     * permission is chosen by the running version.
     */
    private val audioPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE

    fun showBottomNavigationView() {
        // When SharedViewModel holds no view yet, the call does nothing.
        sharedViewModel.bottomNavigationView.value?.visibility = View.VISIBLE
    }

    private fun loadAds() {
        if (sharedPrefs.isAdRemoved(this)) return
        val consentManager = GoogleMobileAdsConsentManager.getInstance(this)
        consentManager.gatherConsent(this) {
            // Interstitials are requested only if the consent manager allows ads once consent
            // gathering finishes.
            if (consentManager.canRequestAds) {
                AdsUtils.firstOpen = true
                AdsUtils.loadInterstitialAds(this, R.string.admob_interstitial_id)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull turns an empty result, such as one from an interrupted request, into no
        // match, so songs load only when the first permission is granted.
        if (requestCode == Constants.REQUEST_READ_MEDIA_AUDIO && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            songDataSource.refreshSongs()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the notification permission on API 33+ the app opens on the screen that asks for it; it leads back here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !PermissionHandler.hasPermission(Manifest.permission.POST_NOTIFICATIONS, this)) {
            startNewActivityAndFinish(EnableNotificationActivity::class.java)
            // return keeps the rest of onCreate from running for this finishing instance.
            return
        }
        Utils.applySavedTheme(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the FragmentManager restores both fragments itself; adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            if (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) == null) {
                val navHost = NavHostFragment.create(R.navigation.mobile_navigation)
                // Making the host the primary navigation fragment lets it handle Back for its own
                // stack.
                transaction.replace(R.id.nav_host_fragment_activity_main, navHost).setPrimaryNavigationFragment(navHost)
            }
            transaction.replace(R.id.play_screen_frame_layout, PlayScreenFragment()).commit()
        }
        if (PermissionHandler.hasPermission(audioPermission, this)) {
            songDataSource.refreshSongs()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(audioPermission), Constants.REQUEST_READ_MEDIA_AUDIO)
        }
        loadAds()
    }
}
