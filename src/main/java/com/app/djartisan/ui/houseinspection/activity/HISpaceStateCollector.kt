/*
 * Reacts to each emitted SpaceUiState by driving the activity's page state, its module list and
 * navigation, and the save feedback. The collector reads and writes HISpaceActivity fields
 * directly, so netComponent and moduleAdapter must be set before collection starts. A non-empty
 * module list selects the first module and refreshes the module UI. A non-empty success message
 * resets the module's cached changing state, posts an InspectionEvent and leaves the screen.
 */
package com.app.djartisan.ui.houseinspection.activity

import android.text.TextUtils
import android.view.View

import com.app.djartisan.inspection.cache.ModuleCache
import com.app.djartisan.module.inspection.event.InspectionEvent
import com.app.djartisan.module.inspection.state.SpaceUiState
import com.ruking.frame.library.view.ToastUtil

import com.soltatro.framework.dialog.LoadingDialog

import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

/**
 * 收集 [SpaceUiState] 变化
 * **/
class HISpaceStateCollector(private val activity: HISpaceActivity) : FlowCollector<SpaceUiState> {
    override suspend fun emit(spaceState: SpaceUiState) {
        if (spaceState.isLoading) {
            activity.netComponent!!.showLoading()
        } else {
            activity.netComponent!!.showContent()
        }
        // The error is shown after the loading/content switch, so it overrides showContent within
        // the same emission.
        if (spaceState.pageError != null) {
            activity.netComponent!!.showError(spaceState.pageError.code, spaceState.pageError.errorMsg)
        }
        if (spaceState.moduleList.isNotEmpty()) {
            activity.mModuleList = spaceState.moduleList
            activity.dealData(activity.mModuleList)
            activity.moduleAdapter!!.setData(spaceState.moduleList)
            if (activity.mModuleList!!.isNotEmpty()) {
                activity.mModuleList!![0].select = true
                // 是否需要滑动
                activity.doScroll = activity.mModuleList!!.size > 1
                // Navigation controls only appear when there is more than one module to move
                // between.
                activity.viewBind.layoutModuleNavOperation.visibility =
                    if (activity.mModuleList!!.size > 1) View.VISIBLE else View.GONE
                activity.updateModule(0)
                activity.updateUPDownUI()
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
            // Because this runs after the isSaving branch, a save error closes the dialog even if
            // isSaving is still true in the same state.
            LoadingDialog.dismiss()
            ToastUtil.show(activity, spaceState.saveError.errorMsg)
        }
        // 操作结果
        if (TextUtils.isEmpty(spaceState.successMsg).not()) {
            LoadingDialog.dismiss()
            // Resets the changing state kept in ModuleCache for this inspection id and module id
            // before the event is posted and the screen closes.
            ModuleCache.getInstance().resetChanging(
                HouseInspectionActivity.getIspId(),
                activity.inspectionModuleId
            )
            EventBus.getDefault().post(InspectionEvent(1))
            ToastUtil.show(activity, spaceState.successMsg)
            activity.onBackPressed()
        }

    }
}
