package com.app.djartisan.ui.innet.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The identity certification state screen, outside this slice: it is only opened here. */
class CertificationStateActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CertificationStateActivity::class.java))
        }
    }
}
