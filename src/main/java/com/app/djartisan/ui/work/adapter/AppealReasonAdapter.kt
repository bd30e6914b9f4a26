package com.app.djartisan.ui.work.adapter

import android.app.Activity
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemAppealReasonBinding
import com.soltatro.framework.network.bean.workbill.AppealReasonBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/**
 * The reasons an appeal may give. One at a time is chosen: a tap chooses a reason, a tap on the
 * chosen one clears it; [onSelect] runs after each change.
 */
class AppealReasonAdapter(context: Activity, private val onSelect: () -> Unit) :
        BaseBindingAdapter<AppealReasonBean, ItemAppealReasonBinding>(context) {

    private var selected: AppealReasonBean? = null

    fun getSelectedReason(): AppealReasonBean? = selected

    override fun bindItem(bind: ItemAppealReasonBinding, item: AppealReasonBean, position: Int) {
        bind.reasonName.text = item.name
        bind.reasonIcon.setImageResource(if (item === selected) R.mipmap.icon_xuanzhong02 else R.mipmap.icon_weixuan)
        bind.root.setOnClickListener {
            selected = if (item === selected) null else item
            notifyDataSetChanged()
            onSelect()
        }
    }
}
