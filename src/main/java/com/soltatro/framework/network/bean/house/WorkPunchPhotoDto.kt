package com.soltatro.framework.network.bean.house

import com.soltatro.framework.network.bean.common.FileBean

/** The photos of one kind of work clock-in; type 6 carries the list's remark. */
data class WorkPunchPhotoDto(
        var typeName: String? = null,
        var type: Int = 0,
        var photos: List<FileBean>? = null
)
