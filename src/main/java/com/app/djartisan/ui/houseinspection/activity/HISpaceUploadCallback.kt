/*
 * Receives the result of uploading one group of images, merges the returned files into fileMap
 * under groupKey, then asks the activity to upload the next step. Both maps are keyed first by
 * group and then by an inner key. Returned lists are appended after any files already stored for
 * the same inner key. On failure the loading dialog is dismissed and the message is toasted, and
 * no further step is requested.
 */
package com.app.djartisan.ui.houseinspection.activity

import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.photolibrary.bean.ImageAttr
import com.ruking.frame.library.view.ToastUtil

import com.soltatro.framework.dialog.LoadingDialog
import com.soltatro.framework.network.request.callback.ApiCallback

class HISpaceUploadCallback(
    private val fileMap: MutableMap<Int, MutableMap<Int, MutableList<FileBean>>>,
    private val groupKey: Int,
    private val activity: HISpaceActivity,
    private val imageMap: MutableMap<Int, MutableMap<Int, MutableList<ImageAttr>>>,
    private val keys: List<Int>,
    private val step: Int
) : ApiCallback<MutableMap<Int, MutableList<FileBean>>>() {

    override fun onFailed(code: String?, msg: String?, data: Any?) {
        LoadingDialog.dismiss()
        ToastUtil.show(activity, msg)
    }

    override fun onSuccess(bean: ResultBean<MutableMap<Int, MutableList<FileBean>>>?) {
        if (bean?.data == null || bean.data.isNullOrEmpty()) {
            onError("00009999", "上传后未返回图片资源")
            return
        }
        val newMap = bean.data as MutableMap<Int, MutableList<FileBean>>
        if (fileMap[groupKey] != null) {
            // Example: stored {1:[a]} and returned {1:[b],2:[c]} give {1:[a,b],2:[c]}; the union
            // of keys keeps inner keys that exist on only one side.
            val tempNewMap = mutableMapOf<Int, MutableList<FileBean>>()
            newMap.keys.plus(fileMap[groupKey]!!.keys).forEach {
                val mergedFiles = mutableListOf<FileBean>()
                if (!fileMap[groupKey]!![it].isNullOrEmpty()) {
                    mergedFiles.addAll(fileMap[groupKey]!![it]!!)
                }
                if (!newMap[it].isNullOrEmpty()) {
                    mergedFiles.addAll(newMap[it]!!)
                }
                tempNewMap[it] = mergedFiles
            }
            fileMap[groupKey] = tempNewMap
        } else {
            fileMap[groupKey] = newMap
        }
        activity.uploadOneGroupImg(imageMap, fileMap, keys, step + 1)
    }
}
