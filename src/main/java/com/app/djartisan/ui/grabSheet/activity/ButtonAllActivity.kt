package com.app.djartisan.ui.grabSheet.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** A grab order's page. Outside this slice: it is only opened from here. */
class ButtonAllActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, id: Long) {
            val intent = Intent(activity, ButtonAllActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }
}
