/*
 * Checks under Robolectric that PermissionHandler.hasPermission reports the audio-reading
 * permission as missing until the shadow application grants it, asking through a fragment attached
 * to a live activity.
 */
package com.cymero.music.utils

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHandlerTest {
    @Test
    fun audioPermissionCountsOnlyOnceGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so it already has its activity when the first
        // check runs.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        assertFalse(PermissionHandler.hasPermission(Manifest.permission.READ_MEDIA_AUDIO, fragment))
        // This changes only Robolectric's record of granted permissions for the application; no
        // dialog or user answer is involved.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        assertTrue(PermissionHandler.hasPermission(Manifest.permission.READ_MEDIA_AUDIO, fragment))
    }
}
