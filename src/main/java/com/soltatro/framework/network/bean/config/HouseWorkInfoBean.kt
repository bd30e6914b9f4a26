package com.soltatro.framework.network.bean.config

import com.soltatro.framework.network.bean.user.SptBean
import com.soltatro.framework.network.bean.user.UserBaseBean

/** Who did a house work, in which craft, and its fees in fen. */
data class HouseWorkInfoBean(
        var spt: SptBean? = null,
        var userBaseDto: UserBaseBean? = null,
        var workAmount: Long? = null,
        var totalFee: Long? = null
)
