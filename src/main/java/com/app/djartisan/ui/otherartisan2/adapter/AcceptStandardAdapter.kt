/*
 * Each row shows one standard string; a null entry leaves the row's text empty.
 */
package com.app.djartisan.ui.otherartisan2.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemAcceptStandardBinding
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** The owner's acceptance standards, a line each. */
class AcceptStandardAdapter(context: Context?) : BaseBindingAdapter<String, ItemAcceptStandardBinding>(context) {

    override fun bindItem(bind: ItemAcceptStandardBinding, item: String?, position: Int) {
        bind.standard.text = item
    }
}
