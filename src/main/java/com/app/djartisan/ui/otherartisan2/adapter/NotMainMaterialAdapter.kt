/*
 * One label choice covers every row: selectType 1 shows the construction-price label, and any
 * other value shows the auxiliary-material label. Prices are formatted by PriceUtils.
 */
package com.app.djartisan.ui.otherartisan2.adapter

import android.content.Context
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemNotMainMaterialBinding
import com.soltatro.framework.network.bean.cost.SptPriceBean
import com.soltatro.framework.utils.PriceUtils
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/**
 * A cost group's price per craft; the rows name construction (type 1) or auxiliary material
 * (type 2) as [setSelectType] says.
 */
class NotMainMaterialAdapter(context: Context?) : BaseBindingAdapter<SptPriceBean, ItemNotMainMaterialBinding>(context) {

    /**
     * Defaults to 1, the construction label.
     */
    private var selectType = 1

    /**
     * Does not refresh rows already shown; only rows bound after the call use the new type.
     */
    fun setSelectType(selectType: Int) {
        this.selectType = selectType
    }

    override fun bindItem(bind: ItemNotMainMaterialBinding, item: SptPriceBean, position: Int) {
        bind.sptName.text = item.sptName
        bind.priceLabel.setText(if (selectType == 1) R.string.construction_price else R.string.auxiliary_material)
        bind.price.text = PriceUtils.formatPrice(item.price, true)
    }
}
