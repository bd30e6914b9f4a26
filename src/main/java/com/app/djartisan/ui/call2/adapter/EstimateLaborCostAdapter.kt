/*
 * Binds each estimated labour-cost goods item into one row showing its image, name, unit, quantity
 * and spec; the rows have no click handling.
 */
package com.app.djartisan.ui.call2.adapter

import android.annotation.SuppressLint
import android.content.Context
import com.app.djartisan.databinding.ItemEstimateLaborCostsBinding
import com.soltatro.framework.network.bean.eshop.GoodsKTBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.soltatro.framework.utils.ImageLoader

/**
 * 预估工人费列表
 */
class EstimateLaborCostAdapter constructor(
    context: Context?
) : BaseBindingAdapter<GoodsKTBean, ItemEstimateLaborCostsBinding>(context) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(bind: ItemEstimateLaborCostsBinding, item: GoodsKTBean, position: Int) {
        ImageLoader.load(bind.itemImg, item.goodsImageDto)
        bind.goodsName.text = item.goodsName
        // Always shows one unit per portion, for example "1个/份" when unitName is "个".
        bind.itemUnit.text = "1${item.unitName}/份"
        // Prefixes the quantity with "x", so a buyQuantity of 3 shows "x3".
        bind.goodsCount.text = "x"+item.buyQuantity
        bind.itemSpec.text = item.specs
    }
}
