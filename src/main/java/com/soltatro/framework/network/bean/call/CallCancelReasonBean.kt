package com.soltatro.framework.network.bean.call

import com.photolibrary.bean.ImageAttr

/** A reason to cancel a call, with the remark the artisan adds to it. */
data class CallCancelReasonBean(
        var reasonConfigItemId: Long? = null,
        var cancelReason: String? = null,
        var isSelect: Boolean = false,
        var textValue: String? = null,
        var imageList: MutableList<ImageAttr>? = null
)

/** The cancel reasons of one group. */
data class ReasonGroupBean(
        var groupCode: String? = null,
        var groupName: String? = null,
        var cancelReasonDtoList: List<CallCancelReasonBean>? = null
)
