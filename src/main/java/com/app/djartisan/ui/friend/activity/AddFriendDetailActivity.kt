package com.app.djartisan.ui.friend.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** A found artisan's page, to add them as a friend. Outside this slice: it is only opened from here. */
class AddFriendDetailActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, friendUid: String?) {
            val intent = Intent(activity, AddFriendDetailActivity::class.java)
            intent.putExtra("friendUid", friendUid)
            activity.startActivity(intent)
        }
    }
}
