package com.soltatro.framework.network.bean.config

import com.soltatro.framework.network.bean.user.SptBean

/** The head of a budget: the house, its owner and the artisan who made the budget. */
data class DoBudgetTopBean(
        var room: Int? = null,
        var hall: Int? = null,
        var square: Double? = null,
        var browseNum: Int? = null,
        var ownerDecorateTypeName: String? = null,
        var modifyDate: String? = null,
        var address: String? = null,
        var nickname: String? = null,
        var avatarUrl: String? = null,
        var artisanName: String? = null,
        var artisanId: String? = null,
        var callSpt: List<SptBean>? = null,
        var callOrderEvaluate: CallOrderEvaluateBean? = null,
        var grabOrderItemId: String? = null
)

/** The owner's rating of a call order: stars (1-5) and comment. */
data class CallOrderEvaluateBean(
        var starLevel: Int? = null,
        var evaluateComment: String? = null
)
