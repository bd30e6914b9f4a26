/*
 * Shows a horizontal strip of dates in which exactly one date can be selected, and marks dates on
 * which orders cannot be taken. Each bind sets the date and weekday text. It then checks the date
 * against dayList for a not-taking-orders dot, and colours the item orange when isSelect is TRUE.
 * A tap moves the selection flag across dataList, reports the new date and its direction to
 * selectDateCallback, and then redraws every item. dayList has to be assigned before binding so
 * the dots show up.
 */
package com.app.djartisan.ui.call2.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.app.djartisan.databinding.ItemDateScrollBinding
import com.soltatro.framework.network.bean.common.DateBean
import com.soltatro.framework.network.bean.dispatch.NotTakeOrderDayBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.visible
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.TimeUtils
import com.soltatro.framework.utils.ViewUtils
import foundation.common.app.constant.BooleanCode

/**
 * 日期滚动条日期适配器
 */
class DateScrollAdapter constructor(
    context: Context?,
    val selectDateCallback: (date: DateBean, dateIndex: Int, compare: Boolean) -> Unit
) : BaseBindingAdapter<DateBean, ItemDateScrollBinding>(context) {

    /**
     * Days on which orders are not taken; when this is null or empty, no date gets a dot.
     */
    var dayList: MutableList<NotTakeOrderDayBean>? = null

    override fun bindItem(bind: ItemDateScrollBinding, item: DateBean, position: Int) {
        // Only the item at the last index shows the right divider and margin. The branch hides
        // them again on every other item.
        if (position == dataList.size-1){
            bind.rightLine.visible()  // 最后一个item显示最右侧的分割线和边距
            bind.rightMargin.visible()
        } else {
            bind.rightLine.gone()
            bind.rightMargin.gone()
        }
        bindDate(bind, item)
        bindClickListener(bind, item, position)
    }

    private fun bindDate(binding: ItemDateScrollBinding, bean: DateBean){
        binding.itemLayout.visible()
        binding.itemDate.text = TimeUtils.formatDay(bean.date)
        binding.itemWeek.text = getWeekName(bean.week)
        // The dot's own colour changes with selection below: it is white on the orange selected
        // item and orange otherwise.
        if (isNotTakeOrderDay(bean)){ // 不可接单日显示标记点
            binding.itemPoint.visible()
        } else {
            binding.itemPoint.gone()
        }

        if (bean.isSelect == BooleanCode.TRUE.code){  // 选中状态
            ViewUtils.setBgColor(binding.itemLayout, "#ff7031")
            binding.itemPoint.setBackgroundColor(Color.WHITE)
            binding.itemDate.setTextColor(Color.WHITE)
            binding.itemWeek.setTextColor(Color.WHITE)
        } else {
            binding.itemLayout.setBackgroundColor(Color.TRANSPARENT)
            ViewUtils.setBgColor(binding.itemPoint, "#ff7031")
            ViewUtils.setTextColor(binding.itemDate, "#232323")
            ViewUtils.setTextColor(binding.itemWeek, "#232323")
        }
    }

    // 判断当前是否在不可接单的日期内
    private fun isNotTakeOrderDay(bean: DateBean): Boolean {
        // Returns true on the first entry whose nonDate string contains this date's ymdDate and
        // whose morning or evening block still applies.
        if (CollectionUtils.isEmpty(dayList)) {
            return false
        }
        dayList!!.forEach {
            if (it.nonDate.contains(bean.ymdDate)) {
                if (isTimeBlocked(bean, it)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checks the morning block against 12:00:00 first, then the evening block against 18:00:00.
     * For today with both flags set, at 13:00 the morning check fails but 13:00 < 18:00, so the
     * date is still blocked.
     */
    private fun isTimeBlocked(bean: DateBean, item: NotTakeOrderDayBean): Boolean {
        // 上午不可接单，截止时间 12:00:00
        if (item.morning == 1) {
            if (isBeforeCutoff(bean.isToday == 1, item.nonDate, "12:00:00")) {
                return true
            }
        }
        // 下午不可接单，截止时间 18:00:00
        if (item.evening == 1) {
            if (isBeforeCutoff(bean.isToday == 1, item.nonDate, "18:00:00")) {
                return true
            }
        }
        return false
    }

    // 判断当前时间是否在特定截止时间之前
    private fun isBeforeCutoff(isToday: Boolean, nonDate: String?, cutoffTime: String): Boolean {
        // 如果不是当天，始终返回true
        if (!isToday) {
            // Any date other than today counts as blocked for the whole day whenever a flag is
            // set.
            return true
        }
        // 检查暂停日期是否为空
        if (TextUtils.isEmpty(nonDate)) {
            return true
        }
        // 将日期与截止时间转换为毫秒
        val cutoffTimeInMillis = TimeUtils.toMillis("$nonDate $cutoffTime")
        // 检查当前时间是否早于截止时间
        return System.currentTimeMillis() < cutoffTimeInMillis
    }

    private fun bindClickListener(binding: ItemDateScrollBinding, bean: DateBean, position: Int ) {
        // The listener captures this bind's bean and position.
        binding.itemLayout.setOnClickListener { onDateClick(bean, position, it) }
    }

    private fun onDateClick(item: DateBean, position: Int, view: View) {
        // Items without a date text and the item that is already selected ignore taps.
        if (TextUtils.isEmpty(item.date)){
            return
        }
        if (item.isSelect == BooleanCode.TRUE.code){
            return
        }
        // Stays 0 when nothing was selected, so the direction is then measured from the first
        // item.
        var lastIndex = 0 // 上次选中日期下标
        dataList?.forEachIndexed { index, dateBean ->
            if (dateBean.isSelect == BooleanCode.TRUE.code){
                lastIndex = index
            }
            dateBean.isSelect = if (index == position) BooleanCode.TRUE.code else BooleanCode.FALSE.code
        }
        // The third argument is true when moving right. For example, going from selected index 2
        // to tapped index 5 gives true, and tapping 1 gives false. The flags are already updated
        // when the callback runs.
        selectDateCallback.invoke(item, position, position > lastIndex)

        notifyDataSetChanged()
    }

    /**
     * Maps 0 to Sunday through 6 to Saturday. Any other value gives an empty label.
     */
    private fun getWeekName(week: Int): String {
        return when (week) {
            0 -> {
                "周日"
            }
            1 -> {
                "周一"
            }
            2 -> {
                "周二"
            }
            3 -> {
                "周三"
            }
            4 -> {
                "周四"
            }
            5 -> {
                "周五"
            }
            6 -> {
                "周六"
            }
            else -> ""
        }
    }
}
