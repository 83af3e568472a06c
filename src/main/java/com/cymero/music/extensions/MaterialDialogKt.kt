/*
 * Shows a Material 3 confirmation dialog with caller-supplied texts and callbacks.
 */
package com.cymero.music.extensions

import android.content.Context
import android.view.ContextThemeWrapper
import com.google.android.material.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showConfirmDeleteDialog(
    title: String,
    message: String,
    positiveButtonText: String = "Delete",
    negativeButtonText: String = "Cancel",
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    // Applies the Material 3 alert-dialog overlay on top of the caller's theme.
    val theme = ContextThemeWrapper(this, R.style.ThemeOverlay_Material3_MaterialAlertDialog)

    MaterialAlertDialogBuilder(theme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { dialog, _ ->
            onConfirm()
            // Each button runs its callback before dismissing; the cancel callback may be null.
            dialog.dismiss()
        }
        .setNegativeButton(negativeButtonText) { dialog, _ ->
            onCancel?.invoke()
            dialog.dismiss()
        }
        .show()
}
