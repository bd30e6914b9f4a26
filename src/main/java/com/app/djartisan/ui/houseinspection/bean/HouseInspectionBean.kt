package com.app.djartisan.ui.houseinspection.bean

import com.soltatro.framework.network.bean.houseinspection.DecInspectionAddableModule

/** An inspection's spaces and the modules that can still be added to it. */
data class HouseInspectionBean(
        var spaceList: List<CheckSpaceBean> = arrayListOf(),
        var addableModuleList: List<DecInspectionAddableModule> = arrayListOf()
)
