/*
 * Cancel only closes the dialog. Confirm reads the three fields and stops with a toast if any is
 * blank. Otherwise it sends them through TaskApi.addStopWork, and only on success closes the
 * dialog and runs onCreated. On failure the dialog stays open with the entered values so the user
 * can try again.
 */
package com.app.djartisan.ui.task.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.app.djartisan.databinding.DialogStopWorkBinding
import com.base.framework.network.api.app.task.service.TaskApi
import com.ruking.frame.library.view.ToastUtil
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.library.widget.BaseBindingDialog

/** Creates a stop-work plan for a work bill from its start date, end date and reason, then calls [onCreated]. */
class StopWorkDialog(
        activity: Activity,
        private val workBillId: String?,
        private val onCreated: () -> Unit
) : BaseBindingDialog<DialogStopWorkBinding>(activity) {

    override fun inflateBinding(): DialogStopWorkBinding = DialogStopWorkBinding.inflate(LayoutInflater.from(activity))

    override fun initView() {
        viewBind.btnCancel.setOnClickListener { dismissDialog() }
        viewBind.btnConfirm.setOnClickListener {
            // The values are trimmed, so a field holding only spaces counts as empty.
            val startDate = viewBind.startDate.text.toString().trim()
            val endDate = viewBind.endDate.text.toString().trim()
            val reason = viewBind.reason.text.toString().trim()
            if (startDate.isEmpty() || endDate.isEmpty() || reason.isEmpty()) {
                ToastUtil.show(activity, "请填写停工的开始、结束日期和原因")
                return@setOnClickListener
            }
            // The dates are sent as the typed text; this dialog does not check their format or
            // that the start comes before the end.
            TaskApi.addStopWork(workBillId, startDate, endDate, reason, object : ApiCallback<Any>() {
                override fun onSuccess(bean: ResultBean<Any>?) {
                    // The dialog is dismissed before onCreated runs, so the caller reacts after it
                    // has closed.
                    dismissDialog()
                    onCreated()
                }

                override fun onFailed(code: String?, msg: String?, extra: Any?) {
                    // Falls back to the code when the failure has no message.
                    ToastUtil.show(activity, msg ?: code)
                }
            })
        }
    }
}
