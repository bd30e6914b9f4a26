package com.soltatro.framework.network.callback.base

import com.soltatro.framework.network.bean.common.ResultBean

/** Receives the outcome of a request, on the main thread. */
interface ResultCallback<T> {

    fun onSuccess(bean: ResultBean<T>?)

    fun onFailed(code: String?, msg: String?, extra: Any?)
}
