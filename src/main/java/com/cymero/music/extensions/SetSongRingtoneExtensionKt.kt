package com.cymero.music.extensions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cymero.music.data.local.db.Song
import com.cymero.music.utils.Constants
import com.cymero.music.utils.MusicUtil

/**
 * Extension function to handle the result of the permission request for setting a song as a ringtone
 * in an Activity.
 *
 * @param requestCode The request code passed to the permission request.
 * @param grantResults The results of the permission request.
 * @param song The song to set as the ringtone.
 */
fun Activity.handleRingtonePermissionResult(
    requestCode: Int,
    grantResults: IntArray,
    song: Song
) {
    // 1001 must match the request code used in requestPermissionsForRingtone. Any other code is
    // treated as a denial.
    if (requestCode == Constants.REQUEST_CODE_RINGTONE_PERMISSION) {
        // An empty grantResults counts as all granted, because all() on an empty array is true.
        val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (allPermissionsGranted) {
            with(MusicUtil) { setSongAsRingtone(song) }
        } else {
            Toast.makeText(this, "Permissions not granted", Toast.LENGTH_SHORT).show()
            showPermissionDeniedDialog()
        }
    } else {
        Toast.makeText(this, "Permissions not granted", Toast.LENGTH_SHORT).show()
        showPermissionDeniedDialog()
    }
}

/**
 * Extension function to handle the result of the permission request for setting a song as a ringtone
 * in a Fragment.
 *
 * @param requestCode The request code passed to the permission request.
 * @param grantResults The results of the permission request.
 * @param song The song to set as the ringtone.
 */
fun Fragment.handleRingtonePermissionResult(
    requestCode: Int,
    grantResults: IntArray,
    song: Song
) {
    // Same rules as the Activity version: code 1001 must match the request, and an empty
    // grantResults counts as granted.
    if (requestCode == Constants.REQUEST_CODE_RINGTONE_PERMISSION) {
        val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (allPermissionsGranted) {
            with(MusicUtil) { requireContext().setSongAsRingtone(song) }
        } else {
            Toast.makeText(requireContext(), "Permissions not granted", Toast.LENGTH_SHORT).show()
            showPermissionDeniedDialog()
        }
    } else {
        Toast.makeText(requireContext(), "Permissions not granted", Toast.LENGTH_SHORT).show()
        showPermissionDeniedDialog()
    }
}

/**
 * Extension function to request permissions required for setting a ringtone in an Activity.
 *
 * @param song The song that the user wants to set as the ringtone.
 */
fun Activity.requestPermissionsForRingtone(song: Song) {
    // Only the permissions still missing are collected. If none are missing, the ringtone is set
    // immediately with no request.
    val permissions = mutableListOf<String>()

    // Check WRITE_SETTINGS permission
    if (!Settings.System.canWrite(this)) {
        permissions.add(Manifest.permission.WRITE_SETTINGS)
    }

    // Check WRITE_EXTERNAL_STORAGE for Android 9 and below
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    if (permissions.isNotEmpty()) {
        // The result arrives in onRequestPermissionsResult under code 1001, which
        // handleRingtonePermissionResult expects.
        requestPermissions(permissions.toTypedArray(), Constants.REQUEST_CODE_RINGTONE_PERMISSION)
    } else {
        // All permissions are granted, proceed with setting the ringtone
        with(MusicUtil) { setSongAsRingtone(song) }
    }
}

/**
 * Extension function to request permissions required for setting a ringtone in a Fragment.
 *
 * @param song The song that the user wants to set as the ringtone.
 */
fun Fragment.requestPermissionsForRingtone(song: Song) {
    // Mirrors the Activity version, using the fragment's context for the checks.
    val permissions = mutableListOf<String>()

    // Check WRITE_SETTINGS permission
    if (!Settings.System.canWrite(requireContext())) {
        permissions.add(Manifest.permission.WRITE_SETTINGS)
    }

    // Check WRITE_EXTERNAL_STORAGE for Android 9 and below
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    if (permissions.isNotEmpty()) {
        requestPermissions(permissions.toTypedArray(), Constants.REQUEST_CODE_RINGTONE_PERMISSION)
    } else {
        // All permissions are granted, proceed with setting the ringtone
        with(MusicUtil) { requireContext().setSongAsRingtone(song) }
    }
}

/**
 * Extension function to show the permission denied dialog in an Activity.
 */
fun Activity.showPermissionDeniedDialog() {
    AlertDialog.Builder(this)
        .setTitle("Permission Required")
        .setMessage("We need permission to modify system settings in order to set your selected song as a ringtone. This is a required step for setting a custom ringtone.")
        .setPositiveButton("Grant Permission") { dialog, _ ->
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                // The package: URI opens the write-settings page for this app rather than the
                // general list.
                data = Uri.parse("package:$packageName")
            }
            // Some devices have no activity for this settings action; the toast then asks the user
            // to grant it by hand.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "Unable to open system settings. Please grant the permission manually.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            dialog.dismiss()
        }
        .setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}

/**
 * Extension function to show the permission denied dialog in a Fragment.
 */
fun Fragment.showPermissionDeniedDialog() {
    AlertDialog.Builder(requireContext())
        .setTitle("Permission Required")
        .setMessage("We need permission to modify system settings in order to set your selected song as a ringtone. This is a required step for setting a custom ringtone.")
        .setPositiveButton("Grant Permission") { dialog, _ ->
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                // Uses requireContext(), so this must be called while the fragment is attached.
                data = Uri.parse("package:${requireContext().packageName}")
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    "Unable to open system settings. Please grant the permission manually.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            dialog.dismiss()
        }
        .setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}
