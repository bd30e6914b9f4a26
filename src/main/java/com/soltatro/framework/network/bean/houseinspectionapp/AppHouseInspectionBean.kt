package com.soltatro.framework.network.bean.houseinspectionapp

import com.soltatro.framework.network.bean.common.FileBean

/** An inspection report: the house, its counts, its modules and the owner's evaluation. */
data class AppHouseInspectionBean(
        var villageName: String? = null,
        var baseDataArea: String? = null,
        var baseDataHeight: String? = null,
        var qualifiedTotal: Int? = null,
        var unqualifiedTotal: Int? = null,
        var decInspectionReportModuleList: List<InspectionReportModule>? = null,
        var questionDescription: String? = null,
        var evaluateDto: EvaluateDto? = null
)

/** The owner's evaluation of the inspection service. */
data class EvaluateDto(
        var starLevel: String? = null,
        var createDate: String? = null,
        var evaluateComment: String? = null,
        var evaluateTagList: List<String>? = null,
        var evaluateImagesDtoList: List<FileBean>? = null
)
