/*
 * Tests BigStopWorkActivity, the stop-work plan list of one work bill, under Robolectric against
 * the Backend rule's stopWork collection. Bill "1" has a plan in force, which keeps the create
 * button off. Bill "2" starts empty, gets a plan through the create dialog, and the stored record
 * is read back. A plan put straight into the store is listed after an update_big_stop_work FlowBus
 * event. A failed load recovers on retry.
 */
package com.app.djartisan.ui.task.activity

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.app.djartisan.R
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.open
import com.app.djartisan.testing.tap
import com.google.gson.JsonObject
import com.soltatro.framework.mvi.FlowBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BigStopWorkActivityTest {

    @get:Rule
    val backend = Backend()

    private fun open(workBillId: String) = open<BigStopWorkActivity>("workBillId" to workBillId)

    private fun planCount(activity: BigStopWorkActivity) = activity.viewBind.dataList.adapter!!.itemCount

    @Test
    fun aPlanInForceIsListedAndDisablesCreate() {
        val bind = open("1").viewBind
        assertEquals(View.VISIBLE, bind.dataList.visibility)
        assertEquals(View.GONE, bind.noDataLayout.visibility)
        assertEquals(1, bind.dataList.adapter!!.itemCount)
        // A listed plan does not by itself disable create. The update test lists a plan with
        // status 3 and still expects the button on, so the state depends on the plan and not on
        // the count.
        assertFalse(bind.btnCreate.isEnabled)
    }

    @Test
    fun aCreatedPlanIsStoredAndTheListReloadsWithoutTheLoadingView() {
        val activity = open("2")
        val bind = activity.viewBind
        assertEquals(View.VISIBLE, bind.noDataLayout.visibility)
        assertEquals(View.GONE, bind.dataList.visibility)
        assertTrue(bind.btnCreate.isEnabled)

        tap(bind.btnCreate)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.start_date)!!.setText("2024-06-01")
        dialog.findViewById<EditText>(R.id.end_date)!!.setText("2024-06-03")
        dialog.findViewById<EditText>(R.id.reason)!!.setText("材料未到")
        dialog.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertTrue(idleUntil { bind.dataList.visibility == View.VISIBLE })
        // The reload after saving must not bring up the loading view.
        assertEquals(View.GONE, activity.loadBind.root.visibility)
        assertFalse(dialog.isShowing)
        // single finds the one stored record of bill "2", and fails if the dialog stored none or
        // more than one.
        val stored = backend.server.collection("stopWork").entrySet().map { it.value.asJsonObject }.single { it["workBillId"].asString == "2" }
        assertEquals("2024-06-01", stored["startDate"].asString)
        assertEquals("材料未到", stored["reason"].asString)
        assertEquals(1, planCount(activity))
        assertFalse(bind.btnCreate.isEnabled)
    }

    @Test
    fun anUpdateEventReloadsTheList() {
        val activity = open("2")
        val plan = JsonObject()
        plan.addProperty("workBillId", "2")
        // A plan with status 3 is listed but leaves create enabled, as the last assertion of this
        // test checks.
        plan.addProperty("status", 3)
        backend.server.collection("stopWork").add("9", plan)
        FlowBus.with("update_big_stop_work").post(activity.lifecycleScope, null)
        assertTrue(idleUntil { activity.viewBind.dataList.visibility == View.VISIBLE })
        assertEquals(1, planCount(activity))
        assertTrue(activity.viewBind.btnCreate.isEnabled)
    }

    @Test
    fun aFailureShowsTheFailedViewAndARetryReloads() {
        val activity = backend.retryAfterAFailedLoad { open("1") }
        assertEquals(1, planCount(activity))
    }
}
