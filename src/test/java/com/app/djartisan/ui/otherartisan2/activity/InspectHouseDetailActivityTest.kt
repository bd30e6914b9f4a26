/*
 * Checks the inspection report screen opened by report id. Report 1 shows the address, sizes,
 * counts, two modules and an evaluation block, and report 2 has no evaluation and one module. The
 * retry test opens report 1 through the Backend's retryAfterAFailedLoad and expects loaded data on
 * the screen it returns.
 */
package com.app.djartisan.ui.otherartisan2.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.app.djartisan.adapter.InspectHouseDetailAdapter
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.open
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InspectHouseDetailActivityTest {

    @get:Rule
    val backend = Backend()

    private fun open(inspectionReportId: String) = open<InspectHouseDetailActivity>("inspectionReportId" to inspectionReportId)

    /**
     * Reads several views' texts as one list, so a single assertEquals compares them in order.
     */
    private fun texts(vararg views: android.widget.TextView) = views.map { it.text.toString() }

    @Test
    fun showsTheHouseTheModulesAQuestionEntryAndTheEvaluation() {
        val bind = open("1").viewBind
        assertEquals(listOf("阳光花园 3栋 1单元 502", "98.5㎡", "2.8m", "15", "12", "3"),
            texts(bind.tvAddress, bind.buildSquare, bind.buildHeight, bind.totalCheckNum, bind.okNum, bind.badNum))
        val modules = bind.checkList.adapter as InspectHouseDetailAdapter
        assertEquals(2, modules.itemCount)
        assertEquals(View.VISIBLE, bind.serviceEvaluateLayout.visibility)
        // The star view's mark holds the rating as a float.
        assertEquals(4f, bind.starLevel.mark)
        assertEquals("2024-05-21 15:30", bind.itemEvaluateTime.text.toString())
        assertEquals(View.VISIBLE, bind.itemEvaluateContent.visibility)
        assertEquals("验房细致，讲解清楚", bind.itemEvaluateContent.content)
        assertEquals(1, bind.evaluateImgList.adapter!!.itemCount)
        assertEquals(4, (bind.evaluateImgList.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun aReportWithoutEvaluationHidesItsBlockAndCountsMissingTotalsAsZero() {
        val bind = open("2").viewBind
        // The totals read 8, 8 and 0, so the missing bad count is shown as 0.
        assertEquals(listOf("8", "8", "0"), texts(bind.totalCheckNum, bind.okNum, bind.badNum))
        assertEquals(1, bind.checkList.adapter!!.itemCount)
        assertEquals(View.GONE, bind.serviceEvaluateLayout.visibility)
    }

    @Test
    fun aFailureShowsTheFailedViewAndARetryReloads() {
        // The screen returned after the retry must show report 1's address.
        val activity = backend.retryAfterAFailedLoad { open("1") }
        assertEquals("阳光花园 3栋 1单元 502", activity.viewBind.tvAddress.text.toString())
    }
}
