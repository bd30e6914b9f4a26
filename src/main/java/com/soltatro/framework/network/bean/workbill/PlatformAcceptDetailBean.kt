package com.soltatro.framework.network.bean.workbill

import com.soltatro.framework.network.bean.common.FileBean

/** A row of the acceptance history: who and how ([title]), its pictures, date and text; [type] is the row's kind. */
data class PlatformAcceptDetailBean(
        val title: CharSequence,
        val images: List<FileBean>? = null,
        val createDate: String? = null,
        val msgText: String? = null,
        val type: Int = 0,
        val jobType: Int = 0,
        val hasAcceptItem: Int? = null,
        val isSelfCheck: Int? = null
)
