package com.soltatro.framework.cache

import com.soltatro.framework.message.bean.MapLocationBean

/** What the app keeps in memory while it runs: the device's last known position. */
class AppCache private constructor() {

    var mapLocation: MapLocationBean? = null

    companion object {
        private val instance = AppCache()

        @JvmStatic
        fun getInstance(): AppCache = instance
    }
}
