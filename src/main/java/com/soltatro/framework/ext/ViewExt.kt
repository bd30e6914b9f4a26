/*
 * Kotlin extension forms of ViewUtils calls on views, text views and contexts, each passing its
 * receiver and argument on unchanged.
 */
package com.soltatro.framework.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import com.soltatro.framework.utils.ViewUtils

fun View.visible() = ViewUtils.visible(this)

fun View.gone() = ViewUtils.gone(this)

fun View.invisible() = ViewUtils.invisible(this)

/**
 * A true flag goes to ViewUtils.visible and a false one to ViewUtils.gone.
 */
fun View.visibleOrGone(visible: Boolean) {
    if (visible) ViewUtils.visible(this) else ViewUtils.gone(this)
}

/** Shows [text], or hides the view when [text] is null or empty. */
fun TextView.showText(text: String?) = ViewUtils.setTextOrGone(this, text)

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) = ViewUtils.setBgColor(this, colorRes)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = ViewUtils.setTextColorRes(this, colorRes)

/**
 * Resolves a colour resource id to its colour value through ViewUtils.
 */
fun Context.getResColor(@ColorRes colorRes: Int): Int = ViewUtils.getColor(this, colorRes)
