/*
 * Shows one row per acceptance, with its name and formatted count in one colour, which is
 * c_yellow_ff7031 when the item's acceptType equals the type last passed to setSelectedType, and
 * c_black_767676 otherwise.
 */
package com.app.djartisan.adapter

import android.content.Context
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemDeliverNumBinding
import com.soltatro.framework.ext.setTextColorRes
import com.soltatro.framework.network.bean.accept.AcceptItemDeliver
import com.soltatro.framework.utils.NumberUtils
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** The count each acceptance took of an order's goods item; those of the selected type stand out. */
class AcceptItemDeliverAdapter(context: Context?) : BaseBindingAdapter<AcceptItemDeliver, ItemDeliverNumBinding>(context) {

    private var selectedType: Int? = null

    fun setSelectedType(selectedType: Int?) {
        this.selectedType = selectedType
        // Every row is rebound, since any of them may change colour; passing null clears the
        // highlight.
        notifyDataSetChanged()
    }

    override fun bindItem(bind: ItemDeliverNumBinding, item: AcceptItemDeliver, position: Int) {
        bind.itemName.text = item.acceptItemName
        bind.itemNum.text = NumberUtils.formatNumber(item.count)
        // With selectedType null no row is highlighted; with 2, only items whose acceptType is 2
        // are highlighted.
        val color = if (selectedType != null && item.acceptType == selectedType) R.color.c_yellow_ff7031 else R.color.c_black_767676
        bind.itemName.setTextColorRes(color)
        bind.itemNum.setTextColorRes(color)
    }
}
