package com.soltatro.library.widget

import android.app.Activity
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import java.util.Calendar
import java.util.Locale

/**
 * Asks for a day or a time of day and hands the choice to [onSelected]. [type] 1 offers the days
 * from [dayOffset] days after today on and answers "yyyy-MM-dd"; [type] 4 offers the times of day,
 * their minutes in steps of [minuteStep], and answers "HH:mm".
 */
abstract class DateTimePickerDialog(
        private val activity: Activity,
        private val title: String?,
        private val type: Int,
        private val dayOffset: Int,
        private val minuteStep: Int
) {

    abstract fun onSelected(str: String)

    fun showDialog() {
        if (type == 1) {
            val picker = DatePicker(activity)
            val firstDay = Calendar.getInstance()
            firstDay.add(Calendar.DAY_OF_MONTH, dayOffset)
            picker.minDate = firstDay.timeInMillis
            show(picker) { String.format(Locale.CHINA, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth) }
        } else {
            val picker = TimePicker(activity)
            picker.setIs24HourView(true)
            show(picker) { String.format(Locale.CHINA, "%02d:%02d", picker.hour, picker.minute / minuteStep * minuteStep) }
        }
    }

    private fun show(picker: View, answer: () -> String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(picker)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> onSelected(answer()) }
            .show()
    }
}
