package com.soltatro.framework.network.bean.workbill

/** What a rectification appeal is made against: the acceptance record, and the reasons it may give. */
data class RectifyAppealInfo(
        var acceptItemRectifyDetailsDto: PlatformAcceptDetail? = null,
        var appealReasonDtoList: List<AppealReasonBean>? = null
)

data class AppealReasonBean(var id: String? = null, var name: String? = null)

/** An appeal as it was created. */
data class WorkAcceptAppeal(var workAcceptAppealId: String? = null)
