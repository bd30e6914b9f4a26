/*
 * Loads the artisan's exportable profile summary into the page's state layout and lets the user
 * open the emergency contact and certification pages from it. The state layout's refresh handler
 * runs initData. On failure, initData shows a state error. On success, it shows the content and
 * stores the bean in viewBind.model, which the click handlers and the export dialog read later.
 * Export goes through a confirm dialog whose callback shows a loading dialog and calls the export
 * API, then opens the success page with the registered mobile. onResume reloads unless a load is
 * already running.
 */
package com.app.djartisan.ui.my.activity

import android.app.Activity
import android.content.Intent
import com.soltatro.framework.mvvi.activity.BaseViewBindTitleActivity
import com.app.djartisan.databinding.ActivityUserinfoExportBinding
import com.app.djartisan.widget.dialog.confirm.ConfirmDialog
import com.app.djartisan.ui.innet.activity.CertificationStateActivity
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.user.ExportArtisanInfo
import com.drake.statelayout.Status
import com.soltatro.framework.dialog.LoadingDialog
import shared.common.core.net.api.service.user.UserInfoApi
import com.soltatro.framework.network.request.callback.ApiCallback
import shared.common.core.net.base.state.StateError
import com.soltatro.framework.utils.ViewUtils
import com.soltatro.framework.ext.orZero
import com.ruking.frame.library.view.ToastUtil

class UserinfoExportActivity : BaseViewBindTitleActivity<ActivityUserinfoExportBinding>() {
  override fun initView() {
    setTitle("个人信息浏览与导出")
    // The page's own state layout shows loading and errors, so the base's loading view steps aside.
    showLoadSuccess()
    //请求状态的回调事件
    viewBind.state.onRefresh {
      initData()
    }.showLoading()

    //点击紧急联系人处理
    ViewUtils.singleClick(viewBind.llEmergencyContact) {
      // If the model or its emergency contact has not loaded yet, the tap does nothing.
      viewBind.model?.emergencyContact ?: return@singleClick
      CheckEmergencyContactActivity.start(activity, viewBind.model?.emergencyContact)
    }

    //点击实名认证处理
    ViewUtils.singleClick(viewBind.llCertification) {
      // Only isIdentityAuth == 1 opens the certification state page; any other value, or a missing
      // model, ignores the tap.
      if (viewBind.model?.isIdentityAuth == 1) {
        CertificationStateActivity.start(activity)
      }
    }

    //确认导出事件
    ViewUtils.singleClick(viewBind.btExport) {
      ConfirmDialog(activity, ExportConfirmCallback(this),
        "个人信息将会被整理成文件发送到注册手机${viewBind.model?.mobile ?: ""}",
        "取消", "确认发送")
    }
  }

  private fun initData() {
    UserInfoApi.getExportArtisanInfo(object : ApiCallback<ExportArtisanInfo?>() {
      override fun onFailed(code: String?, errorMsg: String?, extra: Any?) {
        viewBind.state.showError(StateError(code, errorMsg))
      }

      override fun onSuccess(bean: ResultBean<ExportArtisanInfo?>?) {
        // A response without data goes to onError with a fixed code instead of showing content, so
        // the model is left unchanged.
        val data = bean?.data ?: return onError("00009999")
        viewBind.state.showContent()
        viewBind.model = data
        /**
         * 初始化值
         */
        viewBind.tvAuth.text = if (data.isIdentityAuth == 1) "" else "未提交"
        viewBind.tvContacts.text = if (data.emergencyContact == null) "未填写" else ""
        // orZero makes a null resume count as 0, so null or 0 shows "未填写", while 3 shows "3年".
        viewBind.tvRecord.text =
          if (data.artisanResume.orZero() == 0) "未填写" else "${data.artisanResume}年"
      }

    })
  }

  override fun onResume() {
    super.onResume()
    // showLoading in initView already starts the first request, so the first resume skips a
    // duplicate load; later resumes reload the data.
    if (viewBind.state.status != Status.LOADING) {
      viewBind.state.refresh()
    }
  }

  companion object {
    fun start(activity: Activity) {
      activity.startActivity(Intent(activity, UserinfoExportActivity::class.java))
    }
  }

  /**
   * 确认事件的回调
   */
  class ExportConfirmCallback(private val activity: UserinfoExportActivity) :
    ConfirmDialog.ConfirmCallback {
    override fun onConfirm() {
      LoadingDialog.show(activity.activity)
      UserInfoApi.exportArtisanInfo(ExportTaskCallback(activity))
    }

    override fun onCancel() {
    }

    /**
     * The loading dialog is dismissed on both outcomes. On success, the page receives the mobile
     * from the currently loaded model, or an empty string.
     */
    class ExportTaskCallback(private val activity: UserinfoExportActivity) : ApiCallback<String?>() {
      override fun onFailed(code: String?, errorMsg: String?, extra: Any?) {
        ToastUtil.show(activity, errorMsg ?: "导出失败")
        LoadingDialog.dismiss()
      }

      override fun onSuccess(bean: ResultBean<String?>?) {
        LoadingDialog.dismiss()
        ExportSuccessActivity.start(activity.activity, activity.viewBind.model?.mobile ?: "")
      }
    }
  }
}
