package com.app.djartisan.ui.my.activity

import android.app.Activity
import android.content.Intent
import com.app.djartisan.base.activity.BaseDataBindingActivity
import com.app.djartisan.databinding.ActivityUserinfoExportBinding
import com.app.djartisan.widget.dialog.confirm.ConfirmDialog
import com.app.djartisan.ui.innet.activity.CertificationStateActivity
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.user.ExportArtisanInfo
import com.drake.statelayout.Status
import shared.common.core.loading.LoadingUtil
import shared.common.core.net.api.service.user.UserInfoApi
import shared.common.core.net.base.callback.ApiCallback
import shared.common.core.net.base.state.StateError
import shared.common.core.view.ViewUtils

class UserinfoExportActivity : BaseDataBindingActivity<ActivityUserinfoExportBinding>() {
  override fun initView() {
    setTitle("个人信息浏览与导出")
    //请求状态的回调事件
    viewBind.state.onRefresh {
      initData()
    }.showLoading()

    //点击紧急联系人处理
    ViewUtils.singleClick(viewBind.llEmergencyContact) {
      // Nothing opens when no emergency contact is on record.
      viewBind.model?.emergencyContact ?: return@singleClick
      CheckEmergencyContactActivity.start(activity, viewBind.model?.emergencyContact)
    }

    //点击实名认证处理
    ViewUtils.singleClick(viewBind.llCertification) {
      // Only an identity already authenticated (1) has a state screen to open.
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
      override fun onFail(code: String?, errorMsg: String?, extra: Any?) {
        viewBind.state.showError(StateError(code, errorMsg))
      }

      override fun onSuccess(bean: ResultBean<ExportArtisanInfo?>?) {
        // A response without data is not shown as content; it goes to fail with a fixed code
        // instead.
        val data = bean?.data ?: return fail("00009999")
        viewBind.state.showContent()
        viewBind.model = data
        /**
         * 初始化值
         */
        viewBind.tvAuth.text = if (data.isIdentityAuth == 1) "" else "未提交"
        viewBind.tvContacts.text = if (data.emergencyContact == null) "未填写" else ""
        // A missing resume counts as zero and reads 未填写; 3 shows as "3年".
        viewBind.tvRecord.text =
          if (ViewUtils.orZero(data.artisanResume) == 0) "未填写" else "${data.artisanResume}年"
      }

    })
  }

  override fun onResume() {
    super.onResume()
    // The first load is started by showLoading in initView, so skipping while loading avoids a
    // second request; coming back from a child screen reloads the data.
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
      LoadingUtil.show(activity.activity)
      UserInfoApi.exportArtisanInfo(ExportTaskCallback(activity))
    }

    override fun onCancel() {
    }

    class ExportTaskCallback(private val activity: UserinfoExportActivity) : ApiCallback<String?>() {
      override fun onFail(code: String?, errorMsg: String?, extra: Any?) {
        ViewUtils.toast(activity, errorMsg ?: "导出失败")
        LoadingUtil.dismiss()
      }

      override fun onSuccess(bean: ResultBean<String?>?) {
        LoadingUtil.dismiss()
        // Uses the mobile from the last loaded model; empty if none was loaded.
        ExportSuccessActivity.start(activity.activity, activity.viewBind.model?.mobile ?: "")
      }
    }
  }
}
