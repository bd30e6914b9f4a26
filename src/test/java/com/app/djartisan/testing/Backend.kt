package com.app.djartisan.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.soltatro.framework.mvvi.activity.BaseViewBindTitleActivity
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.utils.ClickUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

/** The backend stand-in for each test of a class: started before the test, stopped after it. */
class Backend : ExternalResource() {
    lateinit var server: BackendServer
        private set

    /** Starts a fresh stand-in, as before each test; for a test that stopped [server]. */
    fun start() {
        server = startBackend()
    }

    /**
     * Opens a screen with [open] while the stand-in is down, checks that its failed view shows, and
     * taps that view once a fresh stand-in runs: answers the screen once its content shows again.
     */
    fun <T : BaseViewBindTitleActivity<*>> retryAfterAFailedLoad(open: () -> T): T {
        server.stop()
        val activity = open()
        assertEquals(View.VISIBLE, activity.loadFailBind.root.visibility)
        start()
        tap(activity.loadFailBind.root)
        assertTrue(idleUntil { activity.viewBind.root.visibility == View.VISIBLE })
        return activity
    }

    override fun before() = start()

    override fun after() = server.stop()
}

/**
 * Starts [T] by Intent with the string [extras], as the app does, and runs the main looper until
 * its [loading] view, by default the title screens' one, is gone.
 */
inline fun <reified T : Activity> open(
    vararg extras: Pair<String, String>,
    crossinline loading: (T) -> View = { (it as BaseViewBindTitleActivity<*>).loadBind.root },
): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
    extras.forEach { intent.putExtra(it.first, it.second) }
    val activity = Robolectric.buildActivity(T::class.java, intent).setup().get()
    assertTrue(idleUntil { loading(activity).visibility != View.VISIBLE })
    return activity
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
