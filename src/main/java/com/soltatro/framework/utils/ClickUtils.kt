package com.soltatro.framework.utils

import android.os.SystemClock

/** Drops repeat taps: one tap is let through per interval, across the whole app. */
object ClickUtils {

    private const val DEFAULT_INTERVAL_MS = 500L

    private var lastClickTime: Long? = null

    /**
     * False when the last tap let through was less than [intervalMs] ago; otherwise records this
     * tap and returns true. A clock that went back (a restarted host) counts as a new start.
     */
    @JvmStatic
    @JvmOverloads
    fun canClick(intervalMs: Long = DEFAULT_INTERVAL_MS): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last in 0 until intervalMs) {
            return false
        }
        lastClickTime = now
        return true
    }
}
