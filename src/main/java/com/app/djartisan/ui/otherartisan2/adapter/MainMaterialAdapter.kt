/*
 * Each row shows the category's name and its goods count followed by "项".
 */
package com.app.djartisan.ui.otherartisan2.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemMainMaterialBinding
import com.soltatro.framework.network.bean.cost.MaterialCategoryBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** Recommended main-material categories with their number of goods. */
class MainMaterialAdapter(context: Context?) : BaseBindingAdapter<MaterialCategoryBean, ItemMainMaterialBinding>(context) {

    override fun bindItem(bind: ItemMainMaterialBinding, item: MaterialCategoryBean, position: Int) {
        bind.categoryName.text = item.categoryName
        // A null count shows as "0项", so the row is never left blank.
        bind.goodsNum.text = "${item.goodsNum ?: 0}项"
    }
}
