package com.soltatro.framework.network.bean.accept

import com.soltatro.framework.network.bean.common.FileBean

/** What a work node is to deliver: the node, the owner's standards and the delivery drawing. */
data class WorkPreDeliver(
        var nodeName: String? = null,
        var ownerStandardList: List<String>? = null,
        var workDrawing: WorkDrawing? = null
)

/** A delivery drawing: its images and remark. */
data class WorkDrawing(
        var images: List<FileBean>? = null,
        var text: String? = null
)
