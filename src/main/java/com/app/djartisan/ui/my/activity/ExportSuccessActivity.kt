/*
 * start passes the mobile under "mobile", initView shows it, and the close button finishes only
 * this screen.
 */
package com.app.djartisan.ui.my.activity

import android.app.Activity
import android.content.Intent
import com.app.djartisan.databinding.ActivityExportSuccessBinding
import com.soltatro.framework.mvvi.activity.BaseViewBindActivity

/** Tells that the personal information was exported, showing the mobile it was sent to. */
class ExportSuccessActivity : BaseViewBindActivity<ActivityExportSuccessBinding>() {

    override fun providerViewBinding(): ActivityExportSuccessBinding =
        ActivityExportSuccessBinding.inflate(layoutInflater)

    override fun initView() {
        // The extra is shown exactly as passed; if it is missing, the text is set to null.
        viewBind.tvMessage.text = intent.getStringExtra("mobile")
        viewBind.btClose.setOnClickListener { finish() }
    }

    companion object {
        fun start(activity: Activity, mobile: String) {
            val intent = Intent(activity, ExportSuccessActivity::class.java)
            intent.putExtra("mobile", mobile)
            activity.startActivity(intent)
        }
    }
}
