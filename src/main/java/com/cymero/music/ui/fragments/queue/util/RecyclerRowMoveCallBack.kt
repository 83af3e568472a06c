/*
 * Lets a RecyclerView's rows be reordered by long-press drag and dismissed by a horizontal swipe,
 * passing each gesture to an ItemTouchHelperContract as adapter positions that include the header
 * rows. When a gesture ends, clearView first releases the row through the contract, then reports
 * the song at the row's final position, found by subtracting headerCount from that position.
 */
package com.cymero.music.ui.fragments.queue.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.data.local.db.Song

/**
 * Drag to reorder and swipe to dismiss rows; the first headerCount rows stay in place.
 */
open class RecyclerRowMoveCallBack(
    private val contract: ItemTouchHelperContract,
    private val headerCount: Int = 0,
) : ItemTouchHelper.Callback() {

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(viewHolder: RecyclerView.ViewHolder)
        fun onRowClear(viewHolder: RecyclerView.ViewHolder)
        fun onDragComplete(draggedItem: Song, position: Int)
        fun onItemDismiss(position: Int)
        fun getSongs(): List<Song>
    }

    override fun isLongPressDragEnabled() = true

    /**
     * Zero flags lock a header row: with headerCount 1, row 0 stays put, while row 1 and below can
     * be dragged up or down and swiped either way.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.bindingAdapterPosition < headerCount) 0
        else makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Refusing a header as target keeps dragged rows from passing above the headers.
        if (target.bindingAdapterPosition < headerCount) return false
        contract.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) =
        contract.onItemDismiss(viewHolder.bindingAdapterPosition)

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) contract.onRowSelected(viewHolder)
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        contract.onRowClear(viewHolder)
        val position = viewHolder.bindingAdapterPosition
        // With one header, adapter row 3 maps to song index 2; getOrNull skips the report when the
        // index falls outside getSongs().
        contract.getSongs().getOrNull(position - headerCount)?.let { contract.onDragComplete(it, position) }
    }
}
