/*
 * Runs the callback at once below Android 11, or when all-files storage access is already held.
 * Without that access, only an AppCompatActivity context opens the settings screen, and the
 * callback does not run.
 */
package com.cymero.music.extensions

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity

fun Context.checkAndRequestManageExternalStoragePermission(onPermissionGranted: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (!Environment.isExternalStorageManager()) {
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)

            if (this is AppCompatActivity) {
                startActivity(intent)
            }

        } else {
            onPermissionGranted()
        }
    } else {
        onPermissionGranted()
    }
}
