package com.soltatro.framework.network.bean.config

/** A finished house work shown as an artisan's service case. */
data class ServiceCaseBean(
        var houseWorkInfoDto: HouseWorkInfoBean? = null,
        var address: String? = null,
        /** The case's work bills, comma-separated; its scene cases and dynamics are theirs. */
        var workBillIds: String? = null,
        var bedroomNumber: Int? = null,
        var hallNumber: Int? = null,
        var square: Double? = null,
        var browseNum: Int? = null,
        var houseTypeStr: String? = null
)
