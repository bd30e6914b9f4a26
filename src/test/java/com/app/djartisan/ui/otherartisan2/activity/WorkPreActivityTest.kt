/*
 * Drives WorkPreActivity under Robolectric with the Backend rule in place, opening it with an
 * acceptTitle and a workAcceptItemId. Item "1" fills the title bar, the node name, two standards,
 * the drawings and the remark. Item "2" hides the standards and delivery blocks. A reload through
 * the retry path still shows item "1".
 */
package com.app.djartisan.ui.otherartisan2.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.open
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkPreActivityTest {

    @get:Rule
    val backend = Backend()

    /**
     * The title bar shows the acceptTitle extra, and the item id decides which node is loaded: "1"
     * gives 水电验收 and "2" gives 防水验收.
     */
    private fun open(workAcceptItemId: String) = open<WorkPreActivity>("acceptTitle" to "节点验收", "workAcceptItemId" to workAcceptItemId)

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
        // The drawings are laid out four to a row, so the two images of item "1" take half of one
        // row.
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
    fun aRetryFromTheFailedViewReloads() {
        val activity = backend.retryAfterAFailedLoad { open("1") }
        assertEquals("水电验收", activity.viewBind.acceptName.text.toString())
    }
}
