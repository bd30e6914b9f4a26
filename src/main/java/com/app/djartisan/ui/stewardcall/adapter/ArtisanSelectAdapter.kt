package com.app.djartisan.ui.stewardcall.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemSelectArtisanBinding
import com.app.djartisan.widget.dialog.artisan.NotSatisfiedReasonDialog
import com.soltatro.framework.network.bean.user.UserBean
import com.soltatro.library.widget.view.adapter.BaseViewBindingAdapter
import framework.core.app.util.CollectionUtils
import framework.core.app.util.ImageLoader
import framework.core.app.view.gone
import framework.core.app.view.setBackgroundColorRes
import framework.core.app.view.setOnSingleClick
import framework.core.app.view.setTextColorRes
import framework.core.app.view.visible

class ArtisanSelectAdapter(context: Context?, val doAction: () -> Unit) :
    BaseViewBindingAdapter<UserBean, ItemSelectArtisanBinding>(context) {

    /**
     * Returns the first row that is selected and has no unmet reasons, or null when the list is
     * empty or none qualifies.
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
        ImageLoader.loadImage(bind.itemHead, item.avatarUrl)
        val userName = if (TextUtils.isEmpty(item.realName)) item.nickname else item.realName
        bind.artisanName.text = "" + userName + "(" + item.mobile + ")"
        visible(bind.btnLabel)
        when {
            item.priorityType == 1 -> {
                bind.btnLabel.text = "业主推荐"
                setTextColorRes(bind.btnLabel, R.color.c_yellow_ff7031)
                setBackgroundColorRes(bind.btnLabel, R.color.c_low_ffefe8)
            }
            item.priorityType == 2 -> {
                bind.btnLabel.text = "工长组队"
                setTextColorRes(bind.btnLabel, R.color.c_00cc4b)
                setBackgroundColorRes(bind.btnLabel, R.color.c_e3f9eb)
            }
            else -> {
                gone(bind.btnLabel)
            }
        }
        // Same rule as getSelected, so the icon matches what it returns.
        if (item.hasSelect == 1 && CollectionUtils.isEmpty(item.reasonList)) {
            bind.iconSelect.setImageResource(R.mipmap.icon_xuanzhong02)
        } else {
            bind.iconSelect.setImageResource(R.mipmap.icon_weixuan)
        }
        if (CollectionUtils.isEmpty(item.reasonList)) {
            bind.artisanLayout.alpha = 1f
            gone(bind.splitLine)
            gone(bind.notSatisfiedReasonLayout)
        } else {
            bind.artisanLayout.alpha = 0.4f
            visible(bind.splitLine)
            visible(bind.notSatisfiedReasonLayout)
        }

        bind.artisanLayout.setOnClickListener {
            // artisans with unmet requirements cannot be selected
            if (!CollectionUtils.isEmpty(item.reasonList)) return@setOnClickListener
            // Tapping the selected row deselects it, leaving nothing selected.
            if (item.hasSelect == 1) {
                item.hasSelect = 0
            } else {
                // Selecting one row clears every other row, so a tap never leaves more than one
                // row selected.
                for ((index, userBean) in dataList.withIndex()) {
                    userBean.hasSelect = if (index == position) 1 else 0
                }
            }
            // A full refresh is needed because the previous selection's icon on another row
            // changes too.
            notifyDataSetChanged()
            // Runs after the flags are updated, so the callback can read the new choice through
            // getSelected.
            doAction.invoke()
        }

        setOnSingleClick(bind.notSatisfiedReasonLayout) {
            // The adapter's context must be an Activity here, or the cast throws.
            NotSatisfiedReasonDialog(context as Activity, item.reasonList).show()
        }

    }
}
