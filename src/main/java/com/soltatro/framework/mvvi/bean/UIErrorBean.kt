package com.soltatro.framework.mvvi.bean

/** A failed load as a view model hands it to its screen. */
data class UIErrorBean(
        val code: String?,
        val errorMsg: String?
)
