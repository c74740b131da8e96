/*
 * Hides or shows the soft keyboard through the injected InputMethodManager. Hiding swallows any
 * exception. Showing is skipped while the field has no window token, that is, before it is
 * attached to a window.
 */
package com.teldeto.alldownloadvideos.utils

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KeyboardHelper @Inject constructor(
    val inputMethodManager: InputMethodManager
) {

    fun hideKeyboard(view: View){
        try {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }

    fun showKeyboard(mEtSearch: EditText){
        if (mEtSearch.windowToken != null) {
            inputMethodManager.showSoftInput(mEtSearch, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
