package com.app.djartisan.widget.dialog.common

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A titled choice between two buttons; shows itself when built. [onChoose] gets 1 for the left
 * button and 2 for the right one.
 */
class ConfirmDialog2(activity: Activity, onChoose: (Int?) -> Unit, title: String?, content: String?, leftText: String?, rightText: String?) {

    interface ConfirmListener {
        fun onConfirm()

        fun onCancel()
    }

    constructor(activity: Activity, listener: ConfirmListener, title: String?, content: String?, leftText: String?, rightText: String?) :
            this(activity, { if (it == 2) listener.onConfirm() else listener.onCancel() }, title, content, leftText, rightText)

    init {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setNegativeButton(leftText) { _, _ -> onChoose(1) }
            .setPositiveButton(rightText) { _, _ -> onChoose(2) }
            .show()
    }
}
