package com.soltatro.framework.network.request.callback

import com.soltatro.framework.network.callback.base.ResultCallback

/** A request callback that can also turn a success it cannot use into a failure with [onError]. */
abstract class ApiCallback<T> : ResultCallback<T> {

    fun onError(code: String?, msg: String? = null) {
        onFailed(code, msg, null)
    }
}
