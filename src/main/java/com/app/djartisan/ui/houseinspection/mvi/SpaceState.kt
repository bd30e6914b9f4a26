/*
 * ModuleList or LoadFailed answer a load, and SubmitSuccess or SubmitFailed answer a submit;
 * ModuleList's list is null when the response carried no data.
 */
package com.app.djartisan.ui.houseinspection.mvi

import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean

/** What [SpaceViewModel] answers the space screen. */
sealed class SpaceState {
    data class ModuleList(val list: List<DecInspectionReportItemBean>?) : SpaceState()
    data class LoadFailed(val code: String?, val msg: String?) : SpaceState()
    object SubmitSuccess : SpaceState()
    data class SubmitFailed(val msg: String?) : SpaceState()
}
