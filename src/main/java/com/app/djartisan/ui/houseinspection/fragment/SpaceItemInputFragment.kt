/*
 * Shows one report item as a numbered title over a text box and writes every real edit back to the
 * item, to the module cache under the current inspection's ispId, and to the event bus as
 * InspectionEvent(2). newInstance packs the item, editType and index into the arguments, and
 * initView reads them back, so the fragment has to be built through newInstance. initView adds the
 * text listener before bindItem fills the box, and the listener's equality check keeps that first
 * fill from counting as an edit. SpaceOtherItemFragment reuses the same arguments and behaviour.
 */
package com.app.djartisan.ui.houseinspection.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import com.app.djartisan.databinding.FragmentSpaceItemInputBinding
import com.app.djartisan.inspection.cache.ModuleCache
import com.app.djartisan.module.inspection.event.InspectionEvent
import com.app.djartisan.ui.houseinspection.activity.HouseInspectionActivity
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean
import foundation.core.app.module.base.BaseBindingFragment
import org.greenrobot.eventbus.EventBus

/**
 * A text item of a space: its name and its text, the item's txtContent. Each edit is stored in the
 * module cache and told to the space screen (event 2); in look mode (editType 2) it is read-only.
 */
open class SpaceItemInputFragment : BaseBindingFragment<FragmentSpaceItemInputBinding>() {

    /**
     * Argument keys "data", "editType" and "index" must match the ones initView reads.
     */
    companion object {
        fun newInstance(item: DecInspectionReportItemBean, editType: Int, index: Int): SpaceItemInputFragment {
            val fragment = SpaceItemInputFragment()
            fragment.arguments = Bundle().apply {
                // putSerializable needs the item to be Serializable; the fragment gets back a
                // deserialized copy, not this object.
                putSerializable("data", item)
                putInt("editType", editType)
                putInt("index", index)
            }
            return fragment
        }
    }

    /**
     * Set only in bindItem; the text listener reads it, so it has to be assigned before any text
     * lands in etContent.
     */
    private lateinit var item: DecInspectionReportItemBean

    override fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSpaceItemInputBinding {
        return FragmentSpaceItemInputBinding.inflate(inflater!!, container, false)
    }

    override fun initView() {
        super.initView()
        val arguments = requireArguments()
        // Only editType 2 disables the box; any other value, or a missing one (read as 0), leaves
        // it editable.
        binding.etContent.isEnabled = arguments.getInt("editType") != 2
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Filters out changes that are not user edits, such as the setText in bindItem. If
                // txtContent is null, setText(null) gives "" and orEmpty() gives "", so nothing is
                // written or posted.
                if (text == item.txtContent.orEmpty()) return
                item.txtContent = text
                // The `!!` throws if the inspection activity has no ispId when the user types.
                ModuleCache.getInstance().updateReportItem(HouseInspectionActivity.getIspId()!!, item)
                EventBus.getDefault().post(InspectionEvent(2))
            }
        })
        bindItem(arguments.getSerializable("data") as DecInspectionReportItemBean, arguments.getInt("index"))
    }

    /**
     * Assigns the item before calling setText, because setText runs afterTextChanged at once and
     * that reads item. Calling it again rebinds the same box to another item without posting an
     * edit.
     */
    fun bindItem(item: DecInspectionReportItemBean, index: Int) {
        this.item = item
        // The index is 0-based, so index 0 shows as "1. name".
        binding.tvItemName.text = "${index + 1}. ${item.name}"
        binding.etContent.setText(item.txtContent)
    }

    fun getEditText(): EditText = binding.etContent
}
