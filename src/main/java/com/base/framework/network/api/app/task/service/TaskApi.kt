/*
 * Posts work bill stop-work requests through HttpClient, each with its parameters in a map by
 * name, and hands the parsed reply to the given callback.
 */
package com.base.framework.network.api.app.task.service

import com.soltatro.framework.network.bean.common.ReturnList
import com.soltatro.framework.network.bean.task.StopWork
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** Work bills' stop-work plans. */
object TaskApi {

    /**
     * A null workBillId is still put in the map and sent as it is.
     */
    fun getStopWorkList(workBillId: String?, callback: ApiCallback<ReturnList<StopWork>>) {
        HttpClient.post("task/stopWorkList", mapOf("workBillId" to workBillId), callback)
    }

    /**
     * The dates and reason are sent exactly as the caller passes them; nothing here checks their
     * format or order.
     */
    fun addStopWork(workBillId: String?, startDate: String, endDate: String, reason: String, callback: ApiCallback<Any>) {
        HttpClient.post("task/addStopWork", mapOf("workBillId" to workBillId, "startDate" to startDate, "endDate" to endDate, "reason" to reason), callback)
    }
}
