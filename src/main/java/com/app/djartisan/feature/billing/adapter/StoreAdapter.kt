/*
 * Lists stores by name and hands a tapped row's store to the callback given at construction, so
 * the caller decides what a tap does.
 */
package com.app.djartisan.feature.billing.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemBillMatchStoreBinding
import com.soltatro.framework.network.bean.eshop.StoreInfoBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** Stores to match; a tap on one hands it to [onStoreClick]. */
class StoreAdapter(context: Context?, private val onStoreClick: (StoreInfoBean) -> Unit) :
    BaseBindingAdapter<StoreInfoBean, ItemBillMatchStoreBinding>(context) {

    override fun bindItem(bind: ItemBillMatchStoreBinding, item: StoreInfoBean, position: Int) {
        bind.storeName.text = item.storeName
        // The listener captures this bind's item, so a recycled row reports the store it was last
        // bound to.
        bind.root.setOnClickListener { onStoreClick(item) }
    }
}
