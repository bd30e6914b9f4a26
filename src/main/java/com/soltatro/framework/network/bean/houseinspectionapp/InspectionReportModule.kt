package com.soltatro.framework.network.bean.houseinspectionapp

/** A module of an inspection report with its checked items; [itemType] 2 is a text-only entry. */
data class InspectionReportModule(
        var moduleName: String? = null,
        var remark: String? = null,
        var itemType: Int = 0,
        var listReportItemBean: List<AppInspectionReportItem>? = null
)
