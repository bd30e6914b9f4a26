package com.soltatro.framework.network.bean.actuary

/** A brand that a goods group may be matched to; [isSelect] marks the chosen ones. */
data class CostBrandBean(
        var brandId: String? = null,
        var brandName: String? = null,
        var isSelect: Boolean = false
)
