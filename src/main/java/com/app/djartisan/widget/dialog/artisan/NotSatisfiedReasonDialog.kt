/*
 * Shows a BaseBindingDialog whose binding is inflated from the activity's LayoutInflater and whose
 * single reasons text is filled once, in initView.
 */
package com.app.djartisan.widget.dialog.artisan

import android.app.Activity
import android.view.LayoutInflater
import com.app.djartisan.databinding.DialogNotSatisfiedReasonBinding
import com.soltatro.library.widget.BaseBindingDialog

/** Lists the requirements an artisan does not meet, a line each. */
class NotSatisfiedReasonDialog(activity: Activity, private val reasonList: List<String>?) :
    BaseBindingDialog<DialogNotSatisfiedReasonBinding>(activity) {

    override fun inflateBinding(): DialogNotSatisfiedReasonBinding =
        DialogNotSatisfiedReasonBinding.inflate(LayoutInflater.from(activity))

    override fun initView() {
        // A list ["a", "b"] shows as two lines; a null list sets the text to null, which a
        // TextView shows as empty.
        viewBind.reasons.text = reasonList?.joinToString("\n")
    }
}
