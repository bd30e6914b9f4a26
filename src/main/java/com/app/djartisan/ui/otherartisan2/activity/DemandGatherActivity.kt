package com.app.djartisan.ui.otherartisan2.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** All demand subjects of an order, a screen outside this slice: it is opened with its grabOrderItemId and shows nothing here. */
class DemandGatherActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, grabOrderItemId: String?) {
            val intent = Intent(activity, DemandGatherActivity::class.java)
            intent.putExtra("grabOrderItemId", grabOrderItemId)
            activity.startActivity(intent)
        }
    }
}
