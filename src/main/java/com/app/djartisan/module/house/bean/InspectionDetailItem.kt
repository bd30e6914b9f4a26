package com.app.djartisan.module.house.bean

import com.soltatro.framework.network.bean.common.FileBean

/** A line of an inspection item's details: a title, its text and any pictures. */
data class InspectionDetailItem(
        var title: String?,
        var content: String?,
        var images: List<FileBean>? = null
)
