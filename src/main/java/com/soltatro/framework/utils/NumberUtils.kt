package com.soltatro.framework.utils

import java.math.BigDecimal

/** Reads numbers that come as a number or as text; null or unparsable counts as 0. */
object NumberUtils {

    @JvmStatic
    fun parseLong(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L

    @JvmStatic
    fun safeInt(value: Any?): Int = safeDouble(value).toInt()

    @JvmStatic
    fun safeDouble(value: Any?): Double = when (value) {
        is Number -> value.toDouble()
        is String -> value.trim().toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    /** Without trailing zeros: 2.50 -> "2.5", 3.0 -> "3". */
    @JvmStatic
    fun formatNumber(value: Any?): String = BigDecimal.valueOf(safeDouble(value)).stripTrailingZeros().toPlainString()
}
