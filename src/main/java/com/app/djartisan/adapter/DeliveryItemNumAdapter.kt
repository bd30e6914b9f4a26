/*
 * Binds each delivery record to the same row layout as the acceptance list, showing the item name
 * and its count as NumberUtils.formatNumber renders it, with no colouring and no click handling.
 */
package com.app.djartisan.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemDeliverNumBinding
import com.soltatro.framework.network.bean.accept.DeliveryItemNumber
import com.soltatro.framework.utils.NumberUtils
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** The count of each delivery of an order's goods item. */
class DeliveryItemNumAdapter(context: Context?) : BaseBindingAdapter<DeliveryItemNumber, ItemDeliverNumBinding>(context) {

    override fun bindItem(bind: ItemDeliverNumBinding, item: DeliveryItemNumber, position: Int) {
        bind.itemName.text = item.itemName
        bind.itemNum.text = NumberUtils.formatNumber(item.count)
    }
}
