package com.soltatro.framework.network.bean.task

/** A stop-work plan of a work bill; [status] 2 is a plan in force. */
data class StopWork(
        var stopWorkId: String? = null,
        var startDate: String? = null,
        var endDate: String? = null,
        var reason: String? = null,
        var status: Int = 0
)
