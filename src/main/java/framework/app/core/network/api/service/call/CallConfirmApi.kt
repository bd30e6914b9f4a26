package framework.app.core.network.api.service.call

import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** Confirmations of call orders. */
object CallConfirmApi {

    /** Confirms the chosen needs of a dispatch order, and how the service goes on. */
    fun confirmNeed(
            dispatchOrderReceiveId: String?,
            serviceType: Int?,
            appointTime: String?,
            fileList: List<FileBean>?,
            demandConfigItemIds: List<String>?,
            callback: ApiCallback<Any>
    ) {
        HttpClient.post("call/confirmNeed", mapOf(
                "dispatchOrderReceiveId" to dispatchOrderReceiveId,
                "serviceType" to serviceType,
                "appointTime" to appointTime,
                "fileList" to fileList,
                "demandConfigItemIds" to demandConfigItemIds
        ), callback)
    }
}
