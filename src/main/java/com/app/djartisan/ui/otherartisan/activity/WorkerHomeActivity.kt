package com.app.djartisan.ui.otherartisan.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** An artisan's home page, a screen outside this slice: it is opened with its artisanId and shows nothing here. */
class WorkerHomeActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, artisanId: String?) {
            val intent = Intent(activity, WorkerHomeActivity::class.java)
            intent.putExtra("artisanId", artisanId)
            activity.startActivity(intent)
        }
    }
}
