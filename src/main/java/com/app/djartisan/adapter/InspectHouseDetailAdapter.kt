package com.app.djartisan.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemInspectHouseDetailBinding
import com.soltatro.framework.ext.showText
import com.soltatro.framework.ext.visibleOrGone
import com.soltatro.framework.network.bean.houseinspectionapp.InspectionReportModule
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** The modules of an inspection report: a name, a remark, and the module's items unless it is a text entry (itemType 2). */
class InspectHouseDetailAdapter(context: Context?) : BaseBindingAdapter<InspectionReportModule, ItemInspectHouseDetailBinding>(context) {

    override fun bindItem(bind: ItemInspectHouseDetailBinding, item: InspectionReportModule, position: Int) {
        bind.tvModuleName.text = item.moduleName
        bind.tvRemark.showText(item.remark)
        bind.itemList.visibleOrGone(item.itemType != 2)
        val reportAdapter = InspectionReportAdapter(context)
        RecyclerUtil.initLinear(bind.itemList, reportAdapter)
        reportAdapter.setData(item.listReportItemBean)
    }
}
