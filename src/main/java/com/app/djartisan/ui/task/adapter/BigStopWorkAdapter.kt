/*
 * Each row shows the plan's start and end date, its reason, and a coloured status word.
 */
package com.app.djartisan.ui.task.adapter

import android.content.Context
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemBigStopWorkBinding
import com.soltatro.framework.ext.setTextColorRes
import com.soltatro.framework.network.bean.task.StopWork
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** A work bill's stop-work plans: the period, the reason, and whether the plan is in force (status 2). */
class BigStopWorkAdapter(context: Context?) : BaseBindingAdapter<StopWork, ItemBigStopWorkBinding>(context) {

    override fun bindItem(bind: ItemBigStopWorkBinding, item: StopWork, position: Int) {
        // The dates are shown as received; a null date appears as "null".
        bind.period.text = "${item.startDate} 至 ${item.endDate}"
        bind.reason.text = item.reason
        // Only status 2 counts as in force; every other value, including null, is shown as ended
        // in grey.
        val inForce = item.status == 2
        bind.status.text = if (inForce) "停工中" else "已结束"
        bind.status.setTextColorRes(if (inForce) R.color.c_yellow_ff7031 else R.color.c_black_989898)
    }
}
