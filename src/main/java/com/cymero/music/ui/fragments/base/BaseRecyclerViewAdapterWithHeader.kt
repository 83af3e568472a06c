package com.cymero.music.ui.fragments.base

import android.util.SparseBooleanArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter base con header y selección interna.
 * - Position 0: Header (lo crea la subclase).
 * - Positions >0: Items reales.
 */
abstract class BaseRecyclerViewAdapterWithHeader<T, VH : RecyclerView.ViewHolder>(
    items: List<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    var items: List<T> = items            // lista base (no incluye header)
        private set

    var selectedItems = SparseBooleanArray()  // posiciones seleccionadas (con offset del header)
    var selectedIndex = -1                    // última posición seleccionada (incluye offset header)

    /**
     * The extra slot is the header, so an empty list still yields one row.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

    /**
     * Devuelve los items seleccionados excluyendo el header.
     */
    fun getSelectedItems(): List<T> {
        val result = arrayListOf<T>()
        // Keys are adapter positions, so position 3 maps to items[2]; keys past the current list
        // size are skipped.
        for (i in 0 until selectedItems.size()) {
            val pos = selectedItems.keyAt(i)
            val idx = pos - 1
            if (idx in items.indices) result.add(items[idx])
        }
        return result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            bindHeader(holder)
            return
        }
        val index = position - 1
        if (index in items.indices) {
            // bindItem receives the list index, not the adapter position. The cast holds because
            // every non-header view type gets its holder from createItemViewHolder.
            bindItem(holder as VH, items[index], index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) createHeaderViewHolder(parent)
        else createItemViewHolder(parent)
    }

    /** Permite reemplazar la lista base (sin header). */
    fun submitList(newItems: List<T>) {
        // Copies newItems, so later changes to the caller's list do not reach the adapter.
        items = newItems.toMutableList()
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        // Takes an adapter position, not a list index.
        if (position == 0) return // header no seleccionable aquí
        val index = position - 1
        if (index !in items.indices) return
        // Set on both select and deselect, so it holds the last toggled position.
        selectedIndex = position
        if (selectedItems.get(position, false)) selectedItems.delete(position)
        else selectedItems.put(position, true)
        notifyItemChanged(position)
    }

    abstract fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun createItemViewHolder(parent: ViewGroup): VH
    abstract fun bindHeader(holder: RecyclerView.ViewHolder)
    abstract fun bindItem(holder: VH, item: T, position: Int)
}
