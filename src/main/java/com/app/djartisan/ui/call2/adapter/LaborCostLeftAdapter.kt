/*
 * Drives the left category list, keeping the selected row in flags on each UniformWagesCategory
 * and redrawing every row from those flags. selectPosition is the outside entry point. A tap only
 * reports its position through onSelect and does not change the selection itself; in the activity,
 * the right list's scroll listener then calls selectPosition.
 */
package com.app.djartisan.ui.call2.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemLaborCostQuotationLeftBinding
import com.soltatro.framework.network.bean.my.UniformWagesCategory
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.ViewUtils
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

class LaborCostLeftAdapter(context: Context?,private val onSelect:(Int)->Unit)
  : BaseBindingAdapter<UniformWagesCategory, ItemLaborCostQuotationLeftBinding>(context){

  /**
   * Marks only position as selected and gives its neighbours rounded inner corners. Selecting 2
   * sets needBottomRightCorner on index 1 and needTopRightCorner on index 3. A row at either end
   * simply has no neighbour on that side.
   */
  private fun updateSelect(position:Int){
    dataList.forEachIndexed { index, uniformWagesCategory ->
      uniformWagesCategory.hasSelect = if(index==position) 1 else 0
      uniformWagesCategory.needTopRightCorner = 0
      uniformWagesCategory.needBottomRightCorner = 0
      if( index ==position +1 ){
        uniformWagesCategory.needTopRightCorner = 1
      }
      if( index ==position - 1){
        uniformWagesCategory.needBottomRightCorner = 1
      }
    }
  }

  private fun clearSelect(){
    dataList?.forEach { uniformWagesCategory ->
      uniformWagesCategory.hasSelect = 0
    }
  }

  fun selectPosition(position:Int){
    clearSelect()
    updateSelect(position)
    notifyDataSetChanged()
  }

  /**
   * An empty or null list becomes a fresh empty list; otherwise the first row starts out selected.
   */
  override fun setData(list: List<UniformWagesCategory>?) {
    if(CollectionUtils.isEmpty(list)){
      this.dataList = ArrayList()
    }else{
      this.dataList = list
      updateSelect(0)
    }
    notifyDataSetChanged()
  }

  @SuppressLint("SetTextI18n")
  override fun bindItem(bind: ItemLaborCostQuotationLeftBinding, item: UniformWagesCategory, position: Int) {
    bind.itemName.text = item.categoryName
    if(item.hasSelect!=1){
      ViewUtils.setBgColor(bind.itemName,R.color.white)
      ViewUtils.setBgColor(bind.leftLineLayout,R.color.white)
      ViewUtils.setTextColorRes(bind.itemName,R.color.c_black_232323)
      bind.itemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
      ViewUtils.invisible(bind.leftLine)
    }else{
      ViewUtils.setBgColor(bind.itemName,R.color.c_gray_f2f2f2)
      ViewUtils.setBgColor(bind.leftLineLayout,R.color.c_gray_f2f2f2)
      ViewUtils.setTextColorRes(bind.itemName,R.color.c_yellow_ff7031)
      bind.itemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
      ViewUtils.visible(bind.leftLine)
    }
    // Corners are reset before the flags are applied because rows are reused, and a recycled view
    // could keep an earlier row's rounding.
    bind.itemName.getRKViewAnimationBase().setRroundCorner(0)
    if(item.needTopRightCorner == 1){
      bind.itemName.getRKViewAnimationBase().setRoundCornerTopRight(20)
    }
    if(item.needBottomRightCorner == 1){
      bind.itemName.getRKViewAnimationBase().setRoundCornerBottomRight(20)
    }
    bind.itemName.setOnClickListener {
      onItemClick(item,position,it)
    }
  }

  private fun onItemClick(item: UniformWagesCategory, position: Int, view: View){
    // Tapping the row that is already selected does nothing.
    if( item.hasSelect!=1){
      onSelect(position)
    }
  }
}
