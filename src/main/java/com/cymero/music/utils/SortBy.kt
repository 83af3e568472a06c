/*
 * Fields that a sort can be keyed on.
 */
package com.cymero.music.utils

enum class SortBy {
    TITLE, ARTIST, ALBUM, DURATION, DATE
}
