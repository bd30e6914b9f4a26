/*
 * Shows answer options with single or multiple selection icons, and in edit mode lets taps change
 * the isChoice flags on the option beans. A tap updates the flags first, then calls the matching
 * listener, then redraws every row, so listeners already see the new state.
 */
package com.app.djartisan.inspection.adapter

import android.content.Context
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemChoiceSingleItemBinding
import com.soltatro.framework.network.bean.houseinspection.SelectOptionBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** 选项 单选/多选
 */
class SelectOptionAdapter(context: Context?) : BaseBindingAdapter<SelectOptionBean, ItemChoiceSingleItemBinding>(context) {

    /**
     * 1 means single choice and 2 means multiple. Both the checkbox icon and tap handling depend
     * on it.
     */
    var selectMode = 1
    /**
     * Passed back to listeners unchanged and never updated by taps.
     */
    var selectedPosition = -1
    var editType: Int? = 1

    var singleListener: ChoiceSubjectAdapter.ChoiceSingleListener? = null

    var mutableListener: ChoiceSubjectAdapter.ChoiceMutableListener? = null
    private val editTypeEditing = 1

    override fun bindItem(binding: ItemChoiceSingleItemBinding?, bean: SelectOptionBean?, position: Int) {
        // Requires both binding and bean to be non-null.
        binding!!.tvItemName.text = bean!!.optionContent
        //pattern_mode 单选
        if (selectMode == 1) {
            binding.imgCheckbox.setImageResource(if (bean.isChoice == 1) R.mipmap.icon_resaon_checkbox_single else R.mipmap.icon_resaon_checkbox_single_no)
        }

        //pattern_mode 多选
        if (selectMode == 2) {
            binding.imgCheckbox.setImageResource(if (bean.isChoice == 1) R.mipmap.icon_resaon_checkbox_multiple else R.mipmap.icon_resaon_checkbox_multiple_no)
        }

        // Click listeners are attached only when editType is 1, so other types make rows
        // read-only here.
        if (editType == editTypeEditing) {
            binding.layoutRoot.setOnClickListener { view ->
                //点击子选项
                if (selectMode == 1) {
                    selectSingle(bean)
                    // Reported with selectedPosition, not with this row's position.
                    singleListener?.onSelected(bean, selectedPosition)
                }
                //点击子选项
                if (selectMode == 2) {
                    selectMultiple(bean)
                    mutableListener?.onSelected(bean, selectedPosition)
                }
                // A single choice also clears the other rows, so all of them are redrawn.
                notifyDataSetChanged()
            }
        }

    }

    //单选
    private fun selectSingle(bean: SelectOptionBean) {
        if (dataList.isEmpty()) {
            return
        }
        for (item in dataList) {
            // Matching is by selectOptionId. Tapping B in A, B, C gives isChoice 0, 1, 0, and any
            // rows sharing B's id would all become 1.
            if (item.selectOptionId == bean.selectOptionId) {
                item.isChoice = 1
            } else {
                item.isChoice = 0
            }
        }
    }

    //多选
    private fun selectMultiple(bean: SelectOptionBean) {
        if (dataList.isEmpty()) {
            return
        }
        for (item in dataList) {
            if (item.selectOptionId == bean.selectOptionId) {
                // Toggles only the matching row: tapping B when it is 1 turns it to 0, and the
                // other rows keep their state.
                if (item.isChoice == 1) {
                    item.isChoice = 0
                } else {
                    item.isChoice = 1
                }
            }
        }
    }
}
