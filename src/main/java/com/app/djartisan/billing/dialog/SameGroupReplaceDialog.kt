/*
 * Shows the goods item being replaced above the other goods in its group and asks whether to go on
 * with the replacement. The two lists use separate GoodsAdapters: one holds only nowItem and the
 * other holds goodsList. Cancel and continue sit in a button bar that createView inflates and
 * keeps for initView to wire. Continuing opens ChangeGoodsActivity for nowItem and then closes
 * this dialog; no request is made here.
 */
package com.app.djartisan.billing.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.app.djartisan.databinding.DialogSameGroupReplaceBinding
import com.app.djartisan.databinding.SameGroupButtonBinding
import com.app.djartisan.feature.billing.adapter.GoodsAdapter
import com.app.djartisan.ui.billing431.activity.ChangeGoodsActivity
import com.soltatro.framework.network.bean.billing.BillGoodsBean
import com.soltatro.library.widget.BaseBindingDialog
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.RecyclerUtil

/**
 * Only nowItem is handed on when continuing; goodsList is shown for reference only.
 */
class SameGroupReplaceDialog(
    activity: Activity?,
    private val nowItem: BillGoodsBean,
    private val goodsList: List<BillGoodsBean>?,
) : BaseBindingDialog<DialogSameGroupReplaceBinding>(activity) {

    private var sheetBinding: SameGroupButtonBinding? = null

    private lateinit var nowAdapter: GoodsAdapter

    private lateinit var adapter: GoodsAdapter

    override fun createView(): View? = SameGroupButtonBinding.inflate(activity.layoutInflater)
        .also { sheetBinding = it }
        .root

    override fun initView() {
        nowAdapter = GoodsAdapter(activity)
        RecyclerUtil.initLinear(viewBind.nowList, nowAdapter, true)
        // Wrapped in a one-element list because the adapter takes a list.
        nowAdapter.setData(arrayListOf(nowItem))
        adapter = GoodsAdapter(activity)
        RecyclerUtil.initLinear(viewBind.dataList, adapter, true)
        adapter.setData(goodsList)

        viewBind.close.setOnClickListener { onCloseClick(it) }
        // Cancel and the close icon do the same thing, which is just dismiss.
        sheetBinding?.btnCancel?.setOnClickListener { onCancelClick(it) }
        sheetBinding?.btnContinue?.setOnClickListener { onContinueClick(it) }
    }

    override fun inflateBinding(): DialogSameGroupReplaceBinding {
        return DialogSameGroupReplaceBinding.inflate(LayoutInflater.from(activity))
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    private fun onContinueClick(view: View) {
        if (!ClickUtils.canClick()) return
        // The activity is started from the dialog's activity before the dialog is dismissed.
        ChangeGoodsActivity.start(activity, nowItem)
        dismissDialog()
    }

    /**
     * Same fixed height as the other match dialogs, applied by BaseBindingDialog.
     */
    override fun getDialogHeight(): Int {
        return 128
    }
}
