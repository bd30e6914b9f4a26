/*
 * Binds one package row of an order. Each row shows the goods name and spec, an optional block of
 * delivery counts with a nested per-item list, and a nested accept list. Every bind creates fresh
 * nested adapters. The adapter-level selectedType is passed to each new AcceptItemDeliverAdapter
 * at bind time, so a later change to it reaches rows only when they are bound again.
 */
package com.app.djartisan.adapter

import android.content.Context
import android.graphics.Color

import com.app.djartisan.databinding.ItemOrderDeliverBinding
import com.soltatro.framework.network.bean.accept.OrderDeliver
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.showText
import com.soltatro.framework.ext.visible
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.NumberUtils
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.utils.SpanUtils

/**
 * Describe: 订单包裹列表适配器
 */
class OrderDeliverAdapter(context: Context?) : BaseBindingAdapter<OrderDeliver, ItemOrderDeliverBinding>(context) {

    var selectedType: Int? = null

    override fun getSpanCount(): Int {
        return 24
    }

    override fun isDividerEnabled(): Boolean {
        return true
    }

    override fun bindItem(
        bind: ItemOrderDeliverBinding,
        item: OrderDeliver,
        position: Int
    ) {
        bind.goodsName.text = item.goodsName
        bind.goodsSpec.showText(item.specsVal)
        val deliverNumber = item.deliveryNumber
        // A null deliveryNumber hides the whole count block, and its nested list is only set up
        // when the block is present.
        if (deliverNumber == null) {
            bind.deliverNumLayout.gone()
        } else {
            bind.deliverNumLayout.visible()
            val deliverNumStr =
                "工匠发货总数量：${NumberUtils.formatNumber(deliverNumber.deliveryTotalCount)}"
            // The prefix "工匠发货总数量：" is 8 characters, so colouring from index 8 to the end covers
            // only the number. For example, if formatNumber gives "12", the string has length 10
            // and indices 8 to 10 are coloured.
            bind.totalDeliverNum.text = SpanUtils.color(
                deliverNumStr, Color.parseColor("#f57341"), 8,
                deliverNumStr.length
            )
            val actualNumStr =
                "实际通过总数量：${NumberUtils.formatNumber(deliverNumber.sendTotalCount)}"
            // This prefix is also 8 characters long, so the same start index colours only the
            // formatted count.
            bind.totalActuaryNum.text = SpanUtils.color(
                actualNumStr, Color.parseColor("#f57341"), 8,
                actualNumStr.length
            )
            // An empty item list hides the nested list instead of leaving an empty view.
            if (!CollectionUtils.isEmpty(deliverNumber.deliveryItemNumbers)) {
                bind.deliverList.visible()
                val deliverNumAdapter = DeliveryItemNumAdapter(context)
                RecyclerUtil.initLinear(bind.deliverList, deliverNumAdapter)
                deliverNumAdapter.setData(deliverNumber.deliveryItemNumbers)
            } else {
                bind.deliverList.gone()
            }
        }
        // A new accept adapter is attached on every bind, and it reads selectedType as it is at
        // that moment.
        val adapter = AcceptItemDeliverAdapter(context)
        RecyclerUtil.initLinear(bind.acceptList, adapter)
        adapter.setSelectedType(selectedType)
        adapter.setData(item.acceptItemDeliverList)
    }
}
