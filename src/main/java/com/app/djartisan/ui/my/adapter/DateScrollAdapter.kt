/*
 * Binds a strip of dates and puts a dot on each date that matches a not-take-order day whose
 * morning or evening block has not yet passed. One selected item is tracked through each
 * DateBean's isSelect flag. Tapping an unselected item with a date sets the flags so only that
 * item is selected. It then reports to the owner through selectDate with the index and whether the
 * item lies after the previous selection, and redraws the whole list. setSelectIndex and
 * getSelectedIndex work on the same flags from outside.
 */
package com.app.djartisan.ui.my.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.app.djartisan.databinding.ItemNotTakeDateScrollBinding
import com.soltatro.framework.network.bean.common.DateBean
import com.soltatro.framework.network.bean.dispatch.NotTakeOrderDayBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.TimeUtils
import com.soltatro.framework.utils.ViewUtils
import foundation.common.app.constant.BooleanCode

/**
 *  不接单日期滚动选择的Adapter
 */
class DateScrollAdapter(
    context: Context?,
    val selectDate: (DateBean, Int, Boolean) -> Unit
) :
    BaseBindingAdapter<DateBean, ItemNotTakeDateScrollBinding>(context) {

        /**
         * Set by the owner. While it is null or empty no date gets a dot, and a new value only
         * shows after the list is rebound.
         */
        var notTakeDays: List<NotTakeOrderDayBean>? = null

        override fun bindItem(bind: ItemNotTakeDateScrollBinding, item: DateBean, position: Int) {
            // Only the last item shows the right line and right margin.
            if (position == dataList.size - 1) {
                ViewUtils.visible(bind.rightLine)
                ViewUtils.visible(bind.rightMargin)
            } else {
                ViewUtils.gone(bind.rightLine)
                ViewUtils.gone(bind.rightMargin)
            }
            bindItem(bind,item)
            bindClickListener(bind,item,position)
    }

    private fun bindItem(binding: ItemNotTakeDateScrollBinding, bean: DateBean) {
        ViewUtils.visible(binding.itemLayout)
        binding.itemDate.text = TimeUtils.formatDay(bean.date)
        binding.itemWeek.text = getWeekName(bean.week)
        if (isNotTakeDay(bean)) {
            ViewUtils.visible(binding.itemPoint)
        } else {
            ViewUtils.gone(binding.itemPoint)
        }
        // A selected item gets an orange background with a white dot and white text; an unselected
        // one reverses this, with an orange dot and dark text.
        if(bean.isSelect==BooleanCode.TRUE.code){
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

    private fun isNotTakeDay(bean: DateBean): Boolean {
        if (CollectionUtils.isEmpty(notTakeDays)) {
            return false
        }
        for (nday in notTakeDays!!) {
            // A day matches when nonDate contains the bean's ymdDate as a substring.
            if (nday.nonDate.contains(bean.ymdDate)) {

                if (isBookingBlocked(bean, nday)) {
                    return true
                }
            }
        }
        return false
    }

    private fun isBookingBlocked(bean: DateBean, nday: NotTakeOrderDayBean): Boolean {
        // The day is blocked if morning is marked and 12:00 has not passed, or evening is marked
        // and 18:00 has not passed. For example, today at 14:00 with only morning = 1 gives no
        // dot, while evening = 1 keeps the dot until 18:00.
        return (nday.morning == 1
                && isBeforeCutoff(bean.isToday == 1, nday.nonDate,
                "12:00:00"))
                ||
                (nday.evening == 1
                        && isBeforeCutoff(bean.isToday == 1, nday.nonDate,
                    "18:00:00"))
    }

    private fun isBeforeCutoff(isToday: Boolean, date: String, time: String): Boolean {
        // Any day other than today, or an empty date, counts as still ahead; only today is
        // compared against the clock at "date time".
        if (!isToday) {
            return true
        }
        if (TextUtils.isEmpty(date)) {
            return true
        }
        val cutoffTime = TimeUtils.toMillis("$date $time")
        return !(System.currentTimeMillis()>=cutoffTime)
    }

    /**
     * Maps 0 to Sunday through 6 to Saturday; any other value gives an empty label.
     */
    private fun getWeekName(week: Int): String {
        return when (week) {
            0 -> "周日"
            1 -> "周一"
            2 -> "周二"
            3 -> "周三"
            4 -> "周四"
            5 -> "周五"
            6 -> "周六"
            else -> ""
        }
    }

    private fun bindClickListener(binding: ItemNotTakeDateScrollBinding, bean: DateBean,position: Int) {
        binding.itemLayout.setOnClickListener {
            onItemClick(bean,position,it)
        }
    }

    private fun onItemClick(bean: DateBean, position: Int, view: View) {
        //没有数据不创建回调
        if(TextUtils.isEmpty(bean.date)){
            return
        }
        //避免当前已经被选中过了 就不做回调了
        if(bean.isSelect==BooleanCode.TRUE.code){
            return
        }
        //记录原来选中的Item index
        var oldIndex = 0
        var isNext = false
        //更新选中状态
        dataList?.forEachIndexed { index, dateBean ->
            //找到原来就选中项
            if(dateBean.isSelect==BooleanCode.TRUE.code){
                oldIndex = index
            }
            //设置选中项
            dateBean.isSelect = if(index==position){ BooleanCode.TRUE.code } else BooleanCode.FALSE.code
        }
        if(position>oldIndex){ //新选中项位于原选中项之后
            isNext = true
        }
        // The flags are already updated when the owner's callback runs, and the redraw happens
        // after it returns.
        selectDate(bean,position,isNext)
        notifyDataSetChanged()
    }

    /**
     * Returns the first selected index, or 0 when the list is empty or nothing is selected, which
     * looks the same as the first item being selected.
     */
    fun getSelectedIndex(): Int {
        if(CollectionUtils.isEmpty(dataList)){
            return 0
        }
        dataList.forEachIndexed { index, dateBean ->
            if(dateBean.isSelect==BooleanCode.TRUE.code){
                return index
            }
        }
        return 0
    }

    //按下标设置选中项
    fun setSelectIndex(position: Int) {
        // Fires no selectDate callback; a position outside the list clears every selection.
        dataList?.forEachIndexed { index, dateBean ->
            dateBean.isSelect = if(index==position){ BooleanCode.TRUE.code } else BooleanCode.FALSE.code
        }
        notifyDataSetChanged()
    }
}
