package com.soltatro.library.ui.goods.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** A goods item's details. The screen is outside this slice: it is only opened from here. */
class GoodsDetailsNewActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, goodsId: String?) {
            val intent = Intent(activity, GoodsDetailsNewActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            activity.startActivity(intent)
        }
    }
}
