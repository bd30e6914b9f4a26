package com.soltatro.framework.mvvi.bean

/** A failed request as a view model hands it to its screen: the result code and its message. */
data class UIErrorBean(val code: String?, val errorMsg: String?)
