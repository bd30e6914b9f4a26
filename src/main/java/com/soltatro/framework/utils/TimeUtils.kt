package com.soltatro.framework.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates come from the server as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" text. Text that does not
 * parse is shown as it is.
 */
object TimeUtils {

    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private const val DATE = "yyyy-MM-dd"

    /** "2024-05-20 09:30:00" -> "05月20日". */
    @JvmStatic
    fun formatMonthDay(dateTime: String): String = reformat(dateTime, DATE_TIME, "MM月dd日")

    /** "2024-05-20 09:30:00" -> "09:30". */
    @JvmStatic
    fun formatHourMinute(dateTime: String): String = reformat(dateTime, DATE_TIME, "HH:mm")

    /** "2024-05-20" -> "2024年05月20日". */
    @JvmStatic
    fun formatWorkDate(date: String): String = reformat(date, DATE, "yyyy年MM月dd日")

    /** Remaining time as "HH:mm:ss", 3723000 -> "01:02:03". */
    @JvmStatic
    fun formatCountdown(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /** "2024-05-20" -> "05-20"; null -> "". */
    @JvmStatic
    fun formatDay(date: String?): String = reformat(date, DATE, "MM-dd")

    /** "2024-05-20 12:00:00" to epoch millis in the device's zone; 0 when it does not parse. */
    @JvmStatic
    fun toMillis(dateTime: String): Long = parse(dateTime, DATE_TIME)?.time ?: 0L

    /** "2024-05-20 09:30:00" -> "2024-05-20 09:30"; null -> "". */
    @JvmStatic
    fun formatDateTime(dateTime: String?): String = reformat(dateTime, DATE_TIME, "yyyy-MM-dd HH:mm")

    private fun reformat(text: String?, from: String, to: String): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        val date = parse(text, from) ?: return text
        return SimpleDateFormat(to, Locale.CHINA).format(date)
    }

    private fun parse(text: String, pattern: String): Date? =
        try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(text)
        } catch (e: ParseException) {
            null
        }
}
