package com.soltatro.framework.network.bean.user

import java.io.Serializable

/** A craft (skill type) of an artisan or an order. */
data class SptBean(
        var name: String? = null,
        var type: Int? = null
) : Serializable
