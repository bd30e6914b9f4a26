package com.soltatro.library.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the app's own screen that declares [Uri] routes like the one given. */
class UriHandler private constructor() {

    companion object {
        private val instance = UriHandler()

        fun getInstance(): UriHandler = instance
    }

    /** Answers whether a screen of the app took [uri]; a URI without a scheme is no route. */
    fun handle(activity: Activity, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(activity.packageName)
        if (uri.scheme.isNullOrEmpty() || intent.resolveActivity(activity.packageManager) == null) {
            return false
        }
        activity.startActivity(intent)
        return true
    }
}
