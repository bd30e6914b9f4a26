package com.soltatro.framework.network.bean.completionphotos

import com.soltatro.framework.network.bean.common.FileBean

/** A scene case: completion photos of a work. */
data class CaseDetailsBean(
        var id: String? = null,
        var photoList: List<FileBean>? = null
)
