/*
 * Watches the external audio MediaStore collection, including descendant URIs, and forwards each
 * change notification to onMediaStoreChanged on the handler's thread. Registration happens during
 * construction, and notifications continue until unregisterObserver is called.
 */
package com.cymero.music.receiver

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.MediaStore

class MediaStoreObserver(context: Context, private val handler: Handler, private val onMediaStoreChanged: () -> Unit) : ContentObserver(handler) {

    private val contentResolver: ContentResolver = context.contentResolver

    private fun handleMediaStoreChange() {
        onMediaStoreChanged()
    }

    private fun registerObserver() {
        contentResolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true,this)
    }

    fun unregisterObserver() {
        contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        handleMediaStoreChange()
    }

    /**
     * This block must stay below the contentResolver property, because Kotlin runs initializers in
     * declaration order and registration reads that property.
     */
    init {
        registerObserver()
    }



}
