/*
 * Keeps a single-choice list of appointment types. setData preselects the items whose serviceType
 * is 1 and reports them through selectCallback. Taps then either clear the current choice,
 * reporting null, or move the choice to the tapped row. Every change redraws the whole list, and a
 * selected row with serviceType 2 also shows its notice.
 */
package com.app.djartisan.ui.call2.adapter

import android.content.Context
import android.view.View
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemConfirmTypeBinding
import com.soltatro.framework.network.bean.call.ServiceTypeBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.visible

/**
 * 预约类型列表（即预约原因）
 */
class ServiceTypeAdapter constructor(
    context: Context?,
    val selectCallback: (item: ServiceTypeBean?) -> Unit
) : BaseBindingAdapter<ServiceTypeBean, ItemConfirmTypeBinding>(context) {

    override fun setData(list: MutableList<ServiceTypeBean>?) {
        if (list == null) {
            // A null list leaves the adapter empty and does not invoke the callback.
            dataList = emptyList()
        } else {
            list.forEach {
                // The callback fires once for each serviceType-1 item, so with two such items both
                // are flagged and it is called twice.
                if (it.serviceType == 1) {   // serviceType 为 1 的项默认设置为选中状态
                    it.hasSelect = 1
                    selectCallback.invoke(it)
                } else {
                    it.hasSelect = 0
                }
            }
            dataList = list
        }
        notifyDataSetChanged()
    }

    override fun bindItem(bind: ItemConfirmTypeBinding, item: ServiceTypeBean, position: Int) {
        bind.itemContent.text = item.serviceTypeDesc
        // The notice is visible only when the row is selected and serviceType is 2.
        if (item.hasSelect == 1) {   // 选中状态
            bind.iconSelect.setImageResource(R.mipmap.icon_call_resaon_select)
            when (item.serviceType) {   // serviceType 为 2 时显示提示
                2 -> {
                    bind.noticeLayout.visible()
                }
                else -> {
                    bind.noticeLayout.gone()
                }
            }
        } else {
            bind.iconSelect.setImageResource(R.mipmap.icon_call_resaon_default)
            bind.noticeLayout.gone()
        }
        bind.itemLayout.setOnClickListener { onItemClick(item, position, it) }
    }

    private fun onItemClick(item: ServiceTypeBean, position: Int, view: View) {
        // Tapping the selected row clears it, leaving no row selected, and reports null.
        if (item.hasSelect == 1) {   // 点击选中状态变为默认状态
            item.hasSelect = 0
            selectCallback.invoke(null)
        } else {
            // Rewrites the flag on every row so that only the tapped position keeps 1.
            dataList.forEachIndexed { index, it ->
                it.hasSelect = if (index == position) 1 else 0
            }
            selectCallback.invoke(item)
        }
        notifyDataSetChanged()
    }
}
