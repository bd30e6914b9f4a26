/*
 * Shows a list of users as selectable rows, each with an avatar, a name and phone, a label picked
 * by priorityType, and a select icon. Tapping a row changes the hasSelect flags in dataList,
 * redraws the list and then runs doAction, so the caller can read getSelected. Rows with a
 * non-empty reasonList are dimmed, cannot be selected and open a dialog listing their reasons.
 */
package com.app.djartisan.ui.stewardcall.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemSelectArtisanBinding
import com.app.djartisan.widget.dialog.artisan.NotSatisfiedReasonDialog
import com.soltatro.framework.network.bean.user.UserBean
import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.setBackgroundColorRes
import com.soltatro.framework.ext.setTextColorRes
import com.soltatro.framework.ext.visible
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.ImageLoader
import com.soltatro.framework.utils.ViewUtils
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/**
 * doAction runs after every selection change made by a tap.
 */
class ArtisanSelectAdapter(context: Context?, val doAction: () -> Unit) :
    BaseBindingAdapter<UserBean, ItemSelectArtisanBinding>(context) {

    /**
     * Returns the first row marked hasSelect == 1 with an empty reasonList, so a marked row with
     * reasons never counts; an empty list gives null.
     */
    fun getSelected(): UserBean? {
        if (CollectionUtils.isEmpty(dataList)) {
            return null
        }
        for (userBean in dataList) {
            if (userBean.hasSelect == 1 && CollectionUtils.isEmpty(userBean.reasonList)) {
                return userBean
            }
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(bind: ItemSelectArtisanBinding, item: UserBean, position: Int) {
        ImageLoader.load(bind.itemHead, item.avatarUrl)
        // Falls back to nickname when realName is null or empty.
        val userName = if (TextUtils.isEmpty(item.realName)) item.nickname else item.realName
        bind.artisanName.text = "" + userName + "(" + item.mobile + ")"
        // The label is made visible first because a reused row view may have been hidden by the
        // else branch below.
        bind.btnLabel.visible()
        when {
            item.priorityType == 1 -> {
                bind.btnLabel.text = "业主推荐"
                bind.btnLabel.setTextColorRes(R.color.c_yellow_ff7031)
                bind.btnLabel.setBackgroundColorRes(R.color.c_low_ffefe8)
            }
            item.priorityType == 2 -> {
                bind.btnLabel.text = "工长组队"
                bind.btnLabel.setTextColorRes(R.color.c_00cc4b)
                bind.btnLabel.setBackgroundColorRes(R.color.c_e3f9eb)
            }
            else -> {
                bind.btnLabel.gone()
            }
        }
        // Uses the same test as getSelected, so the icon agrees with what the caller reads.
        if (item.hasSelect == 1 && CollectionUtils.isEmpty(item.reasonList)) {
            bind.iconSelect.setImageResource(R.mipmap.icon_xuanzhong02)
        } else {
            bind.iconSelect.setImageResource(R.mipmap.icon_weixuan)
        }
        if (CollectionUtils.isEmpty(item.reasonList)) {
            bind.artisanLayout.alpha = 1f
            bind.splitLine.gone()
            bind.notSatisfiedReasonLayout.gone()
        } else {
            bind.artisanLayout.alpha = 0.4f
            bind.splitLine.visible()
            bind.notSatisfiedReasonLayout.visible()
        }

        bind.artisanLayout.setOnClickListener {
            // artisans with unmet requirements cannot be selected
            if (!CollectionUtils.isEmpty(item.reasonList)) return@setOnClickListener
            // Tapping a selected row clears only that row; tapping any other sets it to 1 and all
            // others to 0, e.g. tapping position 2 of three leaves flags 0, 0, 1.
            if (item.hasSelect == 1) {
                item.hasSelect = 0
            } else {
                for ((index, userBean) in dataList.withIndex()) {
                    userBean.hasSelect = if (index == position) 1 else 0
                }
            }
            // Refreshes the whole list because other rows' flags may have changed.
            notifyDataSetChanged()
            doAction.invoke()
        }

        ViewUtils.singleClick(bind.notSatisfiedReasonLayout) {
            // context is cast to Activity, so this adapter must be built with an Activity context.
            NotSatisfiedReasonDialog(context as Activity, item.reasonList).show()
        }

    }
}
