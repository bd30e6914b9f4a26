/*
 * start puts the contact in the intent under "emergencyContact". initView reads it back and hands
 * it to the layout's data binding as its model, which fills the name and mobile.
 */
package com.app.djartisan.ui.my.activity

import android.app.Activity
import android.content.Intent
import com.app.djartisan.databinding.ActivityCheckEmergencyContactBinding
import com.soltatro.framework.mvvi.activity.BaseViewBindActivity
import com.soltatro.framework.network.bean.my.EmergencyContact

/** Shows an emergency contact's name and mobile. */
class CheckEmergencyContactActivity : BaseViewBindActivity<ActivityCheckEmergencyContactBinding>() {

    override fun providerViewBinding(): ActivityCheckEmergencyContactBinding =
        ActivityCheckEmergencyContactBinding.inflate(layoutInflater)

    override fun initView() {
        // The nullable cast turns a missing extra into a null model instead of an exception.
        viewBind.model = intent.getSerializableExtra("emergencyContact") as EmergencyContact?
    }

    companion object {
        fun start(activity: Activity, emergencyContact: EmergencyContact?) {
            val intent = Intent(activity, CheckEmergencyContactActivity::class.java)
            // The key must match the one initView reads; a null contact is stored as null.
            intent.putExtra("emergencyContact", emergencyContact)
            activity.startActivity(intent)
        }
    }
}
