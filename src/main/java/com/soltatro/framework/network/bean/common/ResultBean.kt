package com.soltatro.framework.network.bean.common

/** The backend's answer: a result code, its message and the payload. */
data class ResultBean<T>(
        var code: String? = null,
        var msg: String? = null,
        var data: T? = null
)
