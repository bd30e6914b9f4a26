package com.soltatro.framework.network.bean.houseinspection

import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem

/** A question shown for an item: its options, or its location groups, single (1) or multiple (2) choice. */
data class SubjectBean(
        val name: String?,
        val optionList: MutableList<SelectOptionBean>?,
        val locList: MutableList<LocationGroupItem>?,
        val typeOption: Int
)
