package com.soltatro.framework.utils

import com.photolibrary.bean.ImageAttr
import com.soltatro.framework.network.bean.common.FileBean

/** Converts between uploaded files and the pictures of an image grid, which holds both kinds. */
object AttachmentUtil {

    @JvmStatic
    fun toAttrList(files: List<FileBean>?): MutableList<ImageAttr> =
        files.orEmpty().map { ImageAttr(it.objectUrl.orEmpty(), it.objectKey, it.objectName) }.toMutableList()

    /** The pictures that are not uploaded yet. */
    @JvmStatic
    fun getImageAttrs(list: List<ImageAttr>?): List<ImageAttr> = list.orEmpty().filter { it.objectKey == null }

    /** The pictures that are uploaded, as files. */
    @JvmStatic
    fun getFileBeans(list: List<ImageAttr>?): List<FileBean> =
        list.orEmpty().filter { it.objectKey != null }.map { FileBean(it.objectKey, it.url, it.objectName) }
}
