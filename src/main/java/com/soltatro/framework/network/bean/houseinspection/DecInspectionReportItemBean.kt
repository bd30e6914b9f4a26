package com.soltatro.framework.network.bean.houseinspection

import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem
import framework.common.app.utils.CollectionUtils

/**
 * Returns null, not an empty list, when the source group list is null or empty.
 */
fun copyLocationGroupData(item: DecInspectionReportItemBean): MutableList<LocationGroupItem>? {
    return if (CollectionUtils.isNullOrEmpty(item.ispLocationGroupList)) {
        null
    } else {
        item.ispLocationGroupList!!.map { group ->
            val images = group.images?.map { FileBean(it.objectKey, it.objectUrl, it.objectName) }.orEmpty().toMutableList()
            val ispLocationList = group.ispLocationList?.map { bean -> bean.copy() }.orEmpty().toMutableList()
            // attrList is shared with the source group rather than copied; hasCombineImageData is
            // reset to false.
            LocationGroupItem(
                    images, group.ispLocationGroupId, ispLocationList, group.locationGroupType,
                    group.attrList, group.imageMinNum, group.imageMaxNum
            )
        }.toMutableList()
    }
}
