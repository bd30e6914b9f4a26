/*
 * Robolectric tests that put InspectionReportAdapter on a started screen's list and check its rows
 * through the generated bindings. show replaces the list with one built from the given items. row
 * binds a laid-out row as the main item layout. details reads each line inside reMoreInfo as its
 * title, its text and whether its pictures show. Tapping a row's layoutRoot opens or closes its
 * detail panel for the states that allow it.
 */
package com.app.djartisan.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemAppHispaceDetailsErrorBinding
import com.app.djartisan.databinding.ItemApphispacedetailsBinding
import com.app.djartisan.databinding.ItemApphispacedetailsTextBinding
import com.app.djartisan.databinding.ItemApphispacedetailsTextInputBinding
import com.app.djartisan.testing.layOut
import com.app.djartisan.testing.row
import com.app.djartisan.testing.showList
import com.app.djartisan.testing.startScreen
import com.app.djartisan.testing.tap
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.houseinspectionapp.AppInspectionReportItem
import com.soltatro.framework.network.bean.houseinspectionapp.IspLocation
import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InspectionReportAdapterTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so every test gets its own screen.
     */
    private val screen = startScreen()
    private lateinit var list: RecyclerView

    private fun show(vararg items: AppInspectionReportItem) {
        list = showList(screen, InspectionReportAdapter(screen).apply { setData(items.toList()) })
    }

    /**
     * The inner two-argument call resolves to the imported testing helper rather than to this
     * method, so there is no recursion.
     */
    private fun row(position: Int) = ItemApphispacedetailsBinding.bind(row(layOut(list), position))

    /** The detail lines of an open row: title, text and whether pictures show. */
    private fun details(position: Int): List<List<Any>> {
        val more = row(position).reMoreInfo
        return (0 until more.childCount).map {
            val line = ItemAppHispaceDetailsErrorBinding.bind(more.getChildAt(it))
            listOf(line.tvTitle.text.toString(), line.tvContent.text.toString(), line.reDataPhoto.visibility == View.VISIBLE)
        }
    }

    private fun location(name: String, chosen: Int) = IspLocation(name, chosen)

    /**
     * Only the images, the locations and the type are set; the other four constructor arguments
     * stay null.
     */
    private fun group(type: Int, vararg locations: IspLocation, images: MutableList<FileBean>? = null) =
        LocationGroupItem(images, null, locations.toMutableList(), type, null, null, null)

    @Test
    fun aFailedItemOpensOnItsReasonLocationsSuggestionAndStandardAndClosesAgain() {
        show(AppInspectionReportItem(
            name = "墙面空鼓", itemState = 5, locationGroupType = 1,
            unqualifiedReason = "敲击有空响", suggestion = "铲除后重新批荡", referenceStandard = listOf("A", "B"),
            ispLocationGroupList = listOf(
                group(1, location("东墙", 1), location("西墙", 0), location("南墙", 1), images = mutableListOf(FileBean("k", "http://127.0.0.1/k"))),
                group(1, location("顶面", 0)),
                group(0, location("地面", 1), location("踢脚线", 0)))))
        // itemState 5 reads 不合格 in c_ff344e, and the row starts closed.
        assertEquals("不合格", row(0).tvState.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.c_ff344e), row(0).tvState.currentTextColor)
        assertEquals(View.GONE, row(0).layoutMoreInfo.visibility)

        tap(row(0).layoutRoot)
        assertEquals(View.VISIBLE, row(0).layoutMoreInfo.visibility)
        // Expected trace: the first group keeps only locations chosen 1, giving 东墙/南墙 along with
        // its picture. The second group, with nothing chosen, adds no line. The type 0 group adds
        // an untitled line, 地面. The two standards are joined by a newline.
        assertEquals(listOf(
            listOf("不合格原因：", "敲击有空响", false),
            listOf("位置：", "东墙/南墙", true),
            listOf("", "地面", false),
            listOf("整改建议：", "铲除后重新批荡", false),
            listOf("验房参考标准：", "A\nB", false)), details(0))

        tap(row(0).layoutRoot)
        assertEquals(View.GONE, row(0).layoutMoreInfo.visibility)
        assertEquals(View.VISIBLE, row(0).lineBottom.visibility)
    }

    @Test
    fun aPassedItemOpensOnItsStandardOnlyAndOneWithoutStandardStaysClosed() {
        // The passed item carries an unqualifiedReason, yet once opened it shows only its
        // standard. The second item has no standard.
        show(AppInspectionReportItem(name = "地面平整度", itemState = 4, referenceStandard = listOf("误差不大于3毫米"), unqualifiedReason = "不显示"),
            AppInspectionReportItem(name = "门窗", itemState = 4))
        assertEquals("合格", row(0).tvState.text.toString())
        // A passed item without a standard has its arrow INVISIBLE, and tapping it leaves the
        // panel closed.
        assertEquals(View.INVISIBLE, row(1).imgArrow.visibility)

        tap(row(0).layoutRoot)
        assertEquals(listOf(listOf("验房参考标准：", "误差不大于3毫米", false)), details(0))
        tap(row(1).layoutRoot)
        assertEquals(View.GONE, row(1).layoutMoreInfo.visibility)
    }

    @Test
    fun otherStatesNeverOpenAndTextRowsShowTheirContent() {
        // itemState 2 reads 未安装 in c_black_767676, with the arrow and state icon gone, and it
        // never opens. The itemType 3 and 2 rows use other layouts and are bound from the list
        // children directly.
        show(AppInspectionReportItem(name = "地暖", itemState = 2, referenceStandard = listOf("A")),
            AppInspectionReportItem(itemType = 3, name = "房屋朝向", txtContent = "南北通透"),
            AppInspectionReportItem(itemType = 2, name = "层高", txtContent = "2.8", unitName = "m"))
        assertEquals("未安装", row(0).tvState.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.c_black_767676), row(0).tvState.currentTextColor)
        assertEquals(View.GONE, row(0).imgArrow.visibility)
        assertEquals(View.GONE, row(0).iconState.visibility)
        tap(row(0).layoutRoot)
        assertEquals(View.GONE, row(0).layoutMoreInfo.visibility)

        val text = ItemApphispacedetailsTextBinding.bind(list.getChildAt(1))
        assertEquals(listOf("房屋朝向：", "南北通透"), listOf(text.tvHouseModuleInfo.text.toString(), text.tvContentModuleInfo.text.toString()))
        val withUnit = ItemApphispacedetailsTextInputBinding.bind(list.getChildAt(2))
        // 2.8 with unitName m shows as 2.8m, and this title has no colon, unlike the itemType 3
        // row's title.
        assertEquals(listOf("层高", "2.8m"), listOf(withUnit.tvHouseModuleInfo.text.toString(), withUnit.tvContentModuleInfo.text.toString()))
    }
}
