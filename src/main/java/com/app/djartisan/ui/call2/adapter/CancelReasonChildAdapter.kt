/*
 * Lists the reasons of one cancel group as single-choice rows. Tapping a row selects it and
 * deselects the rest, or deselects it if it was already selected. doAction then hands this adapter
 * to CancelReasonAdapter. A selected row in the group whose groupCode is "4" also shows a remark
 * field and an image list. Remark edits are stored in textValue and reported through
 * parentAdapter's doAction together with groupCode.
 */
package com.app.djartisan.ui.call2.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.app.djartisan.R
import com.app.djartisan.databinding.ItemCancelReasonChildBinding
import com.soltatro.framework.network.bean.call.CallCancelReasonBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.initImageUpload
import com.soltatro.framework.ext.visibleOrGone
import com.soltatro.framework.utils.CollectionUtils

class CancelReasonChildAdapter constructor(
    context: Context?,
    val doAction: (CancelReasonChildAdapter) -> Unit
) : BaseBindingAdapter<CallCancelReasonBean, ItemCancelReasonChildBinding>(context) {

    /**
     * If this is null, typed remarks still update textValue but notify nobody.
     */
    var parentAdapter: CancelReasonAdapter? = null

    var groupCode: String? = null

    /**
     * Returns the first row flagged isSelect, or null when the list is empty or no row is
     * selected.
     */
    fun getSelectedReason(): CallCancelReasonBean? {
        if (CollectionUtils.isEmpty(dataList)) {
            return null
        }
        for (bean in dataList) {
            if (bean.isSelect) {
                return bean
            }
        }
        return null
    }

    /**
     * Clears every flag and redraws. The parent calls this when another group takes the selection.
     */
    fun clearSelection() {
        if (CollectionUtils.isEmpty(dataList)) {
            return
        }
        for (bean in dataList) {
            bean.isSelect = false
        }
        notifyDataSetChanged()
    }

    override fun bindItem(bind: ItemCancelReasonChildBinding, item: CallCancelReasonBean, position: Int) {
        bind.itemContent.text = item.cancelReason
        if (item.isSelect) {
            // Example: with groupCode "4" and this row selected, both inputs show. With any other
            // code they stay hidden even when the row is selected.
            bind.inputLayout.visibleOrGone(groupCode == "4")
            bind.imgList.visibleOrGone(groupCode == "4")
            bind.iconSelect.setImageResource(R.mipmap.icon_call_resaon_select)
        } else {
            bind.inputLayout.gone()
            bind.imgList.gone()
            bind.iconSelect.setImageResource(R.mipmap.icon_call_resaon_default)
        }
        bind.itemLayout.setOnClickListener {
            if (item.isSelect) {
                item.isSelect = false
            } else {
                // Only the tapped position ends up true. For example, tapping row 2 of 4 leaves
                // the flags false, false, true, false.
                for (i in dataList.indices) {
                    dataList[i].isSelect = (i == position)
                }
            }
            notifyDataSetChanged()
            doAction(this)
        }

        // The watcher of the item this row showed before stays attached while the field keeps its
        // focus, so it is removed before the text of this item is set.
        (bind.etRemark.tag as? TextWatcher)?.let { bind.etRemark.removeTextChangedListener(it) }
        bind.etRemark.setText(item.textValue)
        // Puts the cursor at the end of the restored text, or at 0 when textValue is null.
        bind.etRemark.setSelection(item.textValue?.length ?: 0)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the whole field text instead of the changed slice, so textValue holds the
                // full current remark.
                item.textValue = bind.etRemark.text.toString()
                parentAdapter?.doAction?.invoke(getSelectedReason(), groupCode)
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        // The watcher is attached only while the field has focus, so the setText during binding
        // neither overwrites textValue nor fires doAction. Each bind creates a new watcher, kept
        // as the field's tag, and attaches it at once when the field still has focus.
        bind.etRemark.tag = textWatcher
        bind.etRemark.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                bind.etRemark.addTextChangedListener(textWatcher)
            } else {
                bind.etRemark.removeTextChangedListener(textWatcher)
            }
        }
        if (bind.etRemark.hasFocus()) bind.etRemark.addTextChangedListener(textWatcher)

        // Picked images are written back to item.imageList, so they are restored when the row is
        // bound again.
        bind.imgList.initImageUpload(8, 12, 12, imageList = item.imageList) {
            item.imageList = it
        }
    }
}
