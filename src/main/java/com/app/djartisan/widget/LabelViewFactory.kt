package com.app.djartisan.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.app.djartisan.R
import com.soltatro.framework.utils.ViewUtils

/** Makes the small labels shown on a course: the text on a light tag. */
object LabelViewFactory {

    fun createLabel(activity: Activity, text: String): View {
        val label = TextView(activity)
        val padding = (4 * activity.resources.displayMetrics.density).toInt()
        label.text = text
        label.textSize = 11f
        label.setPadding(padding * 2, padding / 2, padding * 2, padding / 2)
        ViewUtils.setTextColorRes(label, R.color.c_yellow_ff7031)
        ViewUtils.setBgColor(label, R.color.c_low_ffefe8)
        return label
    }
}
