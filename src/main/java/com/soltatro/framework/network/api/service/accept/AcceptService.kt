/*
 * Posts one acceptance request through HttpClient. The work acceptance item id goes in a one-entry
 * map, and the parsed WorkPreDeliver reaches the given callback.
 */
package com.soltatro.framework.network.api.service.accept

import com.soltatro.framework.network.bean.accept.WorkPreDeliver
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** Acceptance of work nodes. */
object AcceptService {

    fun getWorkPreDeliver(workAcceptItemId: String?, callback: ApiCallback<WorkPreDeliver>) {
        HttpClient.post("accept/workPreDeliver", mapOf("workAcceptItemId" to workAcceptItemId), callback)
    }
}
