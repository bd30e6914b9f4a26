package com.soltatro.framework.network.bean.houseinspection

import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem

/** The answer to one item: chosen option and reason ids, suggestion and location groups, or its text. */
data class SubmitModuleBean(
        var id: String? = null,
        var selectOptionIds: List<String?>? = null,
        var reasonOptionIds: List<String?>? = null,
        var remark: String? = null,
        var advance: String? = null,
        var ispLocationGroupList: List<LocationGroupItem>? = null,
        var txtContent: String? = null
)
