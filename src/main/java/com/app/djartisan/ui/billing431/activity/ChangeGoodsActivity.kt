package com.app.djartisan.ui.billing431.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.soltatro.framework.network.bean.billing.BillGoodsBean

/** The screen that changes a bill's goods line; outside this slice, it is only started here. */
class ChangeGoodsActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, goods: BillGoodsBean) {
            activity.startActivity(Intent(activity, ChangeGoodsActivity::class.java).putExtra("goods", goods))
        }
    }
}
