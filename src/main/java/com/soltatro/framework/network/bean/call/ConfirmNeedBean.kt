package com.soltatro.framework.network.bean.call

import com.soltatro.framework.network.bean.user.SptBean

/** What an artisan confirms of a dispatch order: the customer's needs and how the service goes on. */
data class ConfirmNeedBean(
        var callMobile: String? = null,
        var callType: Int? = null,
        var demandList: List<ServiceNeedBox>? = null,
        var sptBaseDto: SptBean? = null,
        var serviceTypeList: MutableList<ServiceTypeBean>? = null,
        var appointmentVisitDate: String? = null
)

/** The needs offered for one house type. */
data class ServiceNeedBox(
        var ownerDecorateTypeName: String? = null,
        var callServiceDemandConfigs: List<ServiceNeedBean>? = null
)

/** One need; [selected] is 1 when chosen. */
data class ServiceNeedBean(
        var demandConfigItemId: String = "",
        var name: String? = null,
        var remark: String? = null,
        var selected: Int = 0
)

/** A way to go on with the service (1 a visit, 2 a phone call, 3 drawings); [hasSelect] is 1 when chosen. */
data class ServiceTypeBean(
        var serviceType: Int? = null,
        var serviceTypeDesc: String? = null,
        var hasSelect: Int = 0
)
