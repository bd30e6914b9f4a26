package com.soltatro.framework.network.bean.common

/** A list answer of the backend. */
data class ReturnList<T>(
        var list: List<T>? = null
)
