/*
 * Decides from stored preferences whether to prompt, then builds the dialog from
 * DialogRateReviewBinding and wires its three buttons. Both the install time and the last prompt
 * time must lie at least DAYS_BETWEEN_PROMPTS days back. Rating and never show both set the rated
 * flag that stops all later prompts, while the no button only closes the dialog.
 */
package com.cymero.music.ui.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cymero.music.R
import com.cymero.music.databinding.DialogRateReviewBinding
import com.cymero.music.preferences.Preferences
import com.cymero.music.utils.Utils
import java.util.Date

/**
 * Asks for a store rating once the app is [DAYS_BETWEEN_PROMPTS] days installed, again that many
 * days after the last prompt, and never once the user has rated.
 */
class ReviewRateDialog {

    fun showRateDialogIfNecessary(context: Context) {
        val preferences = Preferences.getInstance()
        if (preferences.hasRated(context)) return
        val now = System.currentTimeMillis()
        // The first call records now as the install time, so the day check below returns early
        // until three days have passed.
        if (preferences.getFirstInstallTime(context) == 0L) preferences.setFirstInstallTime(context, now)
        if (Utils.getDaysBetweenDates(Date(preferences.getFirstInstallTime(context)), Date(now)) < DAYS_BETWEEN_PROMPTS ||
            Utils.getDaysBetweenDates(Date(preferences.getLastPromptTime(context)), Date(now)) < DAYS_BETWEEN_PROMPTS
        ) return
        // Stamped before the dialog shows, so the next prompt waits three days whichever button is
        // pressed, or if the dialog is dismissed some other way.
        preferences.setLastPromptTime(context, now)

        val binding = DialogRateReviewBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialAlertDialogBuilder(context).setView(binding.root).create()
        binding.btnRateYes.setOnClickListener {
            preferences.setHasRated(context, true)
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_link))))
            dialog.dismiss()
        }
        binding.btnRateNo.setOnClickListener { dialog.dismiss() }
        binding.neverShow.setOnClickListener {
            preferences.setHasRated(context, true)
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        private const val DAYS_BETWEEN_PROMPTS = 3
    }
}
