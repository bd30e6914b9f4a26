/*
 * Fills each goods row of a bill with the item's name, its specification text and its price as
 * PriceUtils.formatPrice renders it; rows have no click handling.
 */
package com.app.djartisan.feature.billing.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemBillGoodsBinding
import com.soltatro.framework.network.bean.billing.BillGoodsBean
import com.soltatro.framework.utils.PriceUtils
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** Goods lines of a bill: name, specification and price. */
class GoodsAdapter(context: Context?) : BaseBindingAdapter<BillGoodsBean, ItemBillGoodsBinding>(context) {

    override fun bindItem(bind: ItemBillGoodsBinding, item: BillGoodsBean, position: Int) {
        bind.goodsName.text = item.goodsName
        bind.goodsSpecs.text = item.specs
        // Every row passes true as the second argument, so all prices are formatted the same way.
        bind.goodsPrice.text = PriceUtils.formatPrice(item.price, true)
    }
}
