package com.soltatro.framework.network.bean.call2

/** A bill of the fees collected for a call: [goodsBillType] 1 labour, else auxiliary materials. */
data class DemandFeeBillBean(
        var goodsBillType: Int? = null,
        var isFinishRequired: Int? = null
)
