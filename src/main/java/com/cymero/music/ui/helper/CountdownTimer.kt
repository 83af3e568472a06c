package com.cymero.music.ui.helper

import android.os.CountDownTimer
import javax.inject.Inject

/**
 * Sleep-timer countdown that can be paused and resumed; ticks once a second with the time left, and with 0 at the end.
 */
class CountdownTimer @Inject constructor() {
    private var timer: CountDownTimer? = null
    private var millisLeft = 0L

    fun reset(milliseconds: Long) {
        timer?.cancel()
        millisLeft = milliseconds
    }

    fun start(onTick: (Long) -> Unit, onFinish: () -> Unit) {
        timer?.cancel()
        timer = object : CountDownTimer(millisLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                millisLeft = millisUntilFinished
                onTick(millisUntilFinished)
            }

            override fun onFinish() {
                millisLeft = 0L
                onTick(0L)
                onFinish()
            }
        }.start()
    }

    fun pause() {
        timer?.cancel()
    }

    fun resume(onTick: (Long) -> Unit, onFinish: () -> Unit) = start(onTick, onFinish)

    fun stop() = reset(0L)
}
