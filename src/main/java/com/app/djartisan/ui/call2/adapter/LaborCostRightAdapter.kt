/*
 * Shows each category as a title above its own nested goods list.
 */
package com.app.djartisan.ui.call2.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemLaborCostQuotationRightBinding
import com.soltatro.framework.network.bean.my.UniformWagesCategory
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

class LaborCostRightAdapter(context: Context?)
  : BaseBindingAdapter<UniformWagesCategory, ItemLaborCostQuotationRightBinding>(context){

  override fun bindItem(bind: ItemLaborCostQuotationRightBinding, item: UniformWagesCategory, position: Int) {
    bind.itemTitle.text = item.categoryName
    // A new LaborCostGoodsAdapter and list setup are made on every bind, so each category row
    // shows only its own goodsList.
    val goodsAdapter = LaborCostGoodsAdapter(context)
    RecyclerUtil.initLinear(bind.goodsList,goodsAdapter)
    goodsAdapter.setData(item.goodsList)
  }
}
