package com.app.djartisan.ui.my.util

/** The export screen's fixed text. That text is not in this tree, so it is empty. */
object ExportTextUtil {

    @JvmStatic
    fun getText(): String = ""
}
