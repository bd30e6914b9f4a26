package com.app.djartisan.ui.otherartisan2.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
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
class WorkPreActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(workAcceptItemId: String): WorkPreActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkPreActivity::class.java)
            .putExtra("acceptTitle", "节点验收")
            .putExtra("workAcceptItemId", workAcceptItemId)
        val activity = Robolectric.buildActivity(WorkPreActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { activity.loadBind.root.visibility != View.VISIBLE })
        return activity
    }

    @Test
    fun showsTheNodeItsStandardsAndItsDrawing() {
        val activity = open("1")
        val bind = activity.viewBind
        assertEquals(View.VISIBLE, bind.root.visibility)
        assertEquals("节点验收", activity.titleBind.title.text.toString())
        assertEquals("水电验收", bind.acceptName.text.toString())
        assertEquals(View.VISIBLE, bind.standardLayout.visibility)
        assertEquals(2, bind.standardList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, bind.deliverLayout.visibility)
        assertEquals(2, bind.deliverImgList.adapter!!.itemCount)
        assertEquals(4, (bind.deliverImgList.layoutManager as GridLayoutManager).spanCount)
        assertEquals("按图纸施工，管线横平竖直", bind.deliverRemark.text.toString())
    }

    @Test
    fun hidesTheStandardsAndDeliveryBlocksWhenThereAreNone() {
        val bind = open("2").viewBind
        assertEquals("防水验收", bind.acceptName.text.toString())
        assertEquals(View.GONE, bind.standardLayout.visibility)
        assertEquals(View.GONE, bind.deliverLayout.visibility)
    }

    @Test
    fun anUnknownIdShowsTheFailedView() {
        val activity = open("404")
        assertEquals(View.VISIBLE, activity.loadFailBind.root.visibility)
        assertEquals(View.GONE, activity.viewBind.root.visibility)
        assertEquals("记录不存在", activity.loadFailBind.failMsg.text.toString())
    }

    @Test
    fun aRetryFromTheFailedViewReloads() {
        server.stop()
        val activity = open("1")
        assertEquals(View.VISIBLE, activity.loadFailBind.root.visibility)
        server = startBackend()
        activity.loadFailBind.root.performClick()
        assertTrue(idleUntil { activity.viewBind.root.visibility == View.VISIBLE })
        assertEquals("水电验收", activity.viewBind.acceptName.text.toString())
    }
}
