/*
 * Direction in which a sort runs.
 */
package com.cymero.music.utils

enum class SortOrder {
    ASCENDING, DESCENDING
}
