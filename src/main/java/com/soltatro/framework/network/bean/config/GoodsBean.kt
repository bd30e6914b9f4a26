package com.soltatro.framework.network.bean.config

/** A priced item of work; the price is in fen per unit. */
data class GoodsBean(
        var goodsId: String? = null,
        var goodsName: String? = null,
        var goodsPrice: Long? = null,
        var unitName: String? = null
)
