/*
 * Builds and shows a standard AlertDialog as soon as it is constructed, with cancel on the
 * negative button and confirm on the positive one; the instance keeps no reference to the dialog.
 */
package com.app.djartisan.widget.dialog.confirm

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Asks the user to confirm [content]; shows itself when built. */
class ConfirmDialog(activity: Activity, callback: ConfirmCallback, content: String?, cancelText: String?, confirmText: String?) {

    interface ConfirmCallback {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * AlertDialog closes itself after either button's callback runs.
     */
    init {
        AlertDialog.Builder(activity)
            .setMessage(content)
            .setNegativeButton(cancelText) { _, _ -> callback.onCancel() }
            .setPositiveButton(confirmText) { _, _ -> callback.onConfirm() }
            .show()
    }
}
