package com.soltatro.framework.network.bean.billing

import java.io.Serializable

/** A goods line of a billing record; [price] in fen. */
data class BillGoodsBean(
        var goodsName: String? = null,
        var specs: String? = null,
        var price: Long? = null
) : Serializable
