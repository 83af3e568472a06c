/*
 * Loads anchored adaptive banner ads and interstitial ads, and resizes a bottom container to match
 * a banner's height. For banners, loadBottomBanner registers the shared AdLoadListener and then
 * calls loadBannerAds, whose AdView callbacks show or hide the frame and pass the result on to
 * that listener, which sets or resets the container height. The listener is a single field read
 * when each callback fires, so whichever listener was set last receives it. An interstitial stays
 * in mInterstitialAd from a successful load until it is shown, dismissed or fails to show, so
 * showInterstitialAd needs a completed loadInterstitialAds.
 */
package com.cymero.music.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.cymero.music.databinding.BottomLayoutBinding
import com.cymero.music.media_player.service.AdLoadListener
import java.lang.ref.WeakReference

object AdsUtils {

    var mInterstitialAd: InterstitialAd? = null
    var firstOpen = false
    private var adLoadListener: AdLoadListener? = null

    /**
     * Converts the window width from pixels to dp for the adaptive size, e.g. 1080 px at density
     * 2.75 gives 392.7, truncated to 392 dp.
     */
    fun getAdSize(activity: Activity): AdSize {
        val display = activity.resources.displayMetrics
        // On API 30 and above the width comes from the window bounds, and on older versions from
        // the display metrics.
        val adWidthPixels: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            display.widthPixels
        }
        val adWidth = (adWidthPixels / display.density)
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth.toInt())
    }

    fun View.gone() {
        this.visibility = View.GONE
    }

    fun View.invisible() {
        this.visibility = View.INVISIBLE
    }

    fun View.visible() {
        this.visibility = View.VISIBLE
    }

    /**
     * The AdView is added to the frame before its layout params are read, because addView is what
     * gives the view its params.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun loadBannerAds(context: Context, adFrameLayout: FrameLayout, adSize: AdSize, adUnitId: Int) {
        val adView = AdView(context)
        adView.setAdSize(adSize)
        adView.setAdUnitId(context.getString(adUnitId))
        adFrameLayout.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        val viewParams = adView.layoutParams
        // Reserves the ad's full pixel height in the frame before the ad arrives.
        viewParams.height = adSize.getHeightInPixels(context)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                // GONE rather than INVISIBLE, so a failed banner takes up no space.
                adFrameLayout.gone()
                adView.gone()
                Log.d("adsssss", "Ad failed to load: ${adError.message}")
                // Passes the error on to whichever listener is registered when the failure
                // arrives, if any.
                adLoadListener?.onAdFailedToLoad(adError.message)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                adFrameLayout.visible()
                adView.visible()
                Log.d("adsssss", "Ad loaded successfully")
                adLoadListener?.onAdLoaded()
            }
        }
    }

    fun setAdLoadListener(listener: AdLoadListener) {
        adLoadListener = listener
    }

    /** A detail screen's banner in its bottom layout, which takes the ad's height while one shows. */
    fun loadBottomBanner(activity: Activity, bottom: BottomLayoutBinding, adUnitId: Int) {
        val container = bottom.miniPlayerSpace
        // Weak references stop the singleton's listener from keeping a destroyed screen alive, and
        // the callbacks just return once either one has been cleared.
        val activityRef = WeakReference(activity)
        val containerRef = WeakReference(container)
        // Replaces any listener set earlier, so only this screen's container reacts to the next
        // banner result.
        setAdLoadListener(object : AdLoadListener {
            override fun onAdLoaded() {
                val a = activityRef.get() ?: return
                val c = containerRef.get() ?: return
                // The activity serves as both the activity and the context argument.
                adjustBottomLayoutForAdHeight(a, c, a)
            }
            override fun onAdFailedToLoad(message: String) {
                containerRef.get()?.let { resetBottomLayoutHeight(it) }
            }
        })
        loadBannerAds(activity, container, getAdSize(activity), adUnitId)
    }

    /**
     * Loading is asynchronous, so the ad is only usable once onAdLoaded has stored it.
     */
    fun loadInterstitialAds(context: Context, adUnitId: Int) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, context.getString(adUnitId), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Clearing the field on failure makes showInterstitialAd log instead of showing a
                // stale ad.
                mInterstitialAd = null
                Log.d("TestAds", "The ad was onAdFailedToLoad.")
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                // Every full-screen outcome clears the field, so each loaded ad is shown at most
                // once and showing another needs a new load.
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("TestAds", "The ad was dismissed.")
                        mInterstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("TestAds", "The ad failed to show.")
                        mInterstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        mInterstitialAd = null
                        Log.d("TestAds", "The ad was shown.")
                    }
                }
                Log.d("TestAds", "Ad loaded successfully")
            }
        })
    }

    /**
     * Does nothing but log when no interstitial has loaded or the last one has already been used.
     */
    fun showInterstitialAd(activity: Activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(activity)
        } else {
            Log.d("TestAds", "Interstitial ad is not ready.")
        }
    }


    /**
     * The height is computed right away but applied inside post, which runs it later on the view's
     * UI message queue.
     */
    fun adjustBottomLayoutForAdHeight(activity: Activity, bottomNavContainer: FrameLayout,context: Context) {
        val adSize = getAdSize(activity)
        val adHeightInPixels = adSize.getHeightInPixels(context) // Get ad height in pixels
        bottomNavContainer.post{
            val layoutParams = bottomNavContainer.layoutParams
            layoutParams.height = adHeightInPixels // Adjust the layout height to the ad height
            bottomNavContainer.layoutParams = layoutParams
            bottomNavContainer.requestLayout()
            bottomNavContainer.invalidate() // Force redraw of the layout

            Log.d("TestAds", "Bottom layout Height Set Immediately: $adHeightInPixels")
          }
    }

    /**
     * WRAP_CONTENT lets the container shrink back to fit its children once no banner is showing.
     */
    fun resetBottomLayoutHeight(bottomNavContainer: FrameLayout){
        bottomNavContainer.post{
            val layoutParams = bottomNavContainer.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomNavContainer.layoutParams = layoutParams
            bottomNavContainer.requestLayout()}
        }

}
