/*
 * Lists the service-demand options of one group (targetName) as toggleable check items. Tapping an
 * item flips its selected flag between 0 and 1 and then calls doAction. If serviceNeedBoxes shows
 * a selection in any other group, a ConfirmDialog2 confirmation comes first. clearSelection resets
 * every item in this list without calling doAction.
 */
package com.app.djartisan.ui.call2.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemConfirmNeedChildBinding
import com.app.djartisan.widget.dialog.common.ConfirmDialog2
import com.soltatro.framework.network.bean.call.ServiceNeedBean
import com.soltatro.framework.network.bean.call.ServiceNeedBox
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.soltatro.framework.ext.showText

/**
 * 服务需求子项列表适配器
 */
class ServiceNeedChildAdapter constructor(
    context: Context?,
    val doAction: () -> Unit
) : BaseBindingAdapter<ServiceNeedBean, ItemConfirmNeedChildBinding>(context) {

    /**
     * Must be set for the cross-group check to work; while it is null, taps always toggle
     * directly.
     */
    var serviceNeedBoxes: MutableList<ServiceNeedBox>? = null // 所有服务需求分组数据，用于检测跨组选择
    /**
     * Groups whose ownerDecorateTypeName equals this value count as the current group. The value
     * also appears in the dialog text.
     */
    var targetName: String? = null // 目标大分类名称

    /**
     * 检测是否有其他分组已有选中服务需求
     */
    private fun hasSelectedInOtherGroups(): Boolean {
        // A group counts only if at least one of its configs has selected == 1; a null config list
        // counts as none.
        return serviceNeedBoxes
            ?.filter { it.ownerDecorateTypeName != targetName }
            ?.any { box -> box.callServiceDemandConfigs?.any { it.selected == 1 } == true }
            ?: false
    }

    override fun bindItem(bind: ItemConfirmNeedChildBinding, item: ServiceNeedBean, position: Int) {
        bind.tvContent.text = item.name
        bind.tvSubContent.showText(item.remark) // 副标题
        if (item.selected == 1) { // 选中状态
            bind.imgSelect.setImageResource(R.mipmap.xuanzhong)
        } else {
            bind.imgSelect.setImageResource(R.mipmap.icon_weixuan)
        }
        bind.itemLayout.setOnClickListener { onItemClick(item, position, it) }
    }

    private fun onItemClick(item: ServiceNeedBean, position: Int, view: View) {
        // 检查是否有其他分组已有选中项
        val hasOtherGroupSelected = hasSelectedInOtherGroups()

        // With the dialog, the toggle, the item refresh and doAction all run only in onConfirm.
        if (hasOtherGroupSelected) {
            // 需要确认弹窗
            ConfirmDialog2(
                context as Activity,
                object : ConfirmDialog2.ConfirmListener {
                    override fun onConfirm() {
                        // 点击确认更换
                        item.selected = if (item.selected == 0) 1 else 0
                        notifyItemChanged(position)
                        doAction()
                    }

                    override fun onCancel() {
                        // 点击暂不更换，不进行任何操作
                    }
                },
                "确认更换至【${targetName}】吗？更换后将清除当前已选择内容",
                "",
                "暂不更换",
                "确认更换"
            )
        } else {
            // 直接切换选中状态
            item.selected = if (item.selected == 0) 1 else 0
            notifyItemChanged(position)
            doAction()
        }
    }

    /**
     * 清除所有选中状态
     */
    fun clearSelection() {
        // Every row is redrawn because any number of items may change.
        dataList.forEach { it.selected = 0 }
        notifyDataSetChanged()
    }
}
