/*
 * Reports whether the device runs at least Android 11 (R) or Android 12 (S).
 */
package com.cymero.music.utils

import android.os.Build

object VersionUtils {
    fun hasR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    fun hasS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
