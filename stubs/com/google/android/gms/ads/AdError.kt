// Stand-in for Google Mobile Ads (play-services-ads, not served at a fitting version): an ad error.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /** Every load of this stand-in ends with this: there is no ad server here. */
        internal fun noFill() = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")
    }
}
