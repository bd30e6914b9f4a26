package com.soltatro.framework.utils

import java.text.DecimalFormat

object DecimalFormatUtils {

    /** Up to two decimals, no trailing zeros: 12.50 -> "12.5", 3.0 -> "3". */
    @JvmStatic
    fun format(value: Double): String = DecimalFormat("0.##").format(value)
}
