package com.app.djartisan.ui.finishphoto.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The scene cases (completion photos) of work bills, a screen outside this slice: it is opened with its workBillIds and shows nothing here. */
class ShowCompPhotosListActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, workBillIds: String?) {
            val intent = Intent(activity, ShowCompPhotosListActivity::class.java)
            intent.putExtra("workBillIds", workBillIds)
            activity.startActivity(intent)
        }
    }
}
