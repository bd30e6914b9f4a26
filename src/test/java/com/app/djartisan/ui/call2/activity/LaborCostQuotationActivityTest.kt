package com.app.djartisan.ui.call2.activity

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.app.djartisan.databinding.ItemLaborCostQuotationLeftBinding
import com.app.djartisan.databinding.ItemLaborCostQuotationRightBinding
import com.app.djartisan.databinding.ItemLaborCostQuotationRightChildBinding
import com.app.djartisan.databinding.ItemLaborCostQuotationSkillBinding
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.open
import com.app.djartisan.testing.row
import com.app.djartisan.testing.tap
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaborCostQuotationActivityTest {

    @get:Rule
    val backend = Backend()

    private fun open() = open<LaborCostQuotationActivity>()

    @Test
    fun showsTheFirstSkillsCategoriesThatHaveGoods() {
        val bind = open().viewBind
        assertEquals(View.VISIBLE, bind.root.visibility)
        assertEquals(2, bind.skillList.adapter!!.itemCount)
        assertEquals("水电工", bind.skillList.row<ItemLaborCostQuotationSkillBinding>(0).itemName.text.toString())
        // The category without goods is left out of both lists.
        val left = (0..1).map { bind.leftList.row<ItemLaborCostQuotationLeftBinding>(it) }
        assertEquals(listOf("水路改造", "强电布线"), left.map { it.itemName.text.toString() })
        assertEquals(2, bind.rightList.adapter!!.itemCount)
        // The first category is selected; the one below it rounds its top right corner.
        assertEquals(View.VISIBLE, left[0].leftLine.visibility)
        assertEquals(View.INVISIBLE, left[1].leftLine.visibility)
        assertEquals(20f, (left[1].itemName.background as GradientDrawable).cornerRadii!![2])
        val goods = bind.rightList.row<ItemLaborCostQuotationRightBinding>(0).goodsList.row<ItemLaborCostQuotationRightChildBinding>(0)
        assertEquals("PPR给水管铺设", goods.itemName.text.toString())
        assertEquals("35.00", goods.itemPrice.text.toString())
        assertEquals("/米", goods.itemUnit.text.toString())
    }

    @Test
    fun aSkillWithoutGoodsHidesTheDataAndSwitchingBackShowsIt() {
        val bind = open().viewBind
        tap(bind.skillList.row<ItemLaborCostQuotationSkillBinding>(1).itemLayout)
        assertEquals(View.GONE, bind.dataLayout.visibility)
        tap(bind.skillList.row<ItemLaborCostQuotationSkillBinding>(0).itemLayout)
        assertEquals(View.VISIBLE, bind.dataLayout.visibility)
        assertEquals(2, bind.leftList.adapter!!.itemCount)
    }

    @Test
    fun aGoodsTapOpensItsDetails() {
        val activity = open()
        val goods = activity.viewBind.rightList.row<ItemLaborCostQuotationRightBinding>(1).goodsList.row<ItemLaborCostQuotationRightChildBinding>(0)
        tap(goods.itemLayout)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsDetailsNewActivity::class.java.name, started.component!!.className)
        assertEquals("103", started.getStringExtra("goodsId"))
    }

    @Test
    fun aFailureShowsTheFailedViewAndARetryLoads() {
        val activity = backend.retryAfterAFailedLoad { open() }
        assertEquals(2, activity.viewBind.skillList.adapter!!.itemCount)
    }
}
