/*
 * Shows a fixed list of PremiumFeature entries in a RecyclerView. Each row is inflated from one
 * layout and filled with that position's icon and title. The list comes in through the
 * constructor, and the adapter keeps no other state.
 */
package com.cymero.music.ui.fragments.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R

class PremiumAdapter(private val features: List<PremiumFeature>) : RecyclerView.Adapter<PremiumAdapter.PremiumViewHolder>() {

    inner class PremiumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val txtTitle: TextView = view.findViewById(R.id.txt_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_remove_ads, parent, false)
        return PremiumViewHolder(view)
    }

    override fun onBindViewHolder(holder: PremiumViewHolder, position: Int) {
        val feature = features[position]
        holder.icon.setImageResource(feature.iconRes)
        holder.txtTitle.setText(feature.title)
    }

    /**
     * The row count follows the constructor list; nothing in this adapter changes that list
     * afterwards.
     */
    override fun getItemCount() = features.size
}
