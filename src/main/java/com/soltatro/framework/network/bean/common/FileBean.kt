package com.soltatro.framework.network.bean.common

import java.io.Serializable

/** An uploaded file: its storage key, the URL it is served at and its name. */
data class FileBean(
        var objectKey: String? = null,
        var objectUrl: String? = null,
        var objectName: String? = null
) : Serializable
