package com.app.djartisan.ui.call2.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.soltatro.framework.mvvi.activity.BaseViewBindActivity

/**
 * A call's details before it is taken; outside this slice, it only takes its arguments. It is one
 * of the app's screens, so that confirming a need can close it.
 */
class CallPreDetailsActivity : BaseViewBindActivity<ViewBinding>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, dispatchOrderReceiveId: String?) {
            val intent = Intent(activity, CallPreDetailsActivity::class.java)
            intent.putExtra("dispatchOrderReceiveId", dispatchOrderReceiveId)
            activity.startActivity(intent)
        }
    }

    override fun providerViewBinding(): ViewBinding {
        val root = View(this)
        return ViewBinding { root }
    }
}
