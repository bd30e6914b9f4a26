package com.app.djartisan.adapter

import android.content.Context
import android.graphics.Color

import com.app.djartisan.databinding.ItemOrderDeliverBinding
import com.soltatro.framework.network.bean.accept.OrderDeliver
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

import lib.core.kit.ext.gone
import lib.core.kit.ext.showText
import lib.core.kit.ext.visible
import lib.core.kit.util.CollectionUtils
import lib.core.kit.util.NumberUtils
import lib.core.kit.util.initLinearList
import lib.core.kit.util.toColorSpan

/**
 * Describe: 订单包裹列表适配器
 */
class OrderDeliverAdapter(context: Context?) : BaseBindingAdapter<OrderDeliver, ItemOrderDeliverBinding>(context) {

    /**
     * Handed to each row's inner accept list when that row binds. A change reaches only rows bound
     * afterwards.
     */
    var selectedType: Int? = null

    override fun getSpanCount(): Int {
        return 24
    }

    override fun isDividerEnabled(): Boolean {
        return true
    }

    override fun bindViewHolder(
        bind: ItemOrderDeliverBinding,
        item: OrderDeliver,
        position: Int
    ) {
        bind.goodsName.text = item.goodsName
        bind.goodsSpec.showText(item.specsVal)
        val deliverNumber = item.deliveryNumber
        // Without delivery numbers the whole count block is hidden, but the accept list below is
        // still bound.
        if (deliverNumber == null) {
            bind.deliverNumLayout.gone()
        } else {
            bind.deliverNumLayout.visible()
            val deliverNumStr =
                "工匠发货总数量：${NumberUtils.formatNumber(deliverNumber.deliveryTotalCount)}"
            // The label "工匠发货总数量：" is 8 characters including the full-width colon, so the span
            // runs from index 8 over the count only. The label and this offset must change
            // together.
            bind.totalDeliverNum.text = deliverNumStr.toColorSpan(
                Color.parseColor("#f57341"), 8,
                deliverNumStr.length
            )
            val actualNumStr =
                "实际通过总数量：${NumberUtils.formatNumber(deliverNumber.sendTotalCount)}"
            // "实际通过总数量：" is also 8 characters, so the same offset colours only the count.
            bind.totalActuaryNum.text = actualNumStr.toColorSpan(
                Color.parseColor("#f57341"), 8,
                actualNumStr.length
            )
            if (!CollectionUtils.isEmpty(deliverNumber.deliveryItemNumbers)) {
                bind.deliverList.visible()
                val deliverNumAdapter = DeliveryItemNumAdapter(context)
                initLinearList(bind.deliverList, deliverNumAdapter)
                deliverNumAdapter.setDataList(deliverNumber.deliveryItemNumbers)
            } else {
                bind.deliverList.gone()
            }
        }
        // A new inner adapter is created on every bind.
        val adapter = AcceptItemDeliverAdapter(context)
        initLinearList(bind.acceptList, adapter)
        adapter.setSelectedType(selectedType)
        adapter.setDataList(item.acceptItemDeliverList)
    }
}
