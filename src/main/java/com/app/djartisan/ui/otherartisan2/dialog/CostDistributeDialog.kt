/*
 * Builds the message by joining one line per craft and shows it in an alert with a single OK
 * button.
 */
package com.app.djartisan.ui.otherartisan2.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.app.djartisan.R
import com.soltatro.framework.network.bean.cost.SptPriceBean
import com.soltatro.framework.utils.PriceUtils

/** How a budget's total is shared among the crafts, a line per craft. */
class CostDistributeDialog(private val activity: Activity, private val sptPrices: List<SptPriceBean>?) {

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.cost_distribute)
            .setMessage(sptPrices.orEmpty().joinToString("\n") { "${it.sptName}  ${PriceUtils.formatPrice(it.price, true)}" })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
