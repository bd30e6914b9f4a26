package com.soltatro.framework.network.bean.workbill

import com.soltatro.framework.network.bean.common.FileBean

/**
 * A node's acceptance record: what the worker handed in ([workJob], by [jobType]), the approvals
 * that followed, and where the acceptance stands.
 */
data class PlatformAcceptDetail(
        var jobType: Int = 0,
        var workJob: WorkJob? = null,
        var acceptApproves: List<AcceptApprove>? = null,
        var hasShowWaitStewardAccept: Int = 0,
        var acceptItem: AcceptItem? = null,
        var workBillItem: WorkBillItem? = null,
        var approveRole: Int = 0
)

/** The worker's hand-in: an effect drawing (job type 10), a plane (6) or design (7) drawing, else the site work. */
data class WorkJob(
        var effectDrawing: JobDrawing? = null,
        var planeDrawing: JobDrawing? = null,
        var designDrawing: JobDrawing? = null,
        var workDrawing: JobDrawing? = null
)

data class JobDrawing(
        var coverImage: FileBean? = null,
        var images: List<FileBean>? = null,
        var createdDate: String? = null,
        var remark: String? = null,
        var text: String? = null,
        var hasAcceptItem: Int? = null,
        var isSelfCheck: Int? = null
)

/** An approval: [approveType] 1 rejects, any other passes; [approveRole] 1 is the owner, any other the foreman. */
data class AcceptApprove(
        var approveType: Int = 0,
        var approveRole: Int = 0,
        var images: List<FileBean>? = null,
        var createDate: String? = null,
        var content: String? = null
)

data class AcceptItem(var approveState: Int = 0, var nodeName: String? = null)

data class WorkBillItem(var isReceipt: Int = 0, var finishDate: String? = null)
