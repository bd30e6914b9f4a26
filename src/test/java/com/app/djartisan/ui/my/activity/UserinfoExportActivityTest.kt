/*
 * Checks the screen that shows a craftsman's profile for viewing and export. It loads from the
 * Backend rule for the user id in its session collection, and without signIn the records are user
 * 1's, as the export check shows. open() starts the screen and waits until its state layout leaves
 * LOADING. signIn changes the session user so the next load returns another record, which lets
 * tests switch data between reloads.
 */
package com.app.djartisan.ui.my.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.tap
import com.app.djartisan.ui.innet.activity.CertificationStateActivity
import com.drake.statelayout.Status
import com.google.gson.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserinfoExportActivityTest {

    @get:Rule
    val backend = Backend()

    /**
     * Writes the user id into the server's session record; it only affects later requests, so
     * tests call it before open() or before a refresh or resume.
     */
    private fun signIn(userId: String) {
        backend.server.collection("session").addProperty("userId", userId)
    }

    private fun open(): ActivityController<UserinfoExportActivity> {
        val controller = Robolectric.buildActivity(UserinfoExportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserinfoExportActivity::class.java)).setup()
        // The wait ends on any status other than LOADING, so both the content tests and the error
        // tests can use open().
        assertTrue(idleUntil { controller.get().viewBind.state.status != Status.LOADING })
        return controller
    }

    /**
     * Export asks for confirmation first; the positive button of the latest dialog is clicked, so
     * no other dialog may open between the tap and the click.
     */
    private fun confirmExport(activity: UserinfoExportActivity) {
        tap(activity.viewBind.btExport)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The row's second child is the mark the tests check: visible when the row leads to another
     * screen, gone when it has nothing to open.
     */
    private fun mark(row: View) = (row as android.view.ViewGroup).getChildAt(1).visibility

    @Test
    fun showsTheInfoOpensTheContactAndCertificationAndExports() {
        val activity = open().get()
        val bind = activity.viewBind
        assertEquals(Status.CONTENT, bind.state.status)
        assertEquals(View.VISIBLE, bind.root.visibility)
        assertEquals("个人信息浏览与导出", activity.titleBind.title.text.toString())
        assertEquals("张师傅", bind.tvNickname.text.toString())
        assertEquals("13800000001", bind.ivPhone.text.toString())
        assertEquals(View.VISIBLE, mark(bind.llEmergencyContact))
        assertEquals(View.VISIBLE, mark(bind.llCertification))
        assertEquals("3年", bind.tvRecord.text.toString())
        // With a contact and a certification present, these text fields stay empty and the marks
        // show instead.
        assertEquals("", bind.tvContacts.text.toString())
        assertEquals("", bind.tvAuth.text.toString())

        tap(bind.llEmergencyContact)
        val contactIntent = shadowOf(activity).nextStartedActivity
        assertEquals(CheckEmergencyContactActivity::class.java.name, contactIntent.component!!.className)
        val contact = Robolectric.buildActivity(CheckEmergencyContactActivity::class.java, contactIntent).setup().get()
        // The contact screen's looper is idled after setup so its data is bound before the root's
        // two text children are read.
        shadowOf(Looper.getMainLooper()).idle()
        val contactRoot = contact.viewBind.root as android.view.ViewGroup
        assertEquals("李梅", (contactRoot.getChildAt(0) as TextView).text.toString())
        assertEquals("13900000002", (contactRoot.getChildAt(1) as TextView).text.toString())

        tap(bind.llCertification)
        assertEquals(CertificationStateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        confirmExport(activity)
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity can still
        // take it next.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val successIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ExportSuccessActivity::class.java.name, successIntent.component!!.className)
        // The server records the export under key 1 with the signed-in user id, and the success
        // screen shows the phone number.
        assertEquals("1", backend.server.collection("artisanInfoExports").getAsJsonObject("1").get("userId").asString)
        val success = Robolectric.buildActivity(ExportSuccessActivity::class.java, successIntent).setup().get()
        assertEquals("13800000001", success.viewBind.tvMessage.text.toString())
        success.viewBind.btClose.performClick()
        assertTrue(success.isFinishing)
    }

    @Test
    fun withoutContactOrCertificationShowsTheBlanksAndOpensNothing() {
        signIn("2")
        val activity = open().get()
        val bind = activity.viewBind
        assertEquals("王师傅", bind.tvNickname.text.toString())
        assertEquals(View.GONE, mark(bind.llEmergencyContact))
        assertEquals(View.GONE, mark(bind.llCertification))
        assertEquals("未填写", bind.tvRecord.text.toString())
        assertEquals("未填写", bind.tvContacts.text.toString())
        assertEquals("未提交", bind.tvAuth.text.toString())
        tap(bind.llEmergencyContact)
        tap(bind.llCertification)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anEmptyAnswerShowsTheErrorState() {
        // Storing null as user 1's export info makes the load return an empty answer, which the
        // screen shows as an error with its content child hidden.
        backend.server.collection("exportArtisanInfo").add("1", JsonNull.INSTANCE)
        val state = open().get().viewBind.state
        assertEquals(Status.ERROR, state.status)
        assertEquals(View.GONE, state.getChildAt(0).visibility)
    }

    @Test
    fun aFailedLoadShowsTheErrorStateAndItsRefreshReloads() {
        // User 404 makes the load fail, and the error state shows the server's message; signing in
        // as 1 and calling refresh then loads the content.
        signIn("404")
        val activity = open().get()
        val state = activity.viewBind.state
        assertEquals(Status.ERROR, state.status)
        assertTrue(textsOf(state).contains("记录不存在"))
        signIn("1")
        state.refresh()
        assertTrue(idleUntil { state.status == Status.CONTENT })
        assertEquals("张师傅", activity.viewBind.tvNickname.text.toString())
    }

    @Test
    fun comingBackToTheScreenReloads() {
        val controller = open()
        signIn("2")
        // Pausing and resuming reloads, so the change of user made before it shows up in the
        // nickname.
        controller.pause().resume()
        assertTrue(idleUntil { controller.get().viewBind.tvNickname.text.toString() == "王师傅" })
    }

    @Test
    fun aFailedExportShowsAToast() {
        val activity = open().get()
        // Stopping the server before confirming makes the export request fail.
        backend.server.stop()
        confirmExport(activity)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Collects the text of every TextView below a view, depth first, so the error message is found
     * wherever the state layout places it.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
