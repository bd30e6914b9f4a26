package com.soltatro.framework.network.bean.eshop

/** A goods line of an estimate: its picture URL, name, unit, quantity and specification. */
data class GoodsKTBean(
        var goodsImageDto: String? = null,
        var goodsName: String? = null,
        var unitName: String? = null,
        var buyQuantity: Int? = null,
        var specs: String? = null
)
