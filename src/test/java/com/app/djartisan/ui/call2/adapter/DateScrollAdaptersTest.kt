/*
 * Drives both date-strip adapters the same way on a Robolectric screen and checks what each shows
 * and reports. Each test hands its adapter the days off, then the four days, shows it in a list,
 * reads every row's dot and taps rows through choose. The adapter's callback records each tap as
 * an index and a direction in choices.
 */
package com.app.djartisan.ui.call2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.databinding.ItemDateScrollBinding
import com.app.djartisan.databinding.ItemNotTakeDateScrollBinding
import com.app.djartisan.testing.layOut
import com.app.djartisan.testing.row
import com.app.djartisan.testing.showList
import com.app.djartisan.testing.startScreen
import com.app.djartisan.testing.tap
import com.soltatro.framework.network.bean.common.DateBean
import com.soltatro.framework.network.bean.dispatch.NotTakeOrderDayBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.app.djartisan.ui.my.adapter.DateScrollAdapter as NotTakeDateScrollAdapter

/** Both date strips: the call's and the not-take-order days'. */
@RunWith(RobolectricTestRunner::class)
class DateScrollAdaptersTest {

    private val screen = startScreen()

    /**
     * A day off elsewhere; today with only its morning off, long past; today with its morning off,
     * still ahead; and a day with nothing off. The third one starts selected.
     */
    private fun days() = mutableListOf(
        DateBean("2026-12-21", "2026-12-21", 1),
        DateBean("2000-01-01", "2000-01-01", 6, isToday = 1),
        DateBean("2099-01-01", "2099-01-01", 4, isToday = 1, isSelect = 1),
        DateBean("2026-12-27", "2026-12-27", 0))

    /**
     * These entries match days() by date: day 0 has its evening off, days 1 and 2 their mornings,
     * and day 3 has no entry.
     */
    private val daysOff = mutableListOf(
        NotTakeOrderDayBean("2026-12-21", evening = 1),
        NotTakeOrderDayBean("2000-01-01", morning = 1),
        NotTakeOrderDayBean("2099-01-01", morning = 1))

    /**
     * The adapters' callbacks fill this list. JUnit builds a fresh instance for each test, so each
     * test starts with it empty.
     */
    private val choices = mutableListOf<Pair<Int, Boolean>>()

    /**
     * Gives one Boolean for each of rows 0 to 3: whether the view that point picks from that row
     * is visible.
     */
    private fun marks(list: RecyclerView, point: (View) -> View) = (0..3).map { point(row(list, it)).visibility == View.VISIBLE }

    /** Taps day 0, then day 3, then day 3 again, on the day's [layout]. */
    private fun choose(list: RecyclerView, layout: (View) -> View) {
        tap(layout(row(list, 0)))
        tap(layout(row(layOut(list), 3)))
        // This tap hits the day that is already chosen, and the tests expect it to add nothing to
        // choices.
        tap(layout(row(layOut(list), 3)))
    }

    @Test
    fun theCallDateStripMarksDaysOffBeforeTheirCutOffAndReportsTheDirection() {
        // The strip starts on day 2. Tapping day 0 is expected to report false, and tapping day 3
        // after that to report true, so the flag follows whether the new day lies after the one
        // chosen before.
        val adapter = DateScrollAdapter(screen) { _, index, compare -> choices.add(index to compare) }
        adapter.dayList = daysOff
        adapter.setData(days())
        val list = showList(screen, adapter)
        assertEquals(listOf(true, false, true, false), marks(list) { ItemDateScrollBinding.bind(it).itemPoint })
        // The row shows only the month and day, so 2026-12-21 reads 12-21.
        assertEquals("12-21", ItemDateScrollBinding.bind(row(list, 0)).itemDate.text.toString())
        assertEquals(listOf("周一", "周六", "周四", "周日"), (0..3).map { ItemDateScrollBinding.bind(row(list, it)).itemWeek.text.toString() })
        choose(list) { ItemDateScrollBinding.bind(it).itemLayout }
        assertEquals(listOf(0 to false, 3 to true), choices)
    }

    @Test
    fun theNotTakeOrderStripMarksDaysOffBeforeTheirCutOffAndReportsTheDirection() {
        val adapter = NotTakeDateScrollAdapter(screen) { _, index, next -> choices.add(index to next) }
        adapter.notTakeDays = daysOff
        adapter.setData(days())
        val list = showList(screen, adapter)
        assertEquals(listOf(true, false, true, false), marks(list) { ItemNotTakeDateScrollBinding.bind(it).itemPoint })
        choose(list) { ItemNotTakeDateScrollBinding.bind(it).itemLayout }
        assertEquals(listOf(0 to false, 3 to true), choices)
        // Day 3 is still selected after it is tapped twice.
        assertEquals(3, adapter.getSelectedIndex())
    }
}
