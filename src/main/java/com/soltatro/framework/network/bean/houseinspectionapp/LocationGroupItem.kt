/*
 * Carries one inspection location group, with its photos, locations, image attributes and photo
 * count limits, as a serializable value.
 */
package com.soltatro.framework.network.bean.houseinspectionapp

import com.soltatro.framework.network.bean.common.FileBean
import com.photolibrary.bean.ImageAttr
import java.io.Serializable

/**
 * Only images, attrList and hasCombineImageData can be reassigned; hasCombineImageData defaults to
 * false when not passed.
 */
data class LocationGroupItem(
        //照片
        var images: MutableList<FileBean>?,
        //部位组id
        val ispLocationGroupId: String?,
        //部位列表
        val ispLocationList: MutableList<IspLocation>?,
        //部位组类型0，普通部位组，1，系统部位组
        val locationGroupType: Int?,
        var attrList: MutableList<ImageAttr>?,
        //照片最小数量
        val imageMinNum: Int?,
        //照片最大数量
        val imageMaxNum: Int?,
        //是否合并单户，多户图片
        var hasCombineImageData: Boolean = false
) : Serializable
