package framework.app.core.upload

import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.callback.base.ResultCallback
import com.soltatro.framework.network.request.HttpClient
import java.io.File

/** Uploads files one after another through [HttpClient.upload] and reports once, at the end. */
class UploadManager private constructor() {

    companion object {
        private val instance = UploadManager()

        @JvmStatic
        fun getInstance(): UploadManager = instance
    }

    /**
     * Uploads the first [count] of [files] in order. [callback] gets code 1000, no message, no failed
     * file and every file's key and URL when all went up; else the first failure's code and message,
     * the files that did not go up and the keys of those that did. With [stopOnFailure] the run ends
     * at the first failure; without it the rest are still sent.
     */
    fun uploadFiles(
            files: List<File>,
            count: Int,
            stopOnFailure: Boolean,
            callback: (code: Int, msg: String?, failed: List<File>, beans: List<FileBean>) -> Unit
    ) {
        val queue = files.take(count)
        val failed = ArrayList<File>()
        val beans = ArrayList<FileBean>()
        var failCode: String? = null
        var failMsg: String? = null
        fun next(index: Int) {
            if (index == queue.size || (stopOnFailure && failed.isNotEmpty())) {
                callback(if (failed.isEmpty()) 1000 else failCode?.toIntOrNull() ?: -1, failMsg, failed, beans)
                return
            }
            HttpClient.upload(queue[index], object : ResultCallback<FileBean> {
                override fun onSuccess(bean: ResultBean<FileBean>?) {
                    bean?.data?.let { beans.add(it) }
                    next(index + 1)
                }

                override fun onFailed(code: String?, msg: String?, extra: Any?) {
                    if (failed.isEmpty()) {
                        failCode = code
                        failMsg = msg
                    }
                    failed.add(queue[index])
                    next(index + 1)
                }
            })
        }
        next(0)
    }
}
