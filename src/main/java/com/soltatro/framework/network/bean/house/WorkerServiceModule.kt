package com.soltatro.framework.network.bean.house

import com.soltatro.framework.network.bean.completionphotos.CaseDetailsBean
import com.soltatro.framework.network.bean.service.HouseDynamicContentDetails

/** A module of an artisan's service page: scene cases or service dynamics, and whether it shows (1) or not (0). */
data class WorkerServiceModule(
        var hasShow: Int? = null,
        var caseDetailList: List<CaseDetailsBean>? = null,
        var serviceDynamicList: List<ServiceDynamicBean>? = null
)

/** The dynamics of one day or node. */
data class ServiceDynamicBean(
        var dynamicContentList: List<HouseDynamicContentDetails>? = null
)
