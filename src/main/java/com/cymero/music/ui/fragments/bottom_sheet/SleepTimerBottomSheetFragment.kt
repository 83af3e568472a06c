/*
 * Presents a sleep-timer bottom sheet that sends the chosen duration to PlayerService through a
 * start-service intent and to an optional listener. State is shared through PlayScreenFragment's
 * static LiveData: timerCountDown holds the remaining milliseconds, and trackShowHideTime decides
 * whether the countdown or the list of choices is shown. When the view is created, the sheet
 * derives trackShowHideTime from the current countdown and then observes both values for the life
 * of the view. Stopping, by button or when the countdown reaches zero, calls
 * playerService.stopTimer with the injected countdownTimer.
 */
package com.cymero.music.ui.fragments.bottom_sheet

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.util.Log
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.music.R
import com.cymero.music.databinding.BottomSheetSleepTimerBinding
import com.cymero.music.interfaces.SleepTimerListener
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.helper.CountdownTimer
import com.cymero.music.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SleepTimerBottomSheetFragment : Hilt_SleepTimerBottomSheetFragment() {

    private var _binding: BottomSheetSleepTimerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws a NullPointerException if
     * it is read outside that window.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var playerService: PlayerService

    @Inject
    lateinit var countdownTimer: CountdownTimer

    /**
     * Assigned by whoever shows the sheet; handleSelection notifies it with the chosen duration,
     * and nothing is notified while it is null.
     */
    var sleepTimerListener: SleepTimerListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext())

        // Expands the sheet once it is shown, so the whole layout is visible instead of only the
        // peek height.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            // findViewById can return null, in which case the sheet keeps its default state.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSleepTimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A countdown whose formatted text is "00:00" counts as no running timer, the same as a
        // null value.
        val time = PlayScreenFragment.timerCountDown.value?.let { Utils.formatTime(it) }
        if (PlayScreenFragment.timerCountDown.value == null || time == "00:00") {
            PlayScreenFragment.trackShowHideTime.postValue(false)
        } else {
            PlayScreenFragment.trackShowHideTime.postValue(true)
        }

        PlayScreenFragment.trackShowHideTime.observe(viewLifecycleOwner) {
            updateViewVisibility(it)
        }

        // Presets are converted to milliseconds, for example 15 * 60 * 1000 = 900000. End of song
        // passes durationEndOfSong as it stands, and the custom choice only reveals the pickers.
        binding.radioGroupSleepTimer.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_5_minutes -> handleSelection(5 * 60 * 1000L)
                R.id.radio_15_minutes -> handleSelection(15 * 60 * 1000L)
                R.id.radio_30_minutes -> handleSelection(30 * 60 * 1000L)
                R.id.radio_1_hour -> handleSelection(60 * 60 * 1000L)
                R.id.radio_end_of_song -> handleSelection(PlayScreenFragment.durationEndOfSong)
                R.id.radio_custom -> showCustomTimeLayout()
            }
        }
        // The service timer is stopped first. The countdown is then hidden and the sheet
        // dismissed, and timerCountDown is cleared so that the next opening shows the choices.
        binding.stopButton.setOnClickListener {
            stopTimerActions()
            PlayScreenFragment.trackShowHideTime.postValue(false)
            dismiss()
            PlayScreenFragment.timerCountDown.postValue(null)
            with(Utils) { showToast(getString(R.string.stop_timer)) }
        }

        // Null values are ignored. Any value at or below zero stops the service timer, and this
        // happens on every such update while the view is alive.
        PlayScreenFragment.timerCountDown.observe(viewLifecycleOwner) { remainingTime ->
            if (remainingTime == null) return@observe
            binding.textView.text = Utils.formatTime(remainingTime)
            if (remainingTime <= 0) {
                stopTimerActions()
            }
        }
    }

    /**
     * Every choice goes through here: the duration travels as an intent extra on the
     * ACTION_SET_SLEEP_TIMER action, is passed to the listener, and then the sheet closes.
     */
    private fun handleSelection(milliseconds: Long?) {
        val intent = Intent(requireContext(), PlayerService::class.java).apply {
            action = "ACTION_SET_SLEEP_TIMER"
            putExtra("SLEEP_TIMER_MILLISECONDS", milliseconds)
        }
        Log.d("fffslkfs", "handleSelection: $milliseconds")
        requireContext().startService(intent)
        sleepTimerListener?.onSleepTimerSet(milliseconds)
        dismiss()
    }

    /**
     * Sets the picker ranges to 0–12 hours and 0–59 minutes and replaces the confirm listener each
     * time the custom option is checked.
     */
    private fun showCustomTimeLayout() {
        binding.customTimeContainer.visibility = View.VISIBLE
        val bottomSheet = (dialog as? BottomSheetDialog)?.behavior
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED

        val numberPickerHours = binding.numberPickerHours
        val numberPickerMinutes = binding.numberPickerMinutes
        val btnConfirm = binding.btnConfirm

        numberPickerHours.minValue = 0
        numberPickerHours.maxValue = 12
        numberPickerMinutes.minValue = 0
        numberPickerMinutes.maxValue = 59

        btnConfirm.setOnClickListener {
            val selectedHours = numberPickerHours.value
            val selectedMinutes = numberPickerMinutes.value
            // The hours and minutes add up in milliseconds, so 1 h 30 min gives 3600000 + 1800000
            // = 5400000, and 0 h 0 min gives 0.
            val customMilliseconds =
                selectedHours * 60 * 60 * 1000L + selectedMinutes * 60 * 1000L

            handleSelection(customMilliseconds)
            binding.countTime.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
        }
    }

    private fun stopTimerActions() {
        playerService.stopTimer(countdownTimer)
    }

    /**
     * Shows either the countdown or the title with the choice list, never both.
     */
    private fun updateViewVisibility(isTimerSet: Boolean) {
        if (isTimerSet) {
            binding.countTime.visibility = View.VISIBLE
            binding.radioGroupSleepTimer.visibility = View.GONE
            binding.title.visibility = View.GONE
        } else {
            binding.countTime.visibility = View.GONE
            binding.radioGroupSleepTimer.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE
        }
    }
}
