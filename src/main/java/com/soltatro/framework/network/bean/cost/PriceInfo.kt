package com.soltatro.framework.network.bean.cost

/** A budget's total and how it is shared among the crafts. Money in fen. */
data class PriceInfo(
        var totalPrice: Long? = null,
        var sptPrices: List<SptPriceBean>? = null
)

/** A craft's share of a cost. */
data class SptPriceBean(
        var sptName: String? = null,
        var price: Long? = null
)
