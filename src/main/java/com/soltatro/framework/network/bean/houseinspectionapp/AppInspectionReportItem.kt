package com.soltatro.framework.network.bean.houseinspectionapp

/**
 * An item of a report module. [itemType] 3 is a text row, 2 a text row with a unit, any other a
 * checked item whose [itemState] is 1 undetectable, 2 not installed, 3 absent, 4 passed, 5 failed.
 */
data class AppInspectionReportItem(
        var itemType: Int = 0,
        var name: String? = null,
        var itemState: Int = 0,
        var referenceStandard: List<String>? = null,
        var locationGroupType: Int? = null,
        var ispLocationGroupList: List<LocationGroupItem>? = null,
        var unqualifiedReason: String? = null,
        var suggestion: String? = null,
        var txtContent: String? = null,
        var unitName: String? = null,
        var isOpen: Boolean = false
)
