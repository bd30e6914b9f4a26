/*
 * Shows service-need boxes, one per house-type name, each with a nested ServiceNeedChildAdapter of
 * demand configs. Child adapters are kept by position. When one reports a change, the others clear
 * their selection before doAction runs, which keeps selections inside one box. selectedIds
 * collects the chosen config item ids across all boxes.
 */
package com.app.djartisan.ui.call2.adapter

import android.content.Context
import android.view.View

import com.app.djartisan.R
import com.app.djartisan.databinding.ItemConfirmNeedBinding
import com.soltatro.framework.network.bean.call.ServiceNeedBox
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.visible
import com.soltatro.framework.ext.visibleOrGone
import com.soltatro.framework.utils.RecyclerUtil

class ServiceNeedAdapter constructor(context: Context?, val doAction: () -> Unit) : BaseBindingAdapter<ServiceNeedBox, ItemConfirmNeedBinding>(context) {

    /**
     * Keyed by adapter position. Rebinding a position replaces its entry with the newly created
     * child adapter.
     */
    private val itemAdapters: MutableMap<Int, ServiceNeedChildAdapter> = LinkedHashMap()

    /**
     * Returns null when there is no data. Otherwise it returns a possibly empty list of the
     * demandConfigItemId values whose selected equals 1, in box order. For example, boxes with
     * selections [a] and [b, c] give [a, b, c].
     */
    val selectedIds: List<String>? get() {
        if (dataList.isNullOrEmpty()) {
            return null
        }
        val ids = mutableListOf<String>()
        for (serviceDemandBean in dataList) {
            serviceDemandBean.callServiceDemandConfigs?.let {
                val tmpIds = it.filter { it.selected == 1 }.map { it.demandConfigItemId }
                if (tmpIds.isNotEmpty()) {
                    ids.addAll(tmpIds)
                }
            }
        }
        return ids
    }

    override fun bindItem(bind: ItemConfirmNeedBinding, item: ServiceNeedBox, position: Int) {
        // Hides the divider only under the last box.
        bind.bottomLine.visibleOrGone(position != dataList.size - 1)
        bind.tvHouseType.text = item.ownerDecorateTypeName
        val itemAdapterCallback: () -> Unit = {
            if (itemAdapters.isNotEmpty()) {
                for (entry in itemAdapters) {
                    if (entry.key != position) {
                        entry.value.clearSelection()
                    }
                }
                doAction()
            }
        }
        val itemAdapter = ServiceNeedChildAdapter(context, itemAdapterCallback)
        itemAdapters[position] = itemAdapter
        RecyclerUtil.initLinear(bind.itemList, itemAdapter)
        itemAdapter.serviceNeedBoxes = dataList
        itemAdapter.targetName = item.ownerDecorateTypeName
        itemAdapter.setData(item.callServiceDemandConfigs)

        // Boxes that already hold a selection open expanded on bind. All others start collapsed.
        val isSelected = item.callServiceDemandConfigs?.any { it.selected == 1 } == true
        if (isSelected) {
            bind.itemList.visible()
            bind.imgDirection.setImageResource(R.mipmap.icon_upper)
        } else {
            bind.itemList.gone()
            bind.imgDirection.setImageResource(R.mipmap.icon_below)
        }
        bind.houseTypeLayout.setOnClickListener {
            if (bind.itemList.visibility == View.VISIBLE) {
                bind.itemList.gone()
                bind.imgDirection.setImageResource(R.mipmap.icon_below)
            } else {
                bind.itemList.visible()
                bind.imgDirection.setImageResource(R.mipmap.icon_upper)
            }
        }
    }
}
