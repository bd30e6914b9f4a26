package com.soltatro.framework.network.bean.houseinspection

/** A module that can still be added to an inspection, from its configuration. */
data class DecInspectionAddableModule(
        var ispConfigModuleId: String? = null,
        var name: String? = null
)
