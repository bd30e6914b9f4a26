package com.app.djartisan.feature.billing.adapter

import android.content.Context
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemBillMatchBrandBinding
import com.soltatro.framework.network.bean.actuary.CostBrandBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** Brands to match, each chosen or not by a tap; several may be chosen. */
class BrandAdapter(context: Context?) : BaseBindingAdapter<CostBrandBean, ItemBillMatchBrandBinding>(context) {

    override fun bindItem(bind: ItemBillMatchBrandBinding, item: CostBrandBean, position: Int) {
        bind.brandName.text = item.brandName
        bind.selectIcon.setImageResource(if (item.isSelect) R.mipmap.xuanzhong else R.mipmap.icon_weixuan)
        bind.root.setOnClickListener {
            item.isSelect = !item.isSelect
            notifyItemChanged(position)
        }
    }

    /** The chosen brands, as the request sends them. */
    fun getSelectedBrands(): List<HashMap<String, String>> = dataList.filter { it.isSelect }
        .map { hashMapOf("brandId" to it.brandId.orEmpty(), "brandName" to it.brandName.orEmpty()) }
}
