package com.app.djartisan.ui.finishphoto.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** One scene case's completion photos, a screen outside this slice: it is opened with its id and shows nothing here. */
class ShowCompPhotosDetailsActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, id: String?) {
            val intent = Intent(activity, ShowCompPhotosDetailsActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }
}
