package com.app.djartisan.ui.call2.adapter

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.djartisan.databinding.ItemCallServiceProcessChildBinding
import com.app.djartisan.databinding.ItemEstimateLaborCostsBinding
import com.app.djartisan.testing.layOut
import com.app.djartisan.testing.row
import com.app.djartisan.testing.showList
import com.app.djartisan.testing.startScreen
import com.app.djartisan.testing.tap
import com.app.djartisan.ui.call2.activity.CallAuxiliaryMaterialActivity
import com.app.djartisan.ui.call2.activity.CallBillAMActivity
import com.app.djartisan.ui.call2.activity.CallNeedCollectActivity
import com.app.djartisan.ui.call2.activity.CallPreDetailsActivity
import com.soltatro.framework.cache.AppCache
import com.soltatro.framework.message.bean.MapLocationBean
import com.soltatro.framework.network.bean.call.CallCancelReasonBean
import com.soltatro.framework.network.bean.call2.CallDispatchOrderBean
import com.soltatro.framework.network.bean.call2.CallOrderBean
import com.soltatro.framework.network.bean.call2.CallPreDetailBean
import com.soltatro.framework.network.bean.call2.DemandFeeBillBean
import com.soltatro.framework.network.bean.call2.TimeCountdownBean
import com.soltatro.framework.network.bean.eshop.GoodsKTBean
import com.soltatro.framework.network.bean.user.SptBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallListsTest {

    private val screen = startScreen()

    @After
    fun tearDown() {
        AppCache.getInstance().mapLocation = null
    }

    private fun grabList(vararg orders: CallPreDetailBean) = showList(screen, object : CallGrabListAdapter(screen) {
        override fun onGrabRequested() {}
    }.apply { setCallPreDetails(orders.toList()) })

    private fun order(lng: Double, sptType: Int = 2, remainingTime: Long? = null) = CallPreDetailBean(
        CallOrderBean(sptBaseDto = SptBean("水电", sptType)),
        CallDispatchOrderBean("31", "幸福小区3栋", lat = 0.0, lng = lng, timeCountdown = TimeCountdownBean(remainingTime)))

    private fun grabRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position) as CallGrabListAdapter.CallGrabListViewHolder

    @Test
    fun aGrabRowShowsTheDistanceFromTheCachedLocation() {
        val unknown = grabList(order(0.00764))
        assertEquals("-", grabRow(unknown, 0).mLocation.text.toString())

        AppCache.getInstance().mapLocation = MapLocationBean(0.0, 0.0)
        val list = grabList(order(0.00764), order(0.1105), order(1.351), order(0.1, sptType = 1))
        assertEquals("850m", grabRow(list, 0).mLocation.text.toString())
        assertEquals("12.3km", grabRow(list, 1).mLocation.text.toString())
        assertEquals("150km", grabRow(list, 2).mLocation.text.toString())
        assertEquals(View.GONE, grabRow(list, 3).mDistanceLayout.visibility)
    }

    @Test
    fun aGrabRowCountsDownToTheGiveUpAndItsButtonOpensThePreDetails() {
        val list = grabList(order(0.1, remainingTime = 5_000))
        val holder = grabRow(list, 0)
        assertTrue(holder.tvCancelNumber.text.matches(Regex("00:00:0[45] 后自动放弃该呼叫")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("未在规定的时间内接单，已自动拒绝该呼叫单", holder.tvCancelNumber.text.toString())

        tap(holder.mBut)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CallPreDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("31", next.getStringExtra("dispatchOrderReceiveId"))
    }

    @Test
    fun oneCancelReasonIsSelectedAtATime() {
        val adapter = CallCancelReasonAdapter(screen)
        var taps = 0
        adapter.setOnReasonClickListener { taps++ }
        adapter.setReasons(mutableListOf(CallCancelReasonBean(1, "时间冲突"), CallCancelReasonBean(2, "距离太远")))
        val list = showList(screen, adapter)
        assertNull(adapter.selectedReason)
        tap(row(list, 0))
        tap(row(layOut(list), 1))
        assertEquals("距离太远", adapter.selectedReason!!.cancelReason)
        assertEquals(listOf(false, true), adapter.reasons.map { it.isSelect })
        assertEquals(2, taps)
    }

    @Test
    fun aServiceBillOpensItsScreenOrAsksToFinishTheCollection() {
        val adapter = ServiceProcessChildAdapter(screen)
        adapter.billId = "B1"
        adapter.setData(listOf(DemandFeeBillBean(1, 0), DemandFeeBillBean(1, 1), DemandFeeBillBean(2, 1)))
        val list = showList(screen, adapter)
        val rows = (0..2).map { ItemCallServiceProcessChildBinding.bind(row(list, it)) }
        assertEquals(listOf("人工商品清单", "人工商品清单", "辅材商品清单"), rows.map { it.costName.text.toString() })

        tap(rows[0].itemLayout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(rows[1].itemLayout)
        tap(rows[2].itemLayout)
        // The last screen opened comes first.
        val opened = (0..2).map { shadowOf(screen).nextStartedActivity }.reversed()
        assertEquals(listOf(CallNeedCollectActivity::class.java.name, CallBillAMActivity::class.java.name, CallAuxiliaryMaterialActivity::class.java.name),
            opened.map { it.component!!.className })
        assertEquals(listOf(1, 2, 2), opened.map { it.getIntExtra("type", 0) })
        assertEquals("B1", opened[0].getStringExtra("billId"))
    }

    @Test
    fun anEstimateRowShowsItsUnitAndQuantity() {
        val adapter = EstimateLaborCostAdapter(screen)
        adapter.setData(listOf(GoodsKTBean(null, "开关面板", "个", 3, "86型")))
        val bind = ItemEstimateLaborCostsBinding.bind(row(showList(screen, adapter), 0))
        assertEquals("开关面板", bind.goodsName.text.toString())
        assertEquals("1个/份", bind.itemUnit.text.toString())
        assertEquals("x3", bind.goodsCount.text.toString())
    }
}
