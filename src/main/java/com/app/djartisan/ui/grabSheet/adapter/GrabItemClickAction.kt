/*
 * Handles a grab-sheet list item click by reading the holder's String model as a Long and opening
 * ButtonAllActivity with it from the holder's context.
 */
package com.app.djartisan.ui.grabSheet.adapter

import android.app.Activity

import com.app.djartisan.ui.grabSheet.activity.ButtonAllActivity

import com.soltatro.framework.utils.NumberUtils

import com.drake.brv.BindingAdapter

object GrabItemClickAction : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        ButtonAllActivity.start(holder.context as Activity, NumberUtils.parseLong(holder.getModel<String>()))
    }

}
