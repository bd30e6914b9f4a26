package com.app.djartisan.ui.work.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** An appeal's details, outside this slice: opened with the appeal's id. */
class RectifyAppealDetailActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, workAcceptAppealId: String?) {
            activity.startActivity(Intent(activity, RectifyAppealDetailActivity::class.java).putExtra("workAcceptAppealId", workAcceptAppealId))
        }
    }
}
