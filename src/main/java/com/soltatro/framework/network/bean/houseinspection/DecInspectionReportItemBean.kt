package com.soltatro.framework.network.bean.houseinspection

import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem
import com.soltatro.framework.utils.CollectionUtils
import java.io.Serializable

/**
 * An item of an inspection module: a choice ([type] 1: options, and on the failing option reasons,
 * location groups and the suggestion [advance]), a text (2) or an image-text (3, [txtContent]).
 * [select] marks the item shown on the space screen.
 */
data class DecInspectionReportItemBean(
        var id: String? = null,
        var ispModuleId: String = "",
        var name: String? = null,
        var type: Int = 0,
        var description: String? = null,
        var standardDesc: MutableList<String>? = null,
        var baseSelectOptionList: MutableList<SelectOptionBean>? = null,
        var reasonSelectOptionList: MutableList<SelectOptionBean>? = null,
        var locationGroupType: Int? = null,
        var ispLocationGroupList: MutableList<LocationGroupItem>? = null,
        var advance: String? = null,
        var txtContent: String? = null,
        var select: Boolean = false
) : Serializable

/**
 * Returns null, not an empty list, when the source group list is null or empty.
 */
fun copyLocationGroupData(item: DecInspectionReportItemBean): MutableList<LocationGroupItem>? {
    return if (CollectionUtils.isEmpty(item.ispLocationGroupList)) {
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
