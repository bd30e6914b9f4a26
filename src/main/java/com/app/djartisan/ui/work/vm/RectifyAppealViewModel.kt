package com.app.djartisan.ui.work.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.photolibrary.bean.ImageAttr
import com.soltatro.framework.mvvi.bean.UIErrorBean
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.workbill.AppealReasonBean
import com.soltatro.framework.network.bean.workbill.RectifyAppealInfo
import com.soltatro.framework.network.bean.workbill.WorkAcceptAppeal
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.AttachmentUtil
import java.io.File

/** The outcome of a submitted appeal: the created appeal, or the error. */
data class AppealCommitResult(val dto: WorkAcceptAppeal? = null, val error: UIErrorBean? = null)

/** Loads what a rectification appeal is made against, and submits the appeal. */
class RectifyAppealViewModel : ViewModel() {

    val appealInfo = MutableLiveData<RectifyAppealInfo?>()
    val uiError = MutableLiveData<UIErrorBean>()
    val commitResult = MutableLiveData<AppealCommitResult?>()

    private var acceptDeliverId: String? = null

    fun loadAppealInfo(acceptDeliverId: String?) {
        this.acceptDeliverId = acceptDeliverId
        HttpClient.post("accept/rectifyAppealInfo", mapOf("acceptDeliverId" to acceptDeliverId), object : ApiCallback<RectifyAppealInfo>() {
            override fun onSuccess(bean: ResultBean<RectifyAppealInfo>?) {
                appealInfo.value = bean?.data
            }

            override fun onFailed(code: String?, msg: String?, extra: Any?) {
                uiError.value = UIErrorBean(code, msg)
            }
        })
    }

    /**
     * Uploads the pictures that are not uploaded yet, one after another (each keeps its key, so a
     * second submit sends it no more), then creates the appeal with the chosen [reason], the [text]
     * and the pictures. The created appeal or the first error goes to [commitResult].
     */
    fun submitAppeal(images: List<ImageAttr>, reason: AppealReasonBean?, text: String) {
        val next = AttachmentUtil.getImageAttrs(images).firstOrNull()
        if (next != null) {
            HttpClient.upload(File(next.url), object : ApiCallback<FileBean>() {
                override fun onSuccess(bean: ResultBean<FileBean>?) {
                    val file = bean?.data ?: return onError("00009999")
                    next.url = file.objectUrl.orEmpty()
                    next.objectKey = file.objectKey
                    next.objectName = file.objectName
                    submitAppeal(images, reason, text)
                }

                override fun onFailed(code: String?, msg: String?, extra: Any?) = commitFailed(code, msg)
            })
            return
        }
        val body = mapOf("acceptDeliverId" to acceptDeliverId, "appealReasonId" to reason?.id, "appealContent" to text,
                "images" to AttachmentUtil.getFileBeans(images))
        HttpClient.post("accept/createRectifyAppeal", body, object : ApiCallback<WorkAcceptAppeal>() {
            override fun onSuccess(bean: ResultBean<WorkAcceptAppeal>?) {
                commitResult.value = AppealCommitResult(dto = bean?.data)
            }

            override fun onFailed(code: String?, msg: String?, extra: Any?) = commitFailed(code, msg)
        })
    }

    private fun commitFailed(code: String?, msg: String?) {
        commitResult.value = AppealCommitResult(error = UIErrorBean(code, msg))
    }
}
