package com.soltatro.framework.network.bean.common

/** A day in a date strip: [week] 0 is Sunday; [isSelect] and [isToday] are 1 for yes. */
data class DateBean(
        var date: String? = null,
        var ymdDate: String = "",
        var week: Int = 0,
        var isToday: Int = 0,
        var isSelect: Int = 0
)
