package com.app.djartisan.ui.houseinspection.bean

import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean

/**
 * A space of an inspection: a module filled on the declaration form ([type] 0) or the base-info
 * form (1, which carries its items); [status] 0 while it is still to be checked.
 */
data class CheckSpaceBean(
        var id: String? = null,
        var ispId: String? = null,
        var name: String? = null,
        var inspectionModuleName: String = "",
        var operationName: String? = null,
        var status: Int = 0,
        var type: Int = 0,
        var listReportItemBean: List<DecInspectionReportItemBean> = arrayListOf()
)
