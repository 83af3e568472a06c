/*
 * Tab entry with a title and icon resource id, whose mutable checked and locked flags start false.
 */
package com.cymero.music.data.local.models

data class TabsItem (
    val title : String,
    val iconResId : Int,
    var isChecked : Boolean = false,
    var isLocked  : Boolean = false
)
