package com.soltatro.framework.network.bean.houseinspection

/** A module (space) of an inspection with its items; [changing] is 1 while it has unsaved edits. */
data class DecInspectionReportModuleBean(
        var inspectionModuleId: String? = null,
        var inspectionModuleName: String = "",
        var listReportItemBean: MutableList<DecInspectionReportItemBean>? = null,
        var changing: Int = 0
)
