package com.app.djartisan.testing

import android.os.Looper
import android.view.View
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.utils.ClickUtils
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

/**
 * Taps [view] as a user would: once the events before it are handled and the app's repeat-tap
 * guard, which outlives a test while each test's clock starts anew, lets a tap through.
 */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    while (!ClickUtils.canClick()) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
    }
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
