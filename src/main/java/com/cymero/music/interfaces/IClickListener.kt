/*
 * Callbacks for an item tap and for an album tap with a shared image.
 */
package com.cymero.music.interfaces

import android.widget.ImageView

interface IClickListener<T> {
    fun clickItem(t: T)
    fun clickAlbum(t: T, sharedImageView: ImageView, pos: Int)
}
