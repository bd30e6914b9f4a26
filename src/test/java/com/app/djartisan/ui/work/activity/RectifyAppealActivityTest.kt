/*
 * Covers RectifyAppealActivity under Robolectric against the Backend rule, opened with an
 * acceptDeliverId. The tests check the acceptance history rows and the reasons loaded for delivery
 * "1". They call makeAcceptData directly to see how it builds rows from a PlatformAcceptDetail,
 * and they follow the rule that enables the submit button. A submit must store the files and a
 * rectifyAppeal record, post on commitKey and open RectifyAppealDetailActivity, while a failed
 * submit leaves the screen open.
 */
package com.app.djartisan.ui.work.activity

import com.app.djartisan.databinding.ItemAppealReasonBinding
import com.app.djartisan.databinding.ItemRectifyMattersDetailBinding
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.addPicture
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.layOut
import com.app.djartisan.testing.open
import com.app.djartisan.testing.row
import com.app.djartisan.testing.tap
import com.soltatro.framework.mvi.FlowBus
import com.soltatro.framework.network.bean.workbill.AcceptItem
import com.soltatro.framework.network.bean.workbill.JobDrawing
import com.soltatro.framework.network.bean.workbill.PlatformAcceptDetail
import com.soltatro.framework.network.bean.workbill.WorkBillItem
import com.soltatro.framework.network.bean.workbill.WorkJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RectifyAppealActivityTest {

    @get:Rule
    val backend = Backend()

    private fun open(acceptDeliverId: String) = open<RectifyAppealActivity>("acceptDeliverId" to acceptDeliverId)

    @Test
    fun showsTheAcceptanceHistoryInOrderAndTheReasons() {
        val bind = open("1").viewBind
        assertEquals("水电验收", bind.tvInfo.text.toString())
        val titles = (0 until bind.acceptanceList.adapter!!.itemCount).map {
            bind.acceptanceList.row<ItemRectifyMattersDetailBinding>(it).title.text.toString()
        }
        // The history runs from the submitter (我) through the owner's and the foreman's verdicts
        // to a closing row, in the order the adapter holds them.
        assertEquals(listOf("我", "业主 (未通过)", "工长 (已通过)", "工长 (待验收)", "验收已完成"), titles)
        val first = bind.acceptanceList.row<ItemRectifyMattersDetailBinding>(0)
        assertEquals("水电已按图纸完工，请验收", first.msgText.text.toString())
        assertEquals(1, first.imageList.adapter!!.itemCount)
        assertEquals(3, bind.reasonList.adapter!!.itemCount)
    }

    @Test
    fun makeAcceptDataTakesTheDrawingOfTheJobTypeAndTheStatusRowOfTheRole() {
        val activity = open("1")
        val drawing = { remark: String -> JobDrawing(createdDate = "d", remark = remark) }
        val job = WorkJob(effectDrawing = JobDrawing(), planeDrawing = drawing("plane"), designDrawing = drawing("design"))
        // Job type 10 takes effectDrawing, and since that drawing is empty, the single row has no
        // images.
        val effect = activity.makeAcceptData(PlatformAcceptDetail(jobType = 10, workJob = job))
        assertEquals(listOf(10), effect.map { it.jobType })
        assertEquals(0, effect[0].images!!.size)
        // Type 6 takes the plane drawing and type 7 the design drawing, as the remark that becomes
        // msgText shows.
        assertEquals("plane", activity.makeAcceptData(PlatformAcceptDetail(jobType = 6, workJob = job))[0].msgText)
        assertEquals("design", activity.makeAcceptData(PlatformAcceptDetail(jobType = 7, workJob = job))[0].msgText)
        // approveState 2 with isReceipt 0 is a waiting item. With approveRole 2, makeAcceptData
        // adds a row of type -1 after the type 1 row, while approveRole 1 gives only the type 1
        // row.
        val waiting = PlatformAcceptDetail(acceptItem = AcceptItem(approveState = 2), workBillItem = WorkBillItem(isReceipt = 0), approveRole = 2)
        assertEquals(listOf(1, -1), activity.makeAcceptData(waiting).map { it.type })
        assertEquals(listOf(1), activity.makeAcceptData(waiting.copy(approveRole = 1)).map { it.type })
        // A null detail gives an empty list, not an exception.
        assertEquals(0, activity.makeAcceptData(null).size)
    }

    @Test
    fun theSubmitButtonNeedsAReasonOrTextAndAPicture() {
        val activity = open("1")
        val bind = activity.viewBind
        // Enabling needs a picture plus either a chosen reason or non-blank text. A tap while the
        // button is off still runs and shows a toast for what is lacking, the reason before the
        // picture.
        assertFalse(bind.commit.isEnabled)
        tap(bind.commit)
        assertEquals("请选择或输入申诉理由！", ShadowToast.getTextOfLatestToast())
        bind.etReason.setText("  ")
        assertFalse(bind.commit.isEnabled)
        bind.etReason.setText("位置按业主要求")
        assertFalse(bind.commit.isEnabled)
        tap(bind.commit)
        assertEquals("请上传申诉凭证", ShadowToast.getTextOfLatestToast())
        addPicture(activity, activity.viewBind.imageList)
        assertTrue(bind.commit.isEnabled)
        bind.etReason.setText("")
        assertFalse(bind.commit.isEnabled)
        bind.reasonList.row<ItemAppealReasonBinding>(1).root.performClick()
        assertTrue(bind.commit.isEnabled)
        // A second click on reason row 1 deselects it, so with no text left the button goes off
        // again.
        layOut(bind.reasonList).row<ItemAppealReasonBinding>(1).root.performClick()
        assertFalse(bind.commit.isEnabled)
    }

    @Test
    fun aSubmitUploadsThePicturesCreatesTheAppealAndOpensIt() {
        val activity = open("1")
        val bind = activity.viewBind
        var posted = false
        // Registering on commitKey before the submit lets the test see that the activity posts on
        // it.
        FlowBus.with(RectifyAppealActivity.commitKey).register(activity) { posted = true }
        addPicture(activity, activity.viewBind.imageList)
        bind.reasonList.row<ItemAppealReasonBinding>(1).root.performClick()
        bind.etReason.setText("位置按业主要求")
        tap(bind.commit)
        assertTrue(idleUntil { activity.isFinishing })
        val appeal = backend.server.collection("rectifyAppeal").getAsJsonObject("1")
        assertEquals("1", appeal.get("acceptDeliverId").asString)
        // Reason row 1 is stored as appealReasonId "2".
        assertEquals("2", appeal.get("appealReasonId").asString)
        assertEquals("位置按业主要求", appeal.get("appealContent").asString)
        // Each image of the appeal refers to an uploaded file by objectKey, and that key must be
        // present in the files collection.
        val key = appeal.getAsJsonArray("images")[0].asJsonObject.get("objectKey").asString
        assertTrue(backend.server.collection("files").has(key))
        assertTrue(posted)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(RectifyAppealDetailActivity::class.java.name, opened.component!!.className)
        // The detail screen opens with the new appeal's id, "1".
        assertEquals("1", opened.getStringExtra("workAcceptAppealId"))
    }

    @Test
    fun aFailedSubmitShowsWhyAndStays() {
        val activity = open("1")
        addPicture(activity, activity.viewBind.imageList)
        activity.viewBind.etReason.setText("位置按业主要求")
        // The server is stopped only after the form is filled, so only the submit fails. The test
        // then expects a toast, an activity that is not finishing, and no dialog left showing.
        backend.server.stop()
        tap(activity.viewBind.commit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertFalse(activity.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aFailedLoadShowsTheFailedViewAndARetryLoads() {
        val activity = backend.retryAfterAFailedLoad { open("1") }
        assertEquals("水电验收", activity.viewBind.tvInfo.text.toString())
    }
}
