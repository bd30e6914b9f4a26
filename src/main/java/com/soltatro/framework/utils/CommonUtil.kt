package com.soltatro.framework.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object CommonUtil {

    /** Opens the dialer with [phone] filled in; does nothing without a number. */
    @JvmStatic
    fun callPhone(activity: Activity, phone: String?) {
        if (phone.isNullOrEmpty()) {
            return
        }
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** [text], or [default] when it is null or empty. */
    @JvmStatic
    fun orDefault(text: String?, default: String): String = if (text.isNullOrEmpty()) default else text
}
