/*
 * The base adapter calls bindItem for each row, and each row shows an entry's content and its
 * creation date.
 */
package com.app.djartisan.ui.otherartisan.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemServiceDynamicBinding
import com.soltatro.framework.network.bean.service.HouseDynamicContentDetails
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** A house's service dynamics in the order given: what happened and when. */
class ServiceDynamicAdapter(context: Context?) : BaseBindingAdapter<HouseDynamicContentDetails, ItemServiceDynamicBinding>(context) {

    override fun bindItem(bind: ItemServiceDynamicBinding, item: HouseDynamicContentDetails, position: Int) {
        // Both values come straight from the bean and are not formatted.
        bind.content.text = item.content
        bind.createDate.text = item.createDate
    }
}
