package com.soltatro.framework.network.bean.eshop

/** A store that can supply a goods group. */
data class StoreInfoBean(
        var storeId: String? = null,
        var storeName: String? = null
)
