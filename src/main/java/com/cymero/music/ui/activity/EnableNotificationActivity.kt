/*
 * Lets the user reach the main screen only once notifications are allowed. A tap on the next
 * button checks whether notifications are enabled. If they are, it opens MainActivity and
 * finishes. If not, on Android 13 and later it asks for the runtime permission. A granted result
 * moves on, while a denial shows a dialog that can open this app's system settings. The header
 * image is picked from the saved theme after the layout is bound.
 */
package com.cymero.music.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cymero.music.R
import com.cymero.music.databinding.ActivityEnableNotificationBinding
import com.cymero.music.preferences.Preferences
import com.cymero.music.utils.Utils
import com.cymero.music.utils.Utils.startNewActivityAndFinish

class EnableNotificationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEnableNotificationBinding

    // ActivityResultLauncher to handle permission request
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Log.d(TAG, "Notification permission is granted after request")
            startNextActivity()
        } else {
            Log.d(TAG, "Notification permission is not granted after request")
            showNotificationDisabledWarning(this)
        }
    }

    private fun areNotificationsEnabled(context: Context): Boolean {
        val nm = NotificationManagerCompat.from(context)
        return nm.areNotificationsEnabled()
    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val result = ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            )
            if (result == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Notification is granted")
            } else {
                Log.d(TAG, "Notification is not granted")
                // The prompt appears only when the permission is not yet granted, and its answer
                // arrives in requestPermissionLauncher.
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun openAppSettings(context: Context) {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package URI naming this app opens this app's own details page.
        intent.data = android.net.Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    private fun setImageBasedOnTheme() {
        val themeManager = Preferences()
        val theme = themeManager.getTheme(this)

        // Both green variants share one artwork, and any other or unknown theme name falls back to
        // the default image.
        val imageResource = when (theme) {
            "green_dark", "green_light" -> R.drawable.rafiki_green
            else -> R.drawable.rafiki // default image resource
        }

        binding.image.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                imageResource
            )
        )
    }


    /**
     * Shown after a denial. Yes sends the user to settings to allow notifications there, and No
     * just dismisses the dialog.
     */
    private fun showNotificationDisabledWarning(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(getString(R.string.enable_notification))
            .setMessage(getString(R.string.enable_notifications_des))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                openAppSettings(context)
            }
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
            }
            .show()
    }

    private fun startNextActivity() {
        startNewActivityAndFinish(MainActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.applySavedTheme(this)
        enableEdgeToEdge()
        binding = ActivityEnableNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge, content draws under the system bars, so the root is padded by their
        // sizes. Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Must run after inflation because it writes into binding.image.
        setImageBasedOnTheme()
        binding.btnNotificationNext.setOnClickListener {
            if (areNotificationsEnabled(this@EnableNotificationActivity)) {
                // CLEAR_TOP drops any activities above an existing MainActivity, and finish()
                // keeps this screen out of the back stack.
                startActivity(Intent(this@EnableNotificationActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            } else
                checkNotificationPermission()
        }
    }
}
