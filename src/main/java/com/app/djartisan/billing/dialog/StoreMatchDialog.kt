/*
 * A dialog that lists candidate stores for one group and brand, and switches the group to the
 * store the user taps. A tap on a store row goes through the adapter callback to
 * requestChangeStore with changeType 0. On one specific failure code, a ConfirmDialog2 lets the
 * user choose a scope, and that choice is sent again as changeType for the same store. A success
 * runs changeStore and closes the dialog. The underlined "change brand" link makes no request; it
 * hands off to changeBrand and closes.
 */
package com.app.djartisan.billing.dialog

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.app.djartisan.databinding.DialogBillMatchStoreBinding
import com.app.djartisan.feature.billing.adapter.StoreAdapter
import com.app.djartisan.widget.dialog.common.ConfirmDialog2
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.eshop.StoreInfoBean
import com.soltatro.library.widget.BaseBindingDialog
import com.ruking.frame.library.view.ToastUtil
import com.soltatro.framework.dialog.LoadingDialog
import lib.core.app.net.api.bill.match.BillMatchApi
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.RecyclerUtil

class StoreMatchDialog(
    activity: Activity?,
    private val groupId: String?,
    private val brandId: String?,
    private val storeList: List<StoreInfoBean>?,
    private val changeBrand: () -> Unit,
    private val changeStore: () -> Unit,
) : BaseBindingDialog<DialogBillMatchStoreBinding>(activity) {

    private lateinit var adapter: StoreAdapter

    override fun initView() {
        // Setting paint.flags replaces every existing flag, so anti-aliasing is added back next to
        // the underline.
        viewBind.changeBrandTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The adapter passes the tapped store; the first attempt always sends changeType 0.
        adapter = StoreAdapter(activity) { requestChangeStore(it.storeId, 0) }
        RecyclerUtil.initLinear(viewBind.dataList, adapter, true)
        adapter.setData(storeList)

        viewBind.close.setOnClickListener { onCloseClick(it) }
        viewBind.changeBrandLayout.setOnClickListener { onChangeBrandClick(it) }
    }

    override fun inflateBinding(): DialogBillMatchStoreBinding {
        return DialogBillMatchStoreBinding.inflate(LayoutInflater.from(activity))
    }

    private fun requestChangeStore(storeId: String?, changeType: Int?) {
        LoadingDialog.show(activity)
        // groupId and brandId come from the constructor; only storeId and changeType differ
        // between attempts.
        BillMatchApi.changeMatchStore(storeId, brandId, groupId, changeType, object : ApiCallback<Any>() {
            override fun onFailed(code: String?, msg: String?, obj: Any?) {
                LoadingDialog.dismiss()
                // The store can also serve other groups: ask whether to move them too
                if ("10901006" == code) {
                    // Whichever type the confirm dialog reports becomes the changeType of a fresh
                    // request for the same storeId.
                    ConfirmDialog2(
                        activity, { type -> requestChangeStore(storeId, type) }, "是否更换其他组到此店铺",
                        "当前店铺可满足其他组商品需求", "只更换当前组", "全部更换"
                    )
                } else {
                    // Any other failure shows the server message and leaves this dialog open.
                    ToastUtil.show(activity, msg)
                }
            }

            override fun onSuccess(bean: ResultBean<Any>?) {
                LoadingDialog.dismiss()
                // The caller is notified before the dialog is dismissed.
                changeStore()
                dismissDialog()
            }
        })
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun onChangeBrandClick(view: View) {
        if (!ClickUtils.canClick()) return
        // The brand switch itself is left entirely to the caller's callback.
        changeBrand()
        dismissDialog()
    }
}
