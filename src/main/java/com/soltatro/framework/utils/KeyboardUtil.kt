/*
 * Hides the soft keyboard of an activity's window through the system input method service.
 */
package com.soltatro.framework.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

    /** Closes the soft keyboard of [activity]'s window. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, the window's decor view still supplies the window token the call
        // needs.
        val view = activity.currentFocus ?: activity.window.decorView
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
