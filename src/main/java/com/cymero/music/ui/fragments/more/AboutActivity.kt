package com.cymero.music.ui.fragments.more

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.gms.BaseGmsClient
import com.cymero.music.R
import com.cymero.music.databinding.ActivityAboutBinding
import com.cymero.music.preferences.Preferences
import com.cymero.music.utils.Utils

class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    private fun initToolBar() {
        this.setSupportActionBar(binding.toolbar)
        if (this.supportActionBar != null) {
            this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            this.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }

    private fun initVersion() {
        val version = packageManager.getPackageInfo(this.packageName, PackageManager.GET_META_DATA)
        // A null versionName still produces text, shown as "Version null".
        val versionApp = "Version ${version?.versionName}"
        binding.appVersion.text = versionApp
    }

    private fun setAppIconBasedOnTheme() {
        val preferences = Preferences()
        val theme = preferences.getTheme(this) ?: ""

        // Only the two green themes get the green icon; any other value, including a missing theme
        // read as an empty string, falls back to purple.
        val appIconRes = when (theme) {
            "green_light", "green_dark" -> R.drawable.app_icon_green
            else -> R.drawable.app_icon_purple
        }

        val appIcon = ContextCompat.getDrawable(this, appIconRes)
        binding.iconApp.setImageDrawable(appIcon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseGmsClient.revoke(this)
        super.onCreate(savedInstanceState)
        Utils.applySavedTheme(this)

        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom,
                left = systemBars.left,
                right = systemBars.right
            )
            // Returning CONSUMED stops these insets from reaching child views, since the root
            // padding already makes room for the system bars.
            WindowInsetsCompat.CONSUMED
        }

        initToolBar()
        initVersion()
        setAppIconBasedOnTheme()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up reuses the back behaviour, and returning true marks the navigation as handled.
        onBackPressed()
        return true
    }
}
