package com.soltatro.framework.network.request

import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.startBackend
import com.soltatro.framework.network.api.service.accept.AcceptService
import com.soltatro.framework.network.bean.accept.WorkPreDeliver
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.request.callback.ApiCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    /** Requests one work node and answers what reached the callback. */
    private fun request(id: String, afterSuccess: ApiCallback<WorkPreDeliver>.(ResultBean<WorkPreDeliver>?) -> Unit = {}): List<Any?> {
        var outcome: List<Any?>? = null
        AcceptService.getWorkPreDeliver(id, object : ApiCallback<WorkPreDeliver>() {
            override fun onSuccess(bean: ResultBean<WorkPreDeliver>?) {
                outcome = listOf("success", bean?.data?.nodeName, bean?.data?.workDrawing?.images?.size)
                afterSuccess(bean)
            }

            override fun onFailed(code: String?, msg: String?, extra: Any?) {
                outcome = listOf("failed", code, msg)
            }
        })
        assertTrue(idleUntil { outcome != null })
        return outcome!!
    }

    @Test
    fun answersReachTheMatchingCallback() {
        val server = startBackend()
        try {
            assertEquals(listOf("success", "水电验收", 2), request("1"))
            assertEquals(listOf("failed", BackendServer.NOT_FOUND, "记录不存在"), request("404"))
            assertEquals(listOf("failed", "00009999", null), request("1") { onError("00009999") })
        } finally {
            server.stop()
        }
    }

    @Test
    fun noServerReachesOnFailed() {
        startBackend().stop()
        assertEquals(HttpClient.NETWORK_ERROR, request("1")[1])
    }
}
