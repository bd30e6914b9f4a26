package com.app.djartisan

import android.app.Application
import com.soltatro.framework.network.request.HttpClient

/** Points the HTTP client at the backend named by the `base_url` setting; reachable as [instance]. */
class App : Application() {

    companion object {
        /** The running app, for the caches, which have no screen at hand. */
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        HttpClient.baseUrl = getString(R.string.base_url)
    }
}
