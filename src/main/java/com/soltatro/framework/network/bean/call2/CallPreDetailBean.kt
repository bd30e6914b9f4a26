package com.soltatro.framework.network.bean.call2

import com.soltatro.framework.network.bean.user.SptBean

/** A call order that can be grabbed, with the dispatch order it came in. */
data class CallPreDetailBean(
        var callOrder: CallOrderBean? = null,
        var dispatchOrder: CallDispatchOrderBean? = null
)

/** What the customer asks for in a call. */
data class CallOrderBean(
        var appointmentVisitDate: String? = null,
        var ownerDecorateTypeName: String? = null,
        var demandList: List<String>? = null,
        var startTypeDesc: String? = null,
        var workDate: String? = null,
        var callType: Int = 0,
        var designStyle: String? = null,
        var regulationScore: Double = 0.0,
        var sptBaseDto: SptBean? = null
)

/** Where and how a call was dispatched to the artisan. */
data class CallDispatchOrderBean(
        var dispatchOrderReceiveId: String? = null,
        var houseAddress: String? = null,
        var dispatchReasonText: String? = null,
        var lat: Double? = null,
        var lng: Double? = null,
        var timeCountdown: TimeCountdownBean? = null
)

/** Milliseconds left before a call is given up. */
data class TimeCountdownBean(
        var remainingTime: Long? = null
)
