/*
 * Flattens the groups into one queue of group and picture pairs, then uploads by recursion from
 * each upload's callback, so the next picture starts only after the previous answer. Files gather
 * in one map, keyed by group, that the nested function shares.
 */
package com.soltatro.framework.network.upload.image

import com.photolibrary.bean.ImageAttr
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.callback.base.ResultCallback
import com.soltatro.framework.network.request.HttpClient
import java.io.File

/**
 * Uploads groups of pictures, one picture after another, and answers the uploaded files by group;
 * the first failure ends the run with its code and message.
 */
class ImageUploader {

    fun upload(images: Map<Int, List<ImageAttr>>?, callback: ResultCallback<MutableMap<Int, MutableList<FileBean>>>) {
        // For example, {1: [a, b], 2: [c]} queues (1,a), (1,b), (2,c); null or empty input queues
        // nothing, so the run answers success at once with an empty map.
        val pending = images.orEmpty().flatMap { (group, list) -> list.map { group to it } }
        val files = mutableMapOf<Int, MutableList<FileBean>>()
        fun next(index: Int) {
            if (index == pending.size) {
                callback.onSuccess(ResultBean(HttpClient.SUCCESS, null, files))
                return
            }
            val (group, image) = pending[index]
            HttpClient.upload(File(image.url), object : ResultCallback<FileBean> {
                override fun onSuccess(bean: ResultBean<FileBean>?) {
                    // A success without data adds nothing, so a group may hold fewer files than
                    // pictures, or be missing from the map.
                    bean?.data?.let { files.getOrPut(group) { mutableListOf() }.add(it) }
                    next(index + 1)
                }

                override fun onFailed(code: String?, msg: String?, extra: Any?) {
                    // Nothing calls next here, so the pictures after the failed one are never
                    // uploaded.
                    callback.onFailed(code, msg, extra)
                }
            })
        }
        next(0)
    }
}
