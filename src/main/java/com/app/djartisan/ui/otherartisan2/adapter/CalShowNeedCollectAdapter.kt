/*
 * Each row pairs the subject's name with the content answered for it, both shown as given.
 */
package com.app.djartisan.ui.otherartisan2.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemNeedCollectBinding
import com.soltatro.framework.network.bean.call.SubjectsInfoBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** Demand subjects of an order, a subject and its answer per row. */
class CalShowNeedCollectAdapter(context: Context?) : BaseBindingAdapter<SubjectsInfoBean, ItemNeedCollectBinding>(context) {

    override fun bindItem(bind: ItemNeedCollectBinding, item: SubjectsInfoBean, position: Int) {
        bind.subjectName.text = item.subjectName
        bind.subjectContent.text = item.subjectContent
    }
}
