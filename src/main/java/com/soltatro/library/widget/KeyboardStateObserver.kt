package com.soltatro.library.widget

import android.graphics.Rect
import android.view.View

/**
 * Tells its listener when the soft keyboard opens, with its height, and when it closes: the
 * keyboard is open while it hides more than a quarter of [rootView]'s window; with no view, it tells
 * nothing.
 */
class KeyboardStateObserver(rootView: View?) {

    private var listener: OnKeyboardStateListener? = null
    private var keyboardShown = false

    init {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            val visible = Rect()
            rootView.getWindowVisibleDisplayFrame(visible)
            val windowHeight = rootView.rootView.height
            val keyboardHeight = windowHeight - visible.bottom
            val shown = keyboardHeight > windowHeight / 4
            if (shown != keyboardShown) {
                keyboardShown = shown
                if (shown) listener?.onKeyboardShow(keyboardHeight) else listener?.onKeyboardHide()
            }
        }
    }

    fun setListener(listener: OnKeyboardStateListener?): KeyboardStateObserver {
        this.listener = listener
        return this
    }

    interface OnKeyboardStateListener {
        fun onKeyboardHide()

        fun onKeyboardShow(height: Int)
    }
}
