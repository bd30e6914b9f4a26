package com.soltatro.framework.network.bean.call

/** One demand subject of a call order: what was asked and the owner's answer. */
data class SubjectsInfoBean(
        var subjectName: String? = null,
        var subjectContent: String? = null
)
