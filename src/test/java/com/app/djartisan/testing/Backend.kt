package com.app.djartisan.testing

import android.os.Looper
import com.soltatro.framework.network.request.HttpClient
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** Starts the backend stand-in with its seed data and points the app's HTTP client at it. */
fun startBackend(): BackendServer {
    val server = BackendServer.start()
    HttpClient.baseUrl = server.url()
    return server
}

/** Runs the main looper until [done] holds, for at most [timeoutMs]; answers whether it held. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
