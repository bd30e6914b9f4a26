/*
 * Shows cancel reasons in collapsible groups. Each group row has its own CancelReasonChildAdapter
 * list. When any child list changes its selection, the other child lists are cleared. The chosen
 * reason and that group's code then go to doAction, so only one group holds a selection at a time.
 */
package com.app.djartisan.ui.call2.adapter

import android.content.Context
import android.view.View

import com.app.djartisan.R
import com.app.djartisan.databinding.ItemCancelReasonBinding
import com.soltatro.framework.network.bean.call.CallCancelReasonBean
import com.soltatro.framework.network.bean.call.ReasonGroupBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.visible
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.RecyclerUtil

class CancelReasonAdapter constructor(
    context: Context?,
    val doAction: (CallCancelReasonBean?, String?) -> Unit
) : BaseBindingAdapter<ReasonGroupBean, ItemCancelReasonBinding>(context) {

    /**
     * Every child adapter created in bindItem is added here. The selection callback walks this
     * list to clear the groups other than the one that fired.
     */
    val childAdapters: MutableList<CancelReasonChildAdapter> = ArrayList()

    override fun bindItem(bind: ItemCancelReasonBinding, item: ReasonGroupBean, position: Int) {
        bind.itemName.text = item.groupName
        val childAdapter = CancelReasonChildAdapter(context) {
            if (CollectionUtils.isEmpty(childAdapters)) {
                return@CancelReasonChildAdapter
            }
            // only one group keeps a selection
            for (adapter in childAdapters) {
                if (adapter != it) {
                    adapter.clearSelection()
                }
            }
            // Here it is the child adapter that fired. Its selected reason is null when the tap
            // deselected the row.
            doAction(it.getSelectedReason(), it.groupCode)
        }
        RecyclerUtil.initLinear(bind.itemList, childAdapter)
        childAdapters.add(childAdapter)
        childAdapter.parentAdapter = this
        childAdapter.groupCode = item.groupCode
        childAdapter.setData(item.cancelReasonDtoList)

        // Header taps toggle the reason list between visible and gone and swap the arrow icon to
        // match.
        bind.itemLayout.setOnClickListener {
            if (bind.itemList.visibility == View.GONE) {
                bind.itemList.visible()
                bind.iconDirection.setImageResource(R.mipmap.icon_upper)
            } else {
                bind.itemList.gone()
                bind.iconDirection.setImageResource(R.mipmap.icon_below)
            }
        }
    }
}
