package com.soltatro.framework.network.bean.service

/** One entry of a house's service dynamics. */
data class HouseDynamicContentDetails(
        var content: String? = null,
        var createDate: String? = null
)
