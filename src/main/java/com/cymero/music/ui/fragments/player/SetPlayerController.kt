/*
 * Binds a media controller to both player views and keeps the fragment in step with it. It first
 * applies the saved repeat and shuffle settings, then registers one listener. That listener swaps
 * the play/pause icons and updates the fragment's shared playing flags. It also resumes or pauses
 * the countdown timer, calls onSongFinished when a track ends, and writes repeat and shuffle
 * changes back to preferences.
 */
package com.cymero.music.ui.fragments.player

import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.cymero.music.R
import com.cymero.music.utils.MusicUtil

// Настроить контроллер плеера
fun PlayScreenFragment.setPlayerController(controller: MediaController?) {
    // Both views receive the same controller, so either one drives the same player.
    binding.playerControl.setPlayer(controller)
    binding.playPauseLayout.setPlayer(controller)

    // With a null controller the views are still set, but no state is restored and no listener is
    // registered.
    controller?.apply {
        // Восстанавливаем состояния Repeat и Shuffle
        val state = sharedPrefs.restorePlayerState()
        // restorePlayerState returns the repeat mode first and the shuffle flag second.
        repeatMode = state.first
        shuffleModeEnabled = state.second

        addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // The play/pause image is looked up by the same id inside each view on every
                // change.
                val playerControlPlayPauseButton = binding.playerControl.findViewById<AppCompatImageView>(R.id.exo_play_pause)
                val layoutPlayPauseButton = binding.playPauseLayout.findViewById<AppCompatImageView>(R.id.exo_play_pause)
                if (isPlaying) {
                    playerControlPlayPauseButton.setImageResource(R.drawable.pause)
                    layoutPlayPauseButton.setImageResource(R.drawable.pause)
                    // postValue hands the flag to LiveData observers asynchronously on the main
                    // thread.
                    PlayScreenFragment.refreshCurrentSongAdapter.postValue(true)
                    PlayScreenFragment.onIsPlayingState = true
                    // onSongPlayed runs on every start or resume of playback, not only on a new
                    // track, and only when songItem is set.
                    songItem?.let { onSongPlayed(it) }
                    // The countdown timer is touched only when trackTimerClick is set; the pause
                    // branch mirrors this check.
                    if (PlayScreenFragment.trackTimerClick) {
                        this@setPlayerController.playerService.resumeTimer(this@setPlayerController.countdownTimer)
                    }
                } else {
                    playerControlPlayPauseButton.setImageResource(R.drawable.play_arrow)
                    layoutPlayPauseButton.setImageResource(R.drawable.play_arrow)
                    PlayScreenFragment.refreshCurrentSongAdapter.postValue(false)
                    PlayScreenFragment.onIsPlayingState = false
                    if (PlayScreenFragment.trackTimerClick) {
                        this@setPlayerController.playerService.pauseTimer(this@setPlayerController.countdownTimer)
                    }
                }
            }
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // STATE_ENDED is reached when playback runs out with nothing left to advance to.
                if (state == Player.STATE_ENDED) {
                    onSongFinished() // Логика перехода к следующей песне
                }
            }
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                // Only AUTO transitions, where one item finishes and the next starts by itself,
                // call onSongFinished; seeks and manual skips use other reasons.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    onSongFinished()
                }
            }
            override fun onRepeatModeChanged(repeatMode: Int) {
                // shuffleModeEnabled here resolves to the controller's current property, because
                // this callback only receives repeatMode.
                sharedPrefs.savePlayerState(repeatMode, shuffleModeEnabled) // Сохраняем состояние в SharedPreferences
            }
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                // Here repeatMode resolves to the controller's current property, because this
                // callback only receives the shuffle flag.
                sharedPrefs.savePlayerState(repeatMode, shuffleModeEnabled)
                // Turning shuffle off only saves the flag; turning it on also restarts shuffled
                // play from the saved queue.
                if (shuffleModeEnabled) {
                    // Если включен shuffle, то обновляем Shuffle mode
                    MusicUtil.onPlayShuffleClick(sharedPrefs.getPlayingQueue(), sharedPrefs, viewModel)
                }
            }
        })
    }
}
