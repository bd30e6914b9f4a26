/*
 * Checks the budget detail screen opened by call order id: order 1 has full prices, and order 2
 * lacks prices and main materials. The three price boxes act as tabs over shared views.
 * Construction and auxiliary material both fill notMainMaterialList, while main material hides it
 * and shows mainMaterialList with a price level block. The cost share and the rating open dialogs
 * read through ShadowDialog, and other taps start screens.
 */
package com.app.djartisan.ui.otherartisan2.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.databinding.ItemNotMainMaterialBinding
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.layOut
import com.app.djartisan.testing.open
import com.app.djartisan.testing.row
import com.app.djartisan.testing.tap
import com.app.djartisan.ui.otherartisan.activity.WorkerHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DoBudgetDetailActivityTest {

    @get:Rule
    val backend = Backend()

    private fun open(callOrderId: String) = open<DoBudgetDetailActivity>("callOrderId" to callOrderId)

    /**
     * The list is laid out before row 0 is bound, so the label read belongs to the tab chosen
     * last.
     */
    private fun firstRowLabel(list: RecyclerView) = ItemNotMainMaterialBinding.bind(row(layOut(list), 0)).priceLabel.text.toString()

    @Test
    fun showsTheBudgetAndEachTabItsOwnContent() {
        val activity = open("1")
        val bind = activity.viewBind
        assertEquals("张女士的家", activity.titleBind.title.text.toString())
        assertEquals(View.VISIBLE, bind.houseHoldSplit.visibility)
        assertEquals("3室2厅", bind.household.text.toString())
        assertEquals("120.5㎡", bind.square.text.toString())
        assertEquals("36人浏览", bind.browse.text.toString())
        assertEquals("86500.00", bind.totalPrice.text.toString())
        assertEquals("4", bind.evaluatePoint.text.toString())
        // three subjects are gathered, two are shown
        assertEquals(2, bind.needCollectList.adapter!!.itemCount)
        assertEquals("¥45000.00", bind.constructionPrice.text.toString())
        assertEquals("¥11500.00", bind.auxiliaryMaterialPrice.text.toString())
        assertEquals("共推荐12项", bind.mainMaterialCount.text.toString())

        assertEquals(View.VISIBLE, bind.constructionPriceTriangle.visibility)
        assertEquals(View.VISIBLE, bind.constructionTip.visibility)
        // Construction is the selected tab at start, so its tip shows and the level block stays
        // hidden.
        assertEquals(View.GONE, bind.levelLayout.visibility)
        assertEquals(2, bind.notMainMaterialList.adapter!!.itemCount)
        assertEquals("施工费用", firstRowLabel(bind.notMainMaterialList))

        tap(bind.auxiliaryMaterialBoxLayout)
        // The unselected triangle turns INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, bind.constructionPriceTriangle.visibility)
        assertEquals(View.VISIBLE, bind.auxiliaryMaterialTriangle.visibility)
        assertEquals(View.GONE, bind.constructionTip.visibility)
        assertEquals(3, bind.notMainMaterialList.adapter!!.itemCount)
        assertEquals("施工辅材", firstRowLabel(bind.notMainMaterialList))

        tap(bind.mainMaterialBoxLayout)
        assertEquals(View.GONE, bind.notMainMaterialList.visibility)
        assertEquals(View.VISIBLE, bind.mainMaterialList.visibility)
        assertEquals(4, bind.mainMaterialList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, bind.levelLayout.visibility)
        assertEquals("3万-5万", bind.qualityPrice.text.toString())
        assertEquals("5万-8.5万", bind.highEndPrice.text.toString())
        // A missing level price shows a dash.
        assertEquals("-", bind.highPrice.text.toString())
        assertEquals(View.GONE, bind.noDataLayout.visibility)
    }

    @Test
    fun anOrderWithoutPricesOrMainMaterialsShowsDashesAndNoData() {
        // Order 2 has no house details, gathered subjects, rating or main materials, so those
        // blocks hide and prices show dashes; its auxiliary tab has no rows, and the no-data
        // layout replaces the list.
        val activity = open("2")
        val bind = activity.viewBind
        assertEquals("详细费用", activity.titleBind.title.text.toString())
        assertEquals(View.GONE, bind.houseType.visibility)
        assertEquals(View.GONE, bind.householdLayout.visibility)
        assertEquals(View.GONE, bind.squareSplit.visibility)
        assertEquals(View.VISIBLE, bind.browseSplit.visibility)
        assertEquals(View.GONE, bind.needCollectLayout.visibility)
        assertEquals(View.GONE, bind.evaluatePointLayout.visibility)
        assertEquals("-", bind.constructionPrice.text.toString())
        assertEquals("-", bind.auxiliaryMaterialPrice.text.toString())
        assertEquals(View.GONE, bind.mainMaterialBoxLayout.visibility)
        assertEquals(View.VISIBLE, bind.notMainMaterialList.visibility)

        tap(bind.auxiliaryMaterialBoxLayout)
        assertEquals(View.VISIBLE, bind.noDataLayout.visibility)
        assertEquals(View.GONE, bind.notMainMaterialList.visibility)
    }

    @Test
    fun tapsOpenTheCostShareTheRatingAndTheOtherScreens() {
        val activity = open("1")
        val bind = activity.viewBind
        tap(bind.costDistributeLayout)
        val share = ShadowDialog.getLatestDialog()
        // The cost share dialog lists each trade with its amount, one trade per line.
        assertEquals("水电工  ¥32000.00\n泥瓦工  ¥54500.00", share.findViewById<TextView>(android.R.id.message)!!.text.toString())

        tap(bind.evaluatePointLayout)
        // The share dialog stays the latest dialog until the rating dialog is created, so the wait
        // compares by identity.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() !== share })
        assertEquals("★★★★☆\n施工认真，按时完工",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())

        tap(bind.seeNeedCollectLayout)
        // The remaining taps are read from the started-activity queue in order, each with the id
        // extra the next screen needs.
        val gather = shadowOf(activity).nextStartedActivity
        assertEquals(DemandGatherActivity::class.java.name, gather.component!!.className)
        assertEquals("3001", gather.getStringExtra("grabOrderItemId"))

        tap(bind.artisanInfoLayout)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(WorkerHomeActivity::class.java.name, home.component!!.className)
        assertEquals("2001", home.getStringExtra("artisanId"))
    }

    @Test
    fun aFailedLoadShowsTheFailedViewAndARetryLoads() {
        // The block passed to retryAfterAFailedLoad opens order 1, and the screen returned must
        // show the loaded construction price.
        val activity = backend.retryAfterAFailedLoad { open("1") }
        assertEquals("¥45000.00", activity.viewBind.constructionPrice.text.toString())
    }
}
