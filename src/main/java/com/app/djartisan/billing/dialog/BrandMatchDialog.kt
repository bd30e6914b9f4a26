/*
 * A dialog that lists candidate brands from brandList, lets the user pick some, and sends the
 * picks to BillMatchApi.updateMatchBrand under brandId. initView fills a BrandAdapter and wires
 * the close icon and the confirm button. The confirm button lives in a separate button bar that
 * createView inflates. Confirming reads the adapter's selection, or sends null when nothing is
 * picked. submitBrands shows a loading indicator around the request. Only a successful response
 * closes the dialog and runs doAction.
 */
package com.app.djartisan.billing.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.app.djartisan.databinding.DialogBillMatchBrandBinding
import com.app.djartisan.databinding.SheetButtonBinding
import com.app.djartisan.feature.billing.adapter.BrandAdapter
import com.soltatro.framework.network.bean.actuary.CostBrandBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.library.widget.BaseBindingDialog
import com.ruking.frame.library.view.ToastUtil
import com.soltatro.framework.dialog.LoadingDialog
import com.soltatro.framework.ext.visibleOrGone
import lib.core.app.net.api.bill.match.BillMatchApi
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.utils.ClickUtils

/**
 * doAction runs only after the server accepts the update. hideFreight decides whether the freight
 * price row is shown.
 */
class BrandMatchDialog(
    activity: Activity?,
    private val brandId: String?,
    private val brandList: List<CostBrandBean>?,
    private val hideFreight: Boolean = false,
    private val doAction: () -> Unit,
) : BaseBindingDialog<DialogBillMatchBrandBinding>(activity) {

    /**
     * Assigned in initView and read again in onConfirmClick, so confirming depends on initView
     * having run first.
     */
    private lateinit var adapter: BrandAdapter
    private var sheetBinding: SheetButtonBinding? = null

    /**
     * Keeps the button bar's binding so initView can set the label and click handler; if it is
     * still null there, the safe calls leave the button unwired.
     */
    override fun createView(): View? = SheetButtonBinding.inflate(activity.layoutInflater)
        .also { sheetBinding = it }
        .root

    override fun initView() {
        adapter = BrandAdapter(activity)
        RecyclerUtil.initLinear(viewBind.dataList, adapter, true)
        adapter.setData(brandList)
        viewBind.close.setOnClickListener { onCloseClick(it) }
        // The freight price row stays visible unless the caller passed hideFreight = true.
        viewBind.freightPriceLayout.visibleOrGone(!hideFreight)
        sheetBinding?.sheetBottomBtn?.text = "确定"
        sheetBinding?.sheetBottomBtn?.setOnClickListener { onConfirmClick(it) }
    }

    override fun inflateBinding(): DialogBillMatchBrandBinding {
        return DialogBillMatchBrandBinding.inflate(LayoutInflater.from(activity))
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun onConfirmClick(view: View) {
        // A tap is ignored whenever ClickUtils.canClick() returns false.
        if (!ClickUtils.canClick()) return
        // Nothing selected: submit null so the platform default is used
        if (CollectionUtils.isEmpty(adapter.getSelectedBrands())) {
            ToastUtil.show(activity, "已使用平台默认推荐")
            submitBrands(null)
        } else {
            // The adapter's selected entries, each a String-to-String map, are sent as they are.
            submitBrands(adapter.getSelectedBrands())
        }
    }

    private fun submitBrands(list: List<HashMap<String, String>>?) {
        LoadingDialog.show(activity)
        // On failure the loading indicator is hidden, the server message is shown, and the dialog
        // stays open for another try. On success the dialog closes before doAction runs.
        BillMatchApi.updateMatchBrand(brandId, list, object : ApiCallback<Any>() {
            override fun onFailed(code: String?, msg: String?, obj: Any?) {
                LoadingDialog.dismiss()
                ToastUtil.show(activity, msg)
            }

            override fun onSuccess(bean: ResultBean<Any>?) {
                LoadingDialog.dismiss()
                dismissDialog()
                doAction()
            }
        })
    }

    override fun getDialogHeight(): Int {
        // A fixed height passed to BaseBindingDialog, which decides how it is applied.
        return 128
    }
}
