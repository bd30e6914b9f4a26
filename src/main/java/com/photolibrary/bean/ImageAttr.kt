package com.photolibrary.bean

import java.io.Serializable

/**
 * A picture in an image grid: [url] is a file on this device until it is uploaded, then the URL it
 * is served at, with its storage key [objectKey] and name.
 */
data class ImageAttr(
        var url: String = "",
        var objectKey: String? = null,
        var objectName: String? = null
) : Serializable
