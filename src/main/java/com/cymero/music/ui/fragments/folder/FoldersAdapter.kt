/*
 * Shows each folder's name, its song count and its path in a list, and adds a multi-selection
 * mode. A plain tap reports the folder's path and name through onItemClicked. A long press turns
 * on selection mode with only that folder selected. Later taps toggle folders in and out of the
 * selection. The selectedItems set and the checkMultipleSelection flag hold the selection state,
 * and every rebind reads them to set each row's highlight. Only clearSelection turns selection
 * mode off again.
 */
package com.cymero.music.ui.fragments.folder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.cymero.music.R
import com.cymero.music.data.local.models.Folder
import com.cymero.music.preferences.Preferences

class FoldersAdapter(
    private val context: Context,
    val folder: MutableList<Folder>,
    private val onItemClicked: (String, String) -> Unit, // Uri thư mục, tên thư mục
    private val onFolderSelected: (Folder, Boolean) -> Unit
) : RecyclerView.Adapter<FoldersAdapter.FolderHolder>() {

    /**
     * Gets the pressed row's view, its folder, the adapter's live list (not a copy) and the
     * position at bind time.
     */
    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, folder: Folder, folderList: MutableList<Folder>, position: Int)
    }

    /**
     * Membership depends on Folder's equals and hashCode, so a folder can be selected only once.
     */
    private val selectedItems = mutableSetOf<Folder>()
    /**
     * Each read returns a new list, so later selection changes do not alter a list already
     * returned.
     */
    val selectedFolder: List<Folder> get() = selectedItems.toList()

    /**
     * Long press is the only thing that sets this, and clearSelection is the only thing that
     * resets it, so removing the last selected folder leaves the mode on.
     */
    private var checkMultipleSelection: Boolean = false

    private var onItemLongClickListener: OnItemLongClickListener? = null

    override fun getItemCount(): Int = folder.size

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val folder = folder[position]
        holder.title.text = folder.name
        val folderSong = folder.sizeOfSongs
        // The count both picks the plural form and fills it in, so 1 and 5 can use different
        // wording.
        val numberOfTrack = context.resources.getQuantityString(R.plurals.numberOfTrack, folderSong, folderSong)
        holder.des.text = numberOfTrack + " • " + folder.pathUri

        // Listeners are set again on every bind so they capture the folder now in this recycled
        // row.
        holder.itemView.setOnClickListener {
            if (checkMultipleSelection) { // Nếu đang ở chế độ chọn nhiều mục thì nhấn vào item sẽ chọn/bỏ chọn thư mục này
                toggleSelection(folder)
            } else {
                onItemClicked(folder.pathUri, folder.name)
            }
        }
        // The highlight must be set on every bind, because a recycled view would otherwise keep
        // the previous row's background.
        toggleSelected(holder.itemView, position)

        holder.itemView.setOnLongClickListener {
            if (!checkMultipleSelection) { // Nếu nhấn giữ sẽ bật chế độ chọn nhiều mục
                checkMultipleSelection = true
                // Clearing first means a long press always starts a new selection of just this
                // folder, and a full refresh repaints every visible row.
                selectedItems.clear()
                selectedItems.add(folder)
                notifyDataSetChanged()
                onItemLongClickListener?.onItemLongClicked(holder.itemView, folder, this.folder, position)
                onFolderSelected(folder, true)
            }
            // Returning true consumes the long press, so no click follows it, and a long press
            // while already in selection mode does nothing.
            true
        }

        holder.optionsButton.setOnClickListener {
            showPopupMenu(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false)
        return FolderHolder(view)
    }

    inner class FolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val des: TextView = itemView.findViewById(R.id.txt_description)
        val optionsButton: AppCompatImageView = itemView.findViewById(R.id.options_button)
        val imgUri: ImageView = itemView.findViewById(R.id.img_uri)
    }

    /**
     * Uses reflection on PopupMenu's private mPopup field to force menu icons to show. If any step
     * fails, the exception is printed and the menu is still shown.
     */
    private fun showPopupMenu(view: View, position: Int) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.inflate(R.menu.menu_folder_song_item)

        // Bật hiển thị icon trong menu qua reflection
        try {
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if (field.name == "mPopup") {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popupMenu)
                    // Looks up setForceShowIcon(boolean) on the helper's runtime class, so the
                    // lookup depends on that hidden class keeping the method.
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        popupMenu.show()
    }

    /**
     * Reads the theme preference on every call. The two themes ending in _dark share one overlay
     * color, and every other value, including unknown ones, gets the other.
     */
    private fun toggleSelected(view: View, position: Int) {
        val folder = folder[position]
        val theme = Preferences().getTheme(context)
        if (selectedItems.contains(folder)) {
            // Hiển thị màu khi mục được chọn
            when (theme) {
                "green_light" -> {
                    view.setBackgroundColor(Color.parseColor("#1f000000"))
                }
                "green_dark" -> {
                    view.setBackgroundColor(Color.parseColor("#1fffffff"))
                }
                "purple_dark" -> {
                    view.setBackgroundColor(Color.parseColor("#1fffffff"))
                }
                "purple_light" -> {
                    view.setBackgroundColor(Color.parseColor("#1f000000"))
                }
                else -> {
                    view.setBackgroundColor(Color.parseColor("#1f000000"))
                }
            }
        } else {
            // Trở lại màu nền trong suốt
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        onItemLongClickListener = listener
    }

    /**
     * Fills the same list object that the public property exposes, so outside holders of the list
     * see the change. The selection is not cleared, so selected folders missing from the new list
     * stay selected.
     */
    fun updateFolder(newFolder: List<Folder>) {
        folder.clear()
        folder.addAll(newFolder)
        notifyDataSetChanged()
    }

    /**
     * When isChecked is null the folder's state flips. For example, an unselected folder gives
     * !false, which is true, so it is added. Passing true or false forces that state. The listener
     * always gets the resulting membership, even when nothing changed.
     */
    fun toggleSelection(folder: Folder, isChecked: Boolean? = null) {
        if (isChecked ?: !selectedItems.contains(folder)) {
            selectedItems.add(folder)
        } else {
            selectedItems.remove(folder)
        }
        onFolderSelected(folder, selectedItems.contains(folder))
        notifyDataSetChanged()
    }

    /**
     * Leaves selection mode without calling onFolderSelected for the folders it removes.
     */
    fun clearSelection() {
        selectedItems.clear()
        checkMultipleSelection = false
        notifyDataSetChanged()
    }
}
