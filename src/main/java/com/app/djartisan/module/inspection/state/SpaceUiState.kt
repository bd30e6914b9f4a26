package com.app.djartisan.module.inspection.state

import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean

/** The space screen's state as one value: loading, the items, saving and their errors. */
data class SpaceUiState(
        val isLoading: Boolean = false,
        val pageError: Error? = null,
        val moduleList: List<DecInspectionReportItemBean> = emptyList(),
        val isSaving: Boolean = false,
        val saveError: Error? = null,
        val successMsg: String? = null
) {
    data class Error(val code: String?, val errorMsg: String?)
}
