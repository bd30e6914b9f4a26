/*
 * Lists order packages in a dialog as name and spec rows. Tapping a row passes its adapter
 * position to doAction, but only when ClickUtils.canClick allows the tap.
 */
package com.app.djartisan.adapter

import android.annotation.SuppressLint
import android.content.Context

import com.app.djartisan.databinding.ItemOrderDeliverDialogBinding
import com.soltatro.framework.network.bean.accept.OrderDeliver
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

import com.soltatro.framework.ext.showText
import com.soltatro.framework.utils.ClickUtils

/**
 * Describe: 订单包裹列表适配器（dialog）
 */
class OrderDeliverDialogAdapter(context: Context?, val doAction: (Int) -> Unit) : BaseBindingAdapter<OrderDeliver, ItemOrderDeliverDialogBinding>(context) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        bind: ItemOrderDeliverDialogBinding,
        item: OrderDeliver,
        position: Int
    ) {
        bind.itemName.text = item.goodsName
        bind.itemSpec.showText(item.specsVal)
        // The position is captured when the row binds, so doAction receives the index the row had
        // at its last bind.
        bind.root.setOnClickListener { onRowClick(position) }
    }

    private fun onRowClick(position: Int) {
        if (!ClickUtils.canClick()) {
            return
        }
        doAction.invoke(position)
    }
}
