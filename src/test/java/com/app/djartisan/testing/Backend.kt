package com.app.djartisan.testing

import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.soltatro.framework.network.request.HttpClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import server.BackendServer
import java.time.Duration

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

private var lastTapAt = 0L

/**
 * Taps [view] a second after the latest tap of any test in this run (Robolectric's clock starts
 * again with each test; the app lets one tap through per interval), then runs the main looper.
 */
fun tap(view: View) {
    val now = SystemClock.elapsedRealtime()
    lastTapAt = maxOf(now, lastTapAt) + 1_000
    ShadowSystemClock.advanceBy(Duration.ofMillis(lastTapAt - now))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
