package com.app.djartisan.ui.call2.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The fees collected for a call; outside this slice, it only takes its arguments. */
class CallNeedCollectActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, billId: String?, type: Int) {
            val intent = Intent(activity, CallNeedCollectActivity::class.java)
            intent.putExtra("billId", billId)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
