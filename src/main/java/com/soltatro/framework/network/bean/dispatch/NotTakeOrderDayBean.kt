package com.soltatro.framework.network.bean.dispatch

/** A day on which the artisan takes no orders: its morning, its evening, or both (1 for yes). */
data class NotTakeOrderDayBean(
        var nonDate: String = "",
        var morning: Int = 0,
        var evening: Int = 0
)
