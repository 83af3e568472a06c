/*
 * Callback for a chosen sleep timer length in minutes, possibly null.
 */
package com.cymero.music.interfaces

interface SleepTimerListener {
    fun onSleepTimerSet(minutes: Long?)
}
