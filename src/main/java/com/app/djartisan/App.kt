package com.app.djartisan

import android.app.Application
import com.soltatro.framework.network.request.HttpClient

/** Points the HTTP client at the backend named by the `base_url` setting. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        HttpClient.baseUrl = getString(R.string.base_url)
    }
}
