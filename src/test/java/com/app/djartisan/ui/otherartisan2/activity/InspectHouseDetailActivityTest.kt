package com.app.djartisan.ui.otherartisan2.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.app.djartisan.adapter.InspectHouseDetailAdapter
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class InspectHouseDetailActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(inspectionReportId: String): InspectHouseDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InspectHouseDetailActivity::class.java)
            .putExtra("inspectionReportId", inspectionReportId)
        val activity = Robolectric.buildActivity(InspectHouseDetailActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { activity.loadBind.root.visibility != View.VISIBLE })
        return activity
    }

    private fun texts(vararg views: android.widget.TextView) = views.map { it.text.toString() }

    @Test
    fun showsTheHouseTheModulesAQuestionEntryAndTheEvaluation() {
        val bind = open("1").viewBind
        assertEquals(listOf("阳光花园 3栋 1单元 502", "98.5㎡", "2.8m", "15", "12", "3"),
            texts(bind.tvAddress, bind.buildSquare, bind.buildHeight, bind.totalCheckNum, bind.okNum, bind.badNum))
        val modules = bind.checkList.adapter as InspectHouseDetailAdapter
        assertEquals(2, modules.itemCount)
        assertEquals(View.VISIBLE, bind.serviceEvaluateLayout.visibility)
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
        assertEquals(listOf("8", "8", "0"), texts(bind.totalCheckNum, bind.okNum, bind.badNum))
        assertEquals(1, bind.checkList.adapter!!.itemCount)
        assertEquals(View.GONE, bind.serviceEvaluateLayout.visibility)
    }

    @Test
    fun aFailureShowsTheFailedViewAndARetryReloads() {
        server.stop()
        val activity = open("1")
        assertEquals(View.VISIBLE, activity.loadFailBind.root.visibility)
        server = startBackend()
        activity.loadFailBind.root.performClick()
        assertTrue(idleUntil { activity.viewBind.root.visibility == View.VISIBLE })
        assertEquals("阳光花园 3栋 1单元 502", activity.viewBind.tvAddress.text.toString())
    }
}
