package com.app.djartisan.ui.call2.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** A call's auxiliary materials bill; outside this slice, it only takes its arguments. */
class CallAuxiliaryMaterialActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, billId: String?, type: Int) {
            val intent = Intent(activity, CallAuxiliaryMaterialActivity::class.java)
            intent.putExtra("billId", billId)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
