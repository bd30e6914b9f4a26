/*
 * Robolectric tests of BrandMatchDialog, StoreMatchDialog and SameGroupReplaceDialog, run against
 * a Backend rule whose server keeps JSON collections. Each test opens a dialog through shown and
 * taps rows and buttons. It waits with idleUntil where a request is made, then checks the dialog's
 * visibility, the callbacks and toasts, and what the server stored under billMatchBrands or
 * billMatchGroups.
 */
package com.app.djartisan.billing.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.R
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.row
import com.app.djartisan.testing.startScreen
import com.app.djartisan.testing.tap
import com.app.djartisan.ui.billing431.activity.ChangeGoodsActivity
import com.soltatro.framework.network.bean.actuary.CostBrandBean
import com.soltatro.framework.network.bean.billing.BillGoodsBean
import com.soltatro.framework.network.bean.eshop.StoreInfoBean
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

/** Each dialog shown over a plain activity, as the screens outside this slice show them, and driven by taps. */
@RunWith(RobolectricTestRunner::class)
class BillMatchDialogsTest {

    @get:Rule
    val backend = Backend()
    private val activity = startScreen()

    /** Shows [show]'s dialog and answers it once laid out. */
    private fun shown(show: () -> Unit): Dialog {
        show()
        // The dialog is captured right after show. The main looper is then idled so its views are
        // laid out, and posted work runs, before any tap.
        val dialog = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Lists the brandId of each entry in brandList, taken from record 1 of the server's
     * billMatchBrands collection.
     */
    private fun storedBrandIds() = backend.server.collection("billMatchBrands").getAsJsonObject("1").getAsJsonArray("brandList")
        .map { it.asJsonObject.get("brandId").asString }

    private val brands = listOf(CostBrandBean("101", "晶石瓷砖"), CostBrandBean("103", "青禾瓷砖"))

    @Test
    fun chosenBrandsAreSentThenTheDialogClosesAndActs() {
        var acted = false
        // The freight layout shows by default. Tapping row 1 picks brand 103, which is the only id
        // then stored for record 1.
        val dialog = shown { BrandMatchDialog(activity, "1", brands) { acted = true }.show() }
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.freight_price_layout).visibility)
        tap(row(dialog.requireViewById(R.id.data_list), 1))
        tap(dialog.requireViewById(R.id.sheet_bottom_btn))
        assertTrue(idleUntil { acted })
        assertFalse(dialog.isShowing)
        assertEquals(listOf("103"), storedBrandIds())
    }

    @Test
    fun noBrandChosenKeepsThePlatformDefault() {
        var acted = false
        // hideFreight hides the freight layout. With no row tapped, the toast reads 已使用平台默认推荐 and
        // 101 ends up stored.
        val dialog = shown { BrandMatchDialog(activity, "1", brands, hideFreight = true) { acted = true }.show() }
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.freight_price_layout).visibility)
        tap(dialog.requireViewById(R.id.sheet_bottom_btn))
        assertEquals("已使用平台默认推荐", ShadowToast.getTextOfLatestToast())
        assertTrue(idleUntil { acted })
        assertEquals(listOf("101"), storedBrandIds())
    }

    @Test
    fun aFailedUpdateShowsTheMessageAndStaysOpen() {
        var acted = false
        // Id 404 has no record, so the update fails with 记录不存在; the dialog stays open and the
        // action never runs.
        val dialog = shown { BrandMatchDialog(activity, "404", brands) { acted = true }.show() }
        tap(row(dialog.requireViewById(R.id.data_list), 0))
        tap(dialog.requireViewById(R.id.sheet_bottom_btn))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "记录不存在" })
        assertTrue(dialog.isShowing)
        assertFalse(acted)
    }

    @Test
    fun aStoreThatServesOtherGroupsAsksThenChangesThemAll() {
        var changed = false
        val stores = listOf(StoreInfoBean("201", "城东建材店"), StoreInfoBean("202", "城西建材店"))
        // Tapping row 1, store 202, first opens an AlertDialog. Only after its 全部更换 button is
        // clicked does the change callback run and the dialog close. Groups 1 and 2 on the server
        // then both hold store 202.
        val dialog = shown { StoreMatchDialog(activity, "1", "1", stores, {}, { changed = true }).show() }
        tap(row(dialog.requireViewById(R.id.data_list), 1))
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("全部更换", confirm.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertFalse(changed)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { changed })
        assertFalse(dialog.isShowing)
        val groups = backend.server.collection("billMatchGroups")
        assertEquals("202", groups.getAsJsonObject("1").get("storeId").asString)
        assertEquals("202", groups.getAsJsonObject("2").get("storeId").asString)
    }

    @Test
    fun changeBrandHandsBackAndCloses() {
        var brandAsked = false
        // With no stores, tapping change_brand_layout runs the brand callback and closes the
        // dialog; both are checked without idling, so no request is involved.
        val dialog = shown { StoreMatchDialog(activity, "1", "1", emptyList(), { brandAsked = true }, {}).show() }
        tap(dialog.requireViewById(R.id.change_brand_layout))
        assertTrue(brandAsked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun continueOpensTheChangeScreenWithTheCurrentGoods() {
        val now = BillGoodsBean("釉面砖", "800×800", 12800)
        val others = listOf(BillGoodsBean("踢脚线", "1200×100", 2500), BillGoodsBean("美缝剂", "1kg", 3900))
        // The current goods fill now_list with one row, and the two others fill data_list.
        val dialog = shown { SameGroupReplaceDialog(activity, now, others).show() }
        assertEquals(1, dialog.requireViewById<RecyclerView>(R.id.now_list).adapter!!.itemCount)
        assertEquals(2, dialog.requireViewById<RecyclerView>(R.id.data_list).adapter!!.itemCount)
        tap(dialog.requireViewById(R.id.btn_continue))
        // nextStartedActivity returns the Intent the dialog started from the activity's shadow
        // without launching the screen; the Intent carries the current goods as its serializable
        // goods extra.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChangeGoodsActivity::class.java.name, started.component!!.className)
        assertEquals(now, started.getSerializableExtra("goods"))
        assertFalse(dialog.isShowing)
    }
}
