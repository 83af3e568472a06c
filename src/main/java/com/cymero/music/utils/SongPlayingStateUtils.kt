/*
 * Styles a list row to show whether its song is the current media item. It compares the number
 * Utils.extractMediaNumber takes from the current media id with the row's id, then toggles the
 * cover overlay, the playing animation and the title style.
 */
package com.cymero.music.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R

object SongPlayingStateUtils {
    fun <VH : RecyclerView.ViewHolder> applyPlayingState(
        currentMediaId: String?,
        onIsPlayingState: Boolean,
        musicItem: Long,
        holder: VH,
        coverColor: View,
        musicAnim: View,
        title: TextView,
        context: Context
    ) {
        // A null media id, or a null extracted number, sends the row to the plain branch.
        val currentPlayingId = currentMediaId?.let { Utils.extractMediaNumber(it) }
        if (currentPlayingId != null && currentPlayingId == musicItem) {
            coverColor.visibility = View.VISIBLE
            title.setTextAppearance(context, R.style.HighlightStyle)

            if (onIsPlayingState) {
                musicAnim.visibility = View.VISIBLE
            } else {
                musicAnim.visibility = View.GONE
            }
        } else {
            // All three are reset because a recycled holder may still carry the highlight from
            // another song.
            musicAnim.visibility = View.GONE
            coverColor.visibility = View.GONE
            title.setTextAppearance(context, R.style.BodyLarge)
        }
    }

}
