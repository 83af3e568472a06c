/*
 * Feeds a RecyclerView-based pager one artwork page per song in the given list. Each bind first
 * clears the holder's previous Glide target, then loads that song's artworkUri as a bitmap into a
 * new CustomTarget stored on the holder. A recycled holder therefore does not receive an image
 * meant for its earlier position. Loaded bitmaps are shown and passed to Palette to find their
 * dominant swatch.
 */
package com.cymero.music.ui.fragments.player.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.MusicArtImageHolderLayoutBinding

class ViewPager2Adapter(
    private val lifecycleOwner: LifecycleOwner,
    private val ctx: Context,
    private val musicList: List<Song>,
) : RecyclerView.Adapter<ViewPager2Adapter.ViewHolder>() {




    /**
     * Keeps the image view and the in-flight target together, so that the next bind can cancel the
     * old load.
     */
    inner class ViewHolder(binding: MusicArtImageHolderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var image: ShapeableImageView
        /**
         * Null until the holder's first bind.
         */
        var target: CustomTarget<Bitmap>? = null

        init {
            image = binding.songImage
        }

    }

    /**
     * One page per song, so an empty list gives no pages.
     */
    override fun getItemCount(): Int {
        return musicList.size
    }

    // This method will bind the image
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //Load the image
        Glide.with(ctx).clear(holder.target)
        // Stored so that a later bind of this holder can clear it. For example, if a holder
        // showing song 0 is rebound to song 5, the pending load for song 0 is cleared before the
        // load for song 5 starts.
        holder.target = Glide.with(ctx)
            .asBitmap()
            .load(musicList[position].artworkUri)
            .apply(
                RequestOptions()
                .placeholder(R.drawable.ic_music_note)
                .centerCrop())
            .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                ttransition: Transition<in Bitmap>?,
            ) {
                holder.image.setImageBitmap(resource)

                // Palette runs asynchronously, and a bitmap with no dominant swatch returns early.
                Palette.from(resource)
                    .generate { palette ->
                        val mDomSwatch = palette?.dominantSwatch

                        if (mDomSwatch == null) {
                            return@generate
                        }
                        mDomSwatch.rgb
                       }
            }

            // Shows the placeholder from the request options while the load runs.
            override fun onLoadStarted(placeholder: Drawable?) {
                holder.image.setImageDrawable(placeholder)
            }

            // Resets the image to the placeholder when the load is cleared, so a recycled holder
            // does not keep an old bitmap.
            override fun onLoadCleared(placeholder: Drawable?) {
                holder.image.setImageDrawable(placeholder)
            }
        })
    }

    /**
     * Inflates without attaching, because the pager's RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MusicArtImageHolderLayoutBinding.inflate(
                LayoutInflater.from(
                    ctx
                ),
                parent,
                false
            )
        )
    }



}
