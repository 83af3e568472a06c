package com.cymero.music.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

// Focuses the given EditText and shows the soft keyboard
fun EditText.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    requestFocus()
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
