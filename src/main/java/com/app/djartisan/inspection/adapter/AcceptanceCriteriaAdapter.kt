/*
 * Binds each acceptance-criteria string into its row's text view. The binding must be non-null,
 * and a null string shows empty text.
 */
package com.app.djartisan.inspection.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemAcceptanceCriteriaBinding
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

class AcceptanceCriteriaAdapter(context: Context?) : BaseBindingAdapter<String, ItemAcceptanceCriteriaBinding>(context) {
    override fun bindItem(binding: ItemAcceptanceCriteriaBinding?, t: String?, position: Int) {
        binding!!.tvPoint.text = t
    }
}
