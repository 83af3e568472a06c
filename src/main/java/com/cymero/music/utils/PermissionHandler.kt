/*
 * Checks whether a runtime permission is granted, from an activity or a fragment, and passes a
 * permission to a registered launcher whose callback receives the user's answer.
 */
package com.cymero.music.utils

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionHandler {

    fun hasPermission(permission: String, context: AppCompatActivity): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasPermission(permission: String, fragment: Fragment): Boolean {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(permission: String, launcher: ActivityResultLauncher<String>) {
        launcher.launch(permission)
    }
}
