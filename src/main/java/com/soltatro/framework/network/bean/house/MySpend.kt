package com.soltatro.framework.network.bean.house

/** What a house's work has cost, by kind, in fen. */
data class MySpend(
        var typeName: String? = null,
        var artisanCost: Long? = null,
        var materialCost: Long? = null,
        var operationServiceCost: Long? = null
) {
    /** The artisan, material and operation service costs together; a missing one counts as 0. */
    fun allCost(): Long = (artisanCost ?: 0L) + (materialCost ?: 0L) + (operationServiceCost ?: 0L)
}
