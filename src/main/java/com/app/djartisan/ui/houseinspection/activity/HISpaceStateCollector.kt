package com.app.djartisan.ui.houseinspection.activity

import android.text.TextUtils
import android.view.View

import com.app.djartisan.inspection.cache.ModuleCache
import com.app.djartisan.module.inspection.event.InspectionEvent
import com.app.djartisan.module.inspection.state.SpaceUiState
import com.ruking.frame.library.view.ToastUtil

import frame.common.app.dialog.LoadingDialog

import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

/**
 * 收集 [SpaceUiState] 变化
 * **/
class HISpaceStateCollector(private val activity: HISpaceActivity) : FlowCollector<SpaceUiState> {
    override suspend fun emit(spaceState: SpaceUiState) {
        if (spaceState.isLoading) {
            activity.getNetComponent()!!.showLoadingView()
        } else {
            activity.getNetComponent()!!.showSuccessView()
        }
        // Checked after the loading/success switch, so an error view replaces the success view set
        // above.
        if (spaceState.pageError != null) {
            activity.getNetComponent()!!.showErrorView(spaceState.pageError!!.code, spaceState.pageError!!.errorMsg)
        }
        // An empty list leaves the current modules and selection unchanged.
        if (spaceState.moduleList.isNotEmpty()) {
            activity.itemList = spaceState.moduleList
            activity.dealDataWith(activity.itemList)
            activity.moduleAdapter!!.models = spaceState.moduleList
            activity.moduleAdapter!!.setModelList(spaceState.moduleList)
            if (activity.itemList!!.isNotEmpty()) {
                // The first module starts selected, and the navigation controls appear only with
                // two or more modules.
                activity.itemList!![0].setSelect(true)
                // 是否需要滑动
                activity.doScroll = activity.itemList!!.size > 1
                activity.binding.layoutModuleNavOperation.visibility =
                    if (activity.itemList!!.size > 1) View.VISIBLE else View.GONE
                activity.updateModuleAt(0)
                activity.refreshUpDownUi()
            }
        }
        // 保存中
        if (spaceState.isSaving) {
            LoadingDialog.show(activity, "保存中")
        } else {
            LoadingDialog.dismiss()
        }
        // 保存出错
        if (spaceState.saveError != null) {
            // Dismissed again because one state can carry both isSaving and saveError.
            LoadingDialog.dismiss()
            ToastUtil.show(activity, spaceState.saveError!!.errorMsg)
        }
        // 操作结果
        if (TextUtils.isEmpty(spaceState.successMsg).not()) {
            LoadingDialog.dismiss()
            // Clear the changing mark for this module before notifying listeners and closing the
            // screen.
            ModuleCache.getInstance().resetChanging(
                HouseInspectionActivity.getPageKey(),
                activity.inspectionModuleId
            )
            EventBus.getDefault().post(InspectionEvent(1))
            ToastUtil.show(activity, spaceState.successMsg)
            activity.onBackPressed()
        }

    }
}
