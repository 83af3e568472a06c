/*
 * Shows one artwork page for a pager. The artwork URI travels in the fragment arguments that
 * newInstance sets, and onViewCreated reads it together with a preference flag before loading.
 * When a URI is present and the flag is off, Glide decodes a bitmap into the image view and hands
 * it to Palette. Otherwise a music-note icon is shown centred inside the view.
 */
package com.cymero.music.ui.fragments.player.ScreenSlidePager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cymero.music.R
import com.cymero.music.preferences.SharedPrefs

class ScreenSlidePageFragment : Fragment() {

    companion object {
        private const val ARG_ARTWORK_URI = "artwork_uri"

        /**
         * Use this rather than the constructor so that the URI is kept in the arguments bundle
         * when the fragment is recreated.
         */
        fun newInstance(artworkUri: String): ScreenSlidePageFragment {
            val fragment = ScreenSlidePageFragment()
            val bundle = Bundle()
            bundle.putString(ARG_ARTWORK_URI, artworkUri)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var sharedPrefs: SharedPrefs

    /**
     * Generates the palette asynchronously from the bitmap and reads its vibrant and dark vibrant
     * colours, with 0 when a colour is absent.
     */
    internal fun extractColors(bitmap: Bitmap) {
        Palette.from(bitmap).generate { palette ->
            palette?.getVibrantColor(0)
            palette?.getDarkVibrantColor(0)
        }
    }

    private fun loadArtwork(imageView: ImageView, artworkUri: String?, cleanCache: Boolean) {
        // A true clearQueueState flag forces the icon even when a URI exists.
        if (artworkUri != null && !cleanCache) {
            Glide.with(this)
                .asBitmap()
                .load(artworkUri)
                .apply(
                    RequestOptions()
                    .placeholder(R.drawable.ic_music_note)
                    .centerCrop())
                .into(object : CustomTarget<Bitmap>() {
                    // Runs once the bitmap is decoded. It shows the bitmap, starts colour
                    // extraction from that same bitmap, and switches to crop scaling.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        imageView.setImageBitmap(resource)
                        extractColors(resource)
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    // Left empty, so the image view keeps whatever it last showed when the request
                    // is cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            // Fallback for a missing URI or a set flag: the icon is scaled to fit inside the view
            // without cropping.
            imageView.setImageResource(R.drawable.ic_music_note)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_screen_slide_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val songImage = view.findViewById<ImageView>(R.id.songImage)
        // Created here rather than at construction, because requireContext needs the fragment to
        // be attached.
        sharedPrefs = SharedPrefs(requireContext())

        // This is null when the fragment was built without newInstance, which leads to the icon
        // fallback.
        val artworkUri = arguments?.getString(ARG_ARTWORK_URI)
        val cleanCache = sharedPrefs.clearQueueState

        loadArtwork(songImage, artworkUri, cleanCache)
    }
}
