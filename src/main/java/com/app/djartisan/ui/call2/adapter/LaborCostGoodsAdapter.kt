/*
 * Binds one goods row inside a category's nested list, showing its name, formatted price and unit,
 * and opens the goods details page when the row is tapped.
 */
package com.app.djartisan.ui.call2.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import com.app.djartisan.databinding.ItemLaborCostQuotationRightChildBinding
import com.soltatro.framework.network.bean.config.GoodsBean
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.PriceUtils
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

class LaborCostGoodsAdapter(context: Context?)
  : BaseBindingAdapter<GoodsBean, ItemLaborCostQuotationRightChildBinding>(context){

  /**
   * The adapter's context must be an Activity, since it is cast before the details page is
   * started. Taps are ignored while ClickUtils.canClick() is false.
   */
  private fun onGoodsClick(item: GoodsBean, view: View){
    if(ClickUtils.canClick().not()){
      return
    }
    GoodsDetailsNewActivity.start(context as Activity,item.goodsId)
  }
  @SuppressLint("SetTextI18n")
  override fun bindItem(bind: ItemLaborCostQuotationRightChildBinding, item: GoodsBean, position: Int) {
    bind.itemName.text = item.goodsName
    bind.itemPrice.text = PriceUtils.formatPrice(item.goodsPrice,false)
    bind.itemUnit.text = "/${item.unitName}"
    bind.itemLayout.setOnClickListener{
      onGoodsClick(item,it)
    }
  }
}
