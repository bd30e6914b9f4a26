/*
 * Posts a dispatch order receive id to call/getConfirmNeed through HttpClient and hands the
 * answer, parsed as ConfirmNeedBean, to the callback.
 */
package framework.app.core.network.api.service.call

import com.soltatro.framework.network.bean.call.ConfirmNeedBean
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** Call orders. */
object CallOrderApi {

    fun getConfirmNeed(dispatchOrderReceiveId: String?, callback: ApiCallback<ConfirmNeedBean>) {
        HttpClient.post("call/getConfirmNeed", mapOf("dispatchOrderReceiveId" to dispatchOrderReceiveId), callback)
    }
}
