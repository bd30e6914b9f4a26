/*
 * Starts the request from the constructor, so building the object is enough. When the answer
 * arrives, it shows a dialog with the rating drawn as filled and empty stars out of five and the
 * comment on the next line.
 */
package com.app.djartisan.ui.call.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.app.djartisan.R
import com.ruking.frame.library.view.ToastUtil
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.config.CallOrderEvaluateBean
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** The owner's rating of a call order, loaded when built and then shown; a failure is toasted. */
class CallRatingDialog(activity: Activity, callOrderId: Long) {

    init {
        HttpClient.post("call/orderEvaluate", mapOf("callOrderId" to callOrderId), object : ApiCallback<CallOrderEvaluateBean>() {
            override fun onSuccess(bean: ResultBean<CallOrderEvaluateBean>?) {
                // A missing rating counts as 0, giving five empty stars; for example, starLevel 3
                // gives three filled stars and two empty ones.
                val stars = bean?.data?.starLevel ?: 0
                AlertDialog.Builder(activity)
                    .setTitle(R.string.call_rating)
                    .setMessage("★".repeat(stars) + "☆".repeat(5 - stars) + "\n" + (bean?.data?.evaluateComment ?: ""))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }

            override fun onFailed(code: String?, msg: String?, extra: Any?) {
                // Shows the server's message, or the code when there is no message; no dialog is
                // shown.
                ToastUtil.show(activity, msg ?: code)
            }
        })
    }
}
