/*
 * Opens the call details screen for one grab order item, passing its id as a Long extra and its
 * type as an Int extra.
 */
package com.app.djartisan.ui.call2.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** A call's details; outside this slice, it only takes its arguments. */
class CallDetailsActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, grabOrderItemId: Long, type: Int) {
            val intent = Intent(activity, CallDetailsActivity::class.java)
            // Put as a Long, so the reading side must use getLongExtra.
            intent.putExtra("grabOrderItemId", grabOrderItemId)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
