/*
 * Checks ArtisanSelectAdapter's single-choice list under Robolectric. Three UserBeans are shown in
 * a list on the screen from startScreen, and the third carries unmet reasons. Tests tap the rows
 * and check what getSelected returns, the hasSelect flag left on a bean that is no longer chosen,
 * and how often the change callback runs. They also check the dimmed alpha of the unfit row and
 * the dialog that lists its reasons.
 */
package com.app.djartisan.ui.stewardcall.adapter

import android.view.View
import android.widget.TextView
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemSelectArtisanBinding
import com.app.djartisan.testing.startScreen
import com.app.djartisan.testing.row
import com.app.djartisan.testing.showList
import com.app.djartisan.testing.tap
import com.soltatro.framework.network.bean.user.UserBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ArtisanSelectAdapterTest {

    private val first = UserBean(realName = "王师傅", mobile = "13800000001")
    private val second = UserBean(nickname = "小李", mobile = "13800000002", priorityType = 2)
    private val unfit = UserBean(realName = "赵师傅", mobile = "13800000003", reasonList = listOf("未实名认证", "无保险"))
    /**
     * Counts calls of the adapter's change callback. The first test taps rows 0, 1 and then the
     * unfit row 2, and expects 2, so a tap on an unfit row must not fire the callback.
     */
    private var changes = 0
    private val activity = startScreen()
    private val adapter = ArtisanSelectAdapter(activity) { changes++ }
    /**
     * JUnit builds a new test instance for each test method, so these fields, and any selection
     * made on them, start afresh in every test.
     */
    private val list = showList(activity, adapter.apply { setData(listOf(first, second, unfit)) })

    private fun row(position: Int) = list.row<ItemSelectArtisanBinding>(position)

    @Test
    fun oneArtisanIsSelectedAtATimeAndOneWithUnmetReasonsNever() {
        // The second bean has no realName, so its row shows the nickname with the mobile in
        // brackets.
        assertEquals("小李(13800000002)", row(1).artisanName.text.toString())
        assertEquals(1f, row(0).artisanLayout.alpha)
        assertEquals(0.4f, row(2).artisanLayout.alpha)
        assertEquals(View.VISIBLE, row(2).notSatisfiedReasonLayout.visibility)
        tap(row(0).artisanLayout)
        assertSame(first, adapter.getSelected())
        tap(row(1).artisanLayout)
        assertSame(second, adapter.getSelected())
        assertEquals(0, first.hasSelect)
        tap(row(2).artisanLayout)
        assertSame(second, adapter.getSelected())
        assertEquals(2, changes)
        // A second tap on the chosen one leaves none chosen.
        tap(row(1).artisanLayout)
        assertNull(adapter.getSelected())
    }

    @Test
    fun theUnmetReasonsOpenInADialog() {
        tap(row(2).notSatisfiedReasonLayout)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("未实名认证\n无保险", dialog.findViewById<TextView>(R.id.reasons)!!.text.toString())
    }
}
