package com.soltatro.framework.utils

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

object ViewUtils {

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setBgColor(view: View, @ColorRes colorRes: Int) {
        view.setBackgroundColor(getColor(view.context, colorRes))
    }

    /** [color] is a "#rrggbb" or "#aarrggbb" string. */
    @JvmStatic
    fun setBgColor(view: View, color: String) {
        view.setBackgroundColor(Color.parseColor(color))
    }

    @JvmStatic
    fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
        view.setTextColor(getColor(view.context, colorRes))
    }

    /** [color] is a "#rrggbb" or "#aarrggbb" string. */
    @JvmStatic
    fun setTextColor(view: TextView, color: String) {
        view.setTextColor(Color.parseColor(color))
    }

    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** Sets [text], a null one as empty text. */
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        view.text = text ?: ""
    }

    /** Shows [text], or hides the view when [text] is null or empty. */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            gone(view)
        } else {
            view.text = text
            visible(view)
        }
    }

    /** Hides a tab's triangle marker but keeps its room, so the tab row does not shift. */
    @JvmStatic
    fun resetTriangle(view: View) {
        invisible(view)
    }

    /**
     * Raises [view] by [elevation] px; its shadow takes [ambientColor] and [spotColor] with
     * [alpha] (0-255) where the platform supports shadow colours (API 28 on).
     */
    @JvmStatic
    fun setShadow(view: View, elevation: Int, ambientColor: Int, spotColor: Int, alpha: Int) {
        view.elevation = elevation.toFloat()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineAmbientShadowColor = ColorUtils.setAlphaComponent(ambientColor, alpha)
            view.outlineSpotShadowColor = ColorUtils.setAlphaComponent(spotColor, alpha)
        }
    }

    /** Runs [block] on a tap that [ClickUtils.canClick] lets through. */
    @JvmStatic
    fun singleClick(view: View, block: (View) -> Unit) {
        view.setOnClickListener {
            if (ClickUtils.canClick()) {
                block(it)
            }
        }
    }
}
