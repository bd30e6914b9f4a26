package com.soltatro.framework.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpanUtils {

    /** [text] with the characters from [start] (inclusive) to [end] (exclusive) in [color]. */
    @JvmStatic
    fun color(text: String, color: Int, start: Int, end: Int): SpannableString {
        val span = SpannableString(text)
        span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** The items joined by [separator], each separator drawn in [separatorColor] ("#rrggbb"). */
    @JvmStatic
    fun join(list: List<String>?, separator: String, separatorColor: String): CharSequence {
        val builder = SpannableStringBuilder()
        val color = Color.parseColor(separatorColor)
        list?.forEachIndexed { index, item ->
            if (index > 0) {
                val start = builder.length
                builder.append(separator)
                builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.append(item)
        }
        return builder
    }
}
