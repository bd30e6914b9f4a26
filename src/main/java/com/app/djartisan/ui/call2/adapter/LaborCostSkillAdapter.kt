/*
 * Shows the skill grid with single selection held in each UniformWages item's hasSelect flag. It
 * reports the chosen skill through doAction so the caller can load that skill's categories.
 */
package com.app.djartisan.ui.call2.adapter

import android.content.Context
import android.view.View
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemLaborCostQuotationSkillBinding
import com.soltatro.framework.network.bean.my.UniformWages
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.ViewUtils
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

class LaborCostSkillAdapter(context: Context?, val doAction:(UniformWages)->Unit)
  : BaseBindingAdapter<UniformWages, ItemLaborCostQuotationSkillBinding>(context){

  private fun onSkillClick(item: UniformWages,position: Int,view: View){
    // Tapping the selected skill again does nothing. Tapping another one clears every other flag,
    // redraws the grid and then reports the item.
    if( item.hasSelect!=1){
      dataList.forEachIndexed { index, uniformWages ->
        uniformWages.hasSelect = if( index == position) 1 else 0
      }
      notifyDataSetChanged()
      doAction(item)
      return
    }
  }

  override fun setData(list: List<UniformWages>?) {
    if(CollectionUtils.isEmpty(list)){
      this.dataList = ArrayList()
    }else{
      // Loading data also selects the first skill and reports it at once, so the caller fills its
      // category lists without waiting for a tap.
      list!!.first().hasSelect = 1
      this.doAction(list.first())
      this.dataList = list
    }
    notifyDataSetChanged()
  }

  override fun bindItem(bind: ItemLaborCostQuotationSkillBinding, item: UniformWages, position: Int) {
    // A null sptInfo leaves the name text empty.
    bind.itemName.text = item.sptInfo?.sptName
    if( item.hasSelect!=1 ){
      ViewUtils.setBgColor(bind.itemLayout,R.color.c_gray_f7f7f7)
      ViewUtils.setTextColorRes(bind.itemName,R.color.c_black_232323)
      ViewUtils.setTextColorRes(bind.itemPrice,R.color.c_black_767676)
    }else{
      ViewUtils.setBgColor(bind.itemLayout,R.color.c_yellow_ff7031)
      ViewUtils.setTextColorRes(bind.itemName,R.color.white)
      ViewUtils.setTextColorRes(bind.itemPrice,R.color.white)
    }
    bind.itemLayout.setOnClickListener{
      onSkillClick(item,position,it)
    }
  }
}
