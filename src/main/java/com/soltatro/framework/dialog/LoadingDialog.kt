/*
 * Keeps at most one Dialog in a shared field. show first dismisses any earlier dialog, then builds
 * a centred vertical layout holding a spinner and, for a non-empty msg, a text line, shows it and
 * stores it. dismiss closes and clears it.
 */
package com.soltatro.framework.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The one loading dialog: a spinner with an optional message, over the given screen. */
object LoadingDialog {

    private var dialog: Dialog? = null

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, msg: String? = null) {
        dismiss()
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        content.setPadding(48, 48, 48, 48)
        content.addView(ProgressBar(activity))
        if (!msg.isNullOrEmpty()) {
            content.addView(TextView(activity).apply { text = msg })
        }
        dialog = Dialog(activity).apply {
            setContentView(content)
            // Back presses and outside touches don't close it, so dismiss has to be called.
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun dismiss() {
        dialog?.dismiss()
        // Cleared so that a second dismiss does nothing and the field no longer holds a dialog
        // built on an old activity.
        dialog = null
    }
}
