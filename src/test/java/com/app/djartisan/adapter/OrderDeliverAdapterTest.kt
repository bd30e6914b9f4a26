/*
 * One Robolectric test that shows OrderDeliverAdapter with a delivered and an undelivered order,
 * each holding one accepted item, and reads both rows through ItemOrderDeliverBinding.
 */
package com.app.djartisan.adapter

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.app.djartisan.databinding.ItemOrderDeliverBinding
import com.app.djartisan.testing.startScreen
import com.app.djartisan.testing.row
import com.app.djartisan.testing.showList
import com.soltatro.framework.network.bean.accept.AcceptItemDeliver
import com.soltatro.framework.network.bean.accept.DeliveryItemNumber
import com.soltatro.framework.network.bean.accept.DeliveryNumber
import com.soltatro.framework.network.bean.accept.OrderDeliver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDeliverAdapterTest {

    @Test
    fun colorsTheCountsAfterTheirLabelsAndHidesThemWithoutDeliveryNumbers() {
        val accepted = listOf(AcceptItemDeliver("水电验收", 1, 8.0))
        val delivered = OrderDeliver("PPR水管", "20mm", DeliveryNumber(10.0, 8.5, listOf(DeliveryItemNumber("第一次发货", 10.0))), accepted)
        val undelivered = OrderDeliver("开关面板", null, null, accepted)
        val activity = startScreen()
        val list = showList(activity, OrderDeliverAdapter(activity).apply { setData(listOf(delivered, undelivered)) })
        val first = list.row<ItemOrderDeliverBinding>(0)
        val total = first.totalDeliverNum.text as Spanned
        // The total 10.0 shows as 10 while 8.5 keeps its decimal, so a whole count loses its .0.
        assertEquals("工匠发货总数量：10", total.toString())
        val span = total.getSpans(0, total.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.parseColor("#f57341"), span.foregroundColor)
        // The label 工匠发货总数量： is eight characters long, so a span from 8 to the end colours only
        // the count.
        assertEquals(8, total.getSpanStart(span))
        assertEquals(total.length, total.getSpanEnd(span))
        assertEquals("实际通过总数量：8.5", first.totalActuaryNum.text.toString())
        // The single DeliveryItemNumber gives the nested deliver list one entry.
        assertEquals(1, first.deliverList.adapter!!.itemCount)
        val second = list.row<ItemOrderDeliverBinding>(1)
        // A null DeliveryNumber hides the counts block, while the accepted list still shows its
        // one item.
        assertEquals(View.GONE, second.deliverNumLayout.visibility)
        assertEquals(1, second.acceptList.adapter!!.itemCount)
    }
}
