/*
 * Builds a vertical layout with a row of labels above a text view, and makes a tap anywhere on the
 * layout switch the text between a line cap and no cap. The label row is rebuilt from a list of
 * strings and is shown only while that list has entries. content reads and writes the text view
 * directly.
 */
package com.soltatro.library.ui.goods.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.app.djartisan.R
import com.soltatro.framework.ext.getResColor
import com.soltatro.framework.ext.visibleOrGone

/** A row of labels over a text that shows [COLLAPSED_LINES] lines until a tap expands it, and a tap folds it again. */
class ExpandView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val labels = LinearLayout(context)
    private val text = TextView(context)

    /**
     * TextView stores a null text as empty, so setting null reads back as "".
     */
    var content: String?
        get() = text.text.toString()
        set(value) {
            text.text = value
        }

    init {
        orientation = VERTICAL
        addView(labels)
        addView(text)
        text.setTextColor(context.getResColor(R.color.c_black_232323))
        text.maxLines = COLLAPSED_LINES
        text.ellipsize = TextUtils.TruncateAt.END
        setOnClickListener {
            // The current cap decides the switch: at 3 lines it lifts to Int.MAX_VALUE, and any
            // other value drops back to 3.
            text.maxLines = if (text.maxLines == COLLAPSED_LINES) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    fun setLabelList(list: List<String>?) {
        // Old labels are cleared first, so each call replaces the row rather than adding to it,
        // and a null list leaves it empty and hidden.
        labels.removeAllViews()
        list?.forEach {
            val label = TextView(context)
            label.text = it
            label.setTextColor(context.getResColor(R.color.c_yellow_ff7031))
            label.setBackgroundColor(context.getResColor(R.color.c_low_ffefe8))
            // Padding and margins are raw pixels, so their size on screen follows the display
            // density.
            label.setPadding(12, 4, 12, 4)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, 16, 12)
            labels.addView(label, params)
        }
        labels.visibleOrGone(!list.isNullOrEmpty())
    }

    companion object {
        const val COLLAPSED_LINES = 3
    }
}
