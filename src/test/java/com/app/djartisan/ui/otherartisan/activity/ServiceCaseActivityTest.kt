/*
 * Checks the service case screen opened by case id. Case 1 has full data, case 2 lacks fees and
 * house details and has dynamics switched off, and 404 is unknown. Header fields are read right
 * after open, while the scene and dynamics sections show later, so the tests wait for them. Taps
 * are checked by taking the started intents from the queue one at a time.
 */
package com.app.djartisan.ui.otherartisan.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.open
import com.app.djartisan.testing.tap
import com.app.djartisan.ui.finishphoto.activity.ShowCompPhotosDetailsActivity
import com.app.djartisan.ui.finishphoto.activity.ShowCompPhotosListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ServiceCaseActivityTest {

    @get:Rule
    val backend = Backend()

    private fun open(id: String) = open<ServiceCaseActivity>("id" to id)

    @Test
    fun showsTheCaseItsScenesAndItsDynamics() {
        val activity = open("1")
        val bind = activity.viewBind
        assertEquals("水电工服务案例", activity.titleBind.title.text.toString())
        assertEquals("李建国", bind.artisanName.text.toString())
        assertEquals(View.GONE, bind.houseHoldSplit.visibility)
        assertEquals("3室2厅", bind.household.text.toString())
        assertEquals("98㎡", bind.square.text.toString())
        assertEquals("120人浏览", bind.browse.text.toString())
        assertEquals("12800.00", bind.stewardPrice.text.toString())
        assertEquals("45600.00", bind.totalPrice.text.toString())

        // These sections become visible only after the header is shown, so the test waits for
        // both.
        assertTrue(idleUntil { bind.sceneCaseLayout.visibility == View.VISIBLE && bind.serviceDynamicsLayout.visibility == View.VISIBLE })
        // the first scene case's photos, four to a row
        assertEquals(5, bind.sceneList.adapter!!.itemCount)
        assertEquals(4, (bind.sceneList.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.VISIBLE, bind.sceneMoreTv.visibility)
        // every container's dynamics in one list
        assertEquals(3, bind.serviceDynamicsList.adapter!!.itemCount)

        tap(bind.sceneCaseTitleLayout)
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(ShowCompPhotosListActivity::class.java.name, list.component!!.className)
        // The photo list screen receives the ids 101 and 102 joined by a comma.
        assertEquals("101,102", list.getStringExtra("workBillIds"))
        tap(bind.sceneCoverView)
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(ShowCompPhotosDetailsActivity::class.java.name, details.component!!.className)
        // The cover opens the details of the single photo record 501.
        assertEquals("501", details.getStringExtra("id"))
        tap(bind.artisanInfoLayout)
        assertEquals("2001", shadowOf(activity).nextStartedActivity.getStringExtra("artisanId"))
    }

    @Test
    fun aCaseWithOneSceneNoFeesAndDynamicsSwitchedOff() {
        val activity = open("2")
        val bind = activity.viewBind
        assertEquals("王师傅", bind.artisanName.text.toString())
        // Missing fees show a dash.
        assertEquals("-", bind.stewardPrice.text.toString())
        assertEquals("-", bind.totalPrice.text.toString())
        assertEquals(View.GONE, bind.householdLayout.visibility)
        assertEquals(View.GONE, bind.squareSplit.visibility)
        assertEquals(View.GONE, bind.browseLayout.visibility)

        assertTrue(idleUntil { bind.sceneCaseLayout.visibility == View.VISIBLE })
        assertEquals(View.GONE, bind.sceneMoreTv.visibility)
        tap(bind.sceneCaseTitleLayout)
        // With one scene the more label stays hidden and tapping the title starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        // The predicate is never true, so idleUntil waits out its full limit of 500, which gives a
        // dynamics load time to show the section if it were going to.
        idleUntil(500) { false }
        assertEquals(View.GONE, bind.serviceDynamicsLayout.visibility)
    }

    @Test
    fun shareHandsTheCaseTextAndPictureToTheShareSheet() {
        val activity = open("1")
        tap(activity.titleBind.menu01)
        val chooser = shadowOf(activity).nextStartedActivity
        // Sharing wraps an ACTION_SEND intent in a chooser; the text joins the title, artisan,
        // address and case number with spaces.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("水电工服务案例 李建国 杭州市西湖区文三路100号 案例编号 1", send.getStringExtra(Intent.EXTRA_TEXT))
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The picture is shared through the app's FileProvider; its last path segment names a file
        // in the cache dir's share folder, and decoding it shows that a real image was written.
        assertEquals("com.app.djartisan.fileprovider", uri.authority)
        val picture = BitmapFactory.decodeFile(File(activity.cacheDir, "share/" + uri.lastPathSegment).path)
        assertTrue(picture.width > 0 && picture.height > 0)
    }

    @Test
    fun anUnknownCaseShowsTheFailedView() {
        // An unknown id shows the failure view with the server's message.
        val activity = open("404")
        assertEquals(View.VISIBLE, activity.loadFailBind.root.visibility)
        assertEquals("记录不存在", activity.loadFailBind.failMsg.text.toString())
    }
}
