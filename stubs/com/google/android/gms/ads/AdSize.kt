// Stand-in for Google Mobile Ads (play-services-ads, not served at a fitting version): a banner size in dp.
package com.google.android.gms.ads

import android.content.Context
import kotlin.math.roundToInt

class AdSize(val width: Int, val height: Int) {
    fun getHeightInPixels(context: Context) = (height * context.resources.displayMetrics.density).roundToInt()

    companion object {
        /** An anchored banner: the given width, 15 % of the screen's height, from 50 to 90 dp. */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize {
            val metrics = context.resources.displayMetrics
            return AdSize(width, (metrics.heightPixels / metrics.density * 0.15f).roundToInt().coerceIn(50, 90))
        }
    }
}
