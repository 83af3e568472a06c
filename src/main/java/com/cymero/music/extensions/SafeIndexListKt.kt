/*
 * Maps an out-of-range list index to 0, even for empty lists.
 */
package com.cymero.music.extensions

fun List<Any>.safeIndex(index: Int): Int {
    return if (index in 0 until size) index else 0
}
