package com.soltatro.framework.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Money is a Long in fen (1/100 yuan). */
object PriceUtils {

    private const val SYMBOL = "¥"

    /** Yuan with two decimals, 12345 -> "123.45"; null -> "0.00". [withSymbol] puts "¥" in front. */
    @JvmStatic
    @JvmOverloads
    fun formatPrice(fen: Long?, withSymbol: Boolean = false): String {
        val yuan = BigDecimal.valueOf(fen ?: 0L).movePointLeft(2).toPlainString()
        return if (withSymbol) SYMBOL + yuan else yuan
    }

    /** Ten-thousands of yuan, up to two decimals and no trailing zeros: 15000000 -> "15". */
    @JvmStatic
    fun formatWan(fen: Long?): String =
        BigDecimal.valueOf(fen ?: 0L).movePointLeft(6).setScale(2, RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString()

    @JvmStatic
    fun isPositive(fen: Long?): Boolean = fen != null && fen > 0
}
