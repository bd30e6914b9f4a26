/*
 * Drives the house inspection flow against the Backend test rule. A parent screen lists spaces,
 * and tapping one starts a space screen whose choice and text-input fragments are answered and
 * then saved to the backend's collections. The helpers run in order: openParent waits for the
 * space list to fill, openSpace taps a row and launches the intent the parent queued, and
 * answerTheFailingWall and nextAndType fill the fragments. Screens share state through
 * ModuleCache, keyed by the inspection id "1", and through the intents the parent starts, so tests
 * check both.
 */
package com.app.djartisan.ui.houseinspection.activity

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemCheckSpaceBinding
import com.app.djartisan.databinding.ItemChoiceMinChildBinding
import com.app.djartisan.databinding.ItemChoiceMinChildCheckboxBinding
import com.app.djartisan.databinding.ItemChoiceMutableBinding
import com.app.djartisan.databinding.ItemChoiceSingleBinding
import com.app.djartisan.databinding.ItemChoiceSingleItemBinding
import com.app.djartisan.databinding.ItemHouseInspectionAddSpaceBinding
import com.app.djartisan.houseinspection.choose.SpaceItemChooseFragment
import com.app.djartisan.inspection.adapter.SelectOptionAdapter
import com.app.djartisan.inspection.cache.ModuleCache
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.addPicture
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.layOut
import com.app.djartisan.testing.open
import com.app.djartisan.testing.row
import com.app.djartisan.testing.showList
import com.app.djartisan.testing.startScreen
import com.app.djartisan.testing.tap
import com.app.djartisan.ui.houseinspection.fragment.SpaceItemInputFragment
import com.soltatro.framework.dialog.LoadingDialog
import com.soltatro.framework.network.bean.houseinspection.SelectOptionBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HouseInspectionTest {

    /**
     * The rule's server holds the collections the tests read back (inspectionModules, moduleItems,
     * files); backend.server.stop() makes the next request fail and backend.start() restores it.
     */
    @get:Rule
    val backend = Backend()

    @After
    fun tearDown() {
        // LoadingDialog is dismissed through the class rather than an instance, so closing it
        // after each test keeps a dialog left open by one test from being seen by ShadowDialog in
        // the next.
        LoadingDialog.dismiss()
    }

    /** Runs the main looper for a while: frames and posted work. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Opens the parent screen for inspection "1" and waits until the space list has rows; the
     * assertTrue fails the test if it stays empty, and settle lets layout run so rows can be bound
     * with row().
     */
    private fun openParent(): HouseInspectionActivity {
        val parent = open<HouseInspectionActivity>("ispId" to "1")
        assertTrue(idleUntil { parent.viewBind.spaceList.adapter!!.itemCount > 0 })
        settle()
        return parent
    }

    /** Taps a space of the parent and starts the space screen that it asks for, as the app would. */
    private fun openSpace(parent: HouseInspectionActivity, position: Int): Pair<HISpaceActivity, Intent> {
        // The operation label of a space row starts the space screen. nextStartedActivity removes
        // the intent from the parent's queue, so later checks of that queue see only newer starts.
        tap(ItemCheckSpaceBinding.bind(row(parent.viewBind.spaceList, position)).tvOperationName)
        val intent = shadowOf(parent).nextStartedActivity
        // The intent is returned as well, so a test can launch the same space again and read back
        // what was saved.
        return launchSpace(intent) to intent
    }

    /**
     * Builds the space screen from any intent, taken from the parent or kept from an earlier
     * launch, and waits for okLayout to show before the test reads the module list.
     */
    private fun launchSpace(intent: Intent): HISpaceActivity {
        val space = Robolectric.buildActivity(HISpaceActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { space.viewBind.okLayout.visibility == View.VISIBLE })
        settle()
        return space
    }

    /**
     * Finds the one fragment of type F on the space screen; single() throws on none or on more
     * than one, so the test fails loudly if the fragment setup changes.
     */
    private inline fun <reified F> HISpaceActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The rows of the choice screen's question [question]: its options, reasons or location groups. */
    private fun SpaceItemChooseFragment.answers(question: Int): RecyclerView {
        // Question 0 is bound as a single-choice row and the others as multi-choice rows; after
        // the failing option, index 1 holds the reasons and index 2 the location groups, as the
        // row counts in the failing-option test show.
        val row = row(binding.reModuleItem, question)
        return if (question == 0) ItemChoiceSingleBinding.bind(row).reSingleItem else ItemChoiceMutableBinding.bind(row).reMutableItem
    }

    /**
     * A location group row under question 2, carrying its checkbox list and its picture list.
     */
    private fun SpaceItemChooseFragment.locationGroup(position: Int) = ItemChoiceMinChildBinding.bind(row(answers(2), position))

    /** Chooses the failing option, the first reason, the first location of the first group and a picture for it. */
    private fun answerTheFailingWall(space: HISpaceActivity) {
        val choose = space.fragment<SpaceItemChooseFragment>()
        // Order matters: the reason and location rows exist only after option 1 is tapped, which
        // grows the question list from one row to three.
        tap(row(choose.answers(0), 1))
        tap(row(choose.answers(1), 0))
        tap(ItemChoiceMinChildCheckboxBinding.bind(row(choose.locationGroup(0).checkboxList, 0)).rootLayout)
        // The picture goes into the first group's image list, and the complete-save test later
        // expects it as the one uploaded file.
        addPicture(space, choose.locationGroup(0).imgList)
    }

    /**
     * Moves to the next item, which shows the text-input fragment, types into it and runs posted
     * work before the caller checks the save button.
     */
    private fun nextAndType(space: HISpaceActivity, text: String) {
        tap(space.viewBind.tvNextItem)
        space.fragment<SpaceItemInputFragment>().getEditText().setText(text)
        settle()
    }

    @Test
    fun theParentListsItsSpacesAndAddsAModule() {
        val parent = openParent()
        val spaces = parent.viewBind.spaceList
        assertEquals(listOf("客厅", "厨房", "基础信息"), (0 until 3).map { ItemCheckSpaceBinding.bind(row(spaces, it)).tvSpaceName.text.toString() })
        // The parent's load fills the cache, so module ids can be read without opening any space.
        assertEquals(listOf("11", "12", "13"), ModuleCache.getInstance().getModules("1").map { it.inspectionModuleId })
        assertEquals(2, parent.viewBind.addList.adapter!!.itemCount)

        tap(ItemHouseInspectionAddSpaceBinding.bind(row(parent.viewBind.addList, 0)).butSpaceName)
        // The new space appears asynchronously, so the test waits for a fourth row before taking
        // the started intent.
        assertTrue(idleUntil { spaces.adapter!!.itemCount == 4 })
        val started = shadowOf(parent).nextStartedActivity
        assertEquals("卧室", started.getStringExtra("title"))
        // The module id from the intent is looked up in the cache, which shows that the parent and
        // the new space screen refer to the same cached module.
        val moduleId = started.getStringExtra("inspectionModuleId")!!
        assertEquals("卧室", ModuleCache.getInstance().findModuleById("1", moduleId)!!.inspectionModuleName)
        assertEquals(listOf("地面"), launchSpace(started).mModuleList!!.map { it.name })

        // With the server stopped, the second add request fails; the test expects a toast and no
        // started screen.
        backend.server.stop()
        tap(ItemHouseInspectionAddSpaceBinding.bind(row(parent.viewBind.addList, 1)).butSpaceName)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertNull(shadowOf(parent).nextStartedActivity)
    }

    @Test
    fun choosingTheFailingOptionShowsReasonsAndLocationsAndBuildsTheSuggestion() {
        val space = openSpace(openParent(), 0).first
        assertEquals("客厅", space.viewBind.title.text.toString())
        val choose = space.fragment<SpaceItemChooseFragment>()
        assertEquals(View.VISIBLE, choose.binding.layoutAcceptanceCriteria.visibility)
        // Before any answer, only the base question row is present.
        assertEquals(1, choose.binding.reModuleItem.adapter!!.itemCount)

        tap(row(choose.answers(0), 1))
        // Choosing option 1 adds three reasons as question 1 and two location groups as question
        // 2.
        assertEquals(3, choose.binding.reModuleItem.adapter!!.itemCount)
        assertEquals(3, choose.answers(1).adapter!!.itemCount)
        assertEquals(2, choose.answers(2).adapter!!.itemCount)
        assertEquals(View.VISIBLE, choose.binding.layoutAdvanceItem.visibility)
        (0 until 3).forEach { tap(row(choose.answers(1), it)) }
        val advance = "1.空鼓、开裂:铲除后重新批灰;\n2.不平整:找平后重新施工;"
        assertEquals(advance, choose.binding.tvAdvance.text.toString())
        // The suggestion built from the tapped reasons is also written to the cached module's
        // first report item, and the module is flagged with changing 1.
        val cached = ModuleCache.getInstance().findModuleById("1", "11")!!
        assertEquals(advance, cached.listReportItemBean!![0].advance)
        assertEquals(1, cached.changing)
        // Save stays off while other parts of the space are unanswered.
        assertFalse(space.viewBind.tvTopSave.isEnabled)
    }

    @Test
    fun aSingleChoiceUnchecksTheOptionChosenBefore() {
        val screen = startScreen()
        val adapter = SelectOptionAdapter(screen)
        adapter.setData(listOf(SelectOptionBean(selectOptionId = "1", optionContent = "合格"), SelectOptionBean(selectOptionId = "2", optionContent = "不合格")))
        val list = showList(screen, adapter)
        tap(ItemChoiceSingleItemBinding.bind(row(list, 0)).layoutRoot)
        // The list is laid out before row 1 is bound, and again after the second tap, so the icons
        // read are the ones redrawn after each change.
        tap(ItemChoiceSingleItemBinding.bind(row(layOut(list), 1)).layoutRoot)
        layOut(list)
        val boxes = (0..1).map { ItemChoiceSingleItemBinding.bind(row(list, it)).imgCheckbox.drawable.constantState }
        // Drawables are compared by constantState, because getDrawable returns a new Drawable
        // object on each call and comparing the objects would always fail.
        assertEquals(listOf(R.mipmap.icon_resaon_checkbox_single_no, R.mipmap.icon_resaon_checkbox_single).map { ContextCompat.getDrawable(screen, it)!!.constantState }, boxes)
    }

    @Test
    fun anAnswerInASpaceMissingFromTheCacheKeepsItsItems() {
        val parent = openParent()
        tap(ItemCheckSpaceBinding.bind(row(parent.viewBind.spaceList, 0)).tvOperationName)
        ModuleCache.getInstance().removeModuleById("1", "11")
        val space = launchSpace(shadowOf(parent).nextStartedActivity)
        nextAndType(space, "门窗完好")
        assertFalse(space.viewBind.tvTopSave.isEnabled)
        tap(space.viewBind.tvUpItem)
        assertFalse(space.fragment<SpaceItemChooseFragment>().isHidden)
    }

    /**
     * Space 1 has seven items; the toggle collapses the list to three rows and expands it back to
     * seven, and the up label changes once the view moves past the first item.
     */
    @Test
    fun aSpaceOfMoreThanSixItemsCollapsesAndMovesBetweenItems() {
        val space = openSpace(openParent(), 1).first
        val bind = space.viewBind
        assertEquals(7, bind.reAllModule.adapter!!.itemCount)
        // The list starts expanded, so the first tap collapses it.
        tap(bind.layoutExpandClose)
        assertEquals(3, bind.reAllModule.adapter!!.itemCount)
        assertEquals("展开", bind.tvExpandState.text.toString())
        tap(bind.layoutExpandClose)
        assertEquals(7, bind.reAllModule.adapter!!.itemCount)

        assertEquals(listOf("到顶了", "下一项"), listOf(bind.tvUpItem.text.toString(), bind.tvNextItem.text.toString()))
        tap(bind.tvNextItem)
        // The input fragment numbers items from one, so item index 1 is headed 2.
        assertEquals("2. 台面", space.fragment<SpaceItemInputFragment>().binding.tvItemName.text.toString())
        assertEquals("上一项", bind.tvUpItem.text.toString())
    }

    @Test
    fun incompleteItemsBlockTheSaveAndMoveToTheFirstGap() {
        val space = openSpace(openParent(), 0).first
        nextAndType(space, "门窗完好")
        assertFalse(space.fragment<SpaceItemInputFragment>().isHidden)
        assertFalse(space.viewBind.tvTopSave.isEnabled)

        tap(space.viewBind.tvTopSave)
        assertEquals("请填写完数据", ShadowToast.getTextOfLatestToast())
        assertFalse(space.fragment<SpaceItemChooseFragment>().isHidden)
        assertTrue(space.fragment<SpaceItemInputFragment>().isHidden)
        assertTrue(space.mModuleList!![0].select)
        // Status 0 on the server's module 11 shows that no save request reached it.
        assertEquals(0, backend.server.collection("inspectionModules").getAsJsonObject("11").get("status").asInt)
    }

    @Test
    fun aCompleteSaveUploadsTheNewImageAndTheNextLoadShowsTheAnswers() {
        val parent = openParent()
        val (space, intent) = openSpace(parent, 0)
        answerTheFailingWall(space)
        nextAndType(space, "门窗完好")
        assertTrue(space.viewBind.tvTopSave.isEnabled)

        tap(space.viewBind.tvTopSave)
        assertTrue(idleUntil { space.isFinishing })
        // Exactly one stored file key starts with upload: the picture added by
        // answerTheFailingWall.
        assertEquals(1, backend.server.collection("files").keySet().count { it.startsWith("upload") })
        // Only one reason was chosen, so the stored suggestion has a single numbered line.
        assertEquals("1.空鼓:铲除后重新批灰;", backend.server.collection("moduleItems").getAsJsonArray("11")[0].asJsonObject.get("advance").asString)
        // settle runs inside the predicate so the parent's refresh of the row can proceed while
        // the test waits for the check mark.
        assertTrue(idleUntil { settle(); ItemCheckSpaceBinding.bind(row(parent.viewBind.spaceList, 0)).imgCheckOk.visibility == View.VISIBLE })

        val items = launchSpace(intent).mModuleList!!
        // isChoice is 1 for chosen and 0 otherwise: option 1 of two, reason 0 of three, and the
        // first location of the first group.
        assertEquals(listOf(0, 1), items[0].baseSelectOptionList!!.map { it.isChoice })
        assertEquals(listOf(1, 0, 0), items[0].reasonSelectOptionList!!.map { it.isChoice })
        val wall = items[0].ispLocationGroupList!![0]
        assertEquals(1, wall.ispLocationList!![0].isChoice)
        // After the save, the picture's url points at the server's files path.
        assertTrue(wall.attrList!!.single().url.startsWith(backend.server.url() + "files/upload"))
        assertEquals("门窗完好", items[1].txtContent)
    }

    @Test
    fun theBaseInfoSavesAndAFailureKeepsTheScreenWithItsMessage() {
        val space = openSpace(openParent(), 2).first
        // The first item already shows the input fragment, so it is typed without moving.
        space.fragment<SpaceItemInputFragment>().getEditText().setText("张先生的家")
        nextAndType(space, "A-1001")
        nextAndType(space, "周末施工")
        assertTrue(space.viewBind.tvTopSave.isEnabled)

        backend.server.stop()
        tap(space.viewBind.tvTopSave)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertFalse(space.isFinishing)
        // The latest dialog is the loading dialog of the failed save, and it must not stay
        // showing.
        assertFalse((ShadowDialog.getLatestDialog() as Dialog).isShowing)

        backend.start()
        tap(space.viewBind.tvTopSave)
        assertTrue(idleUntil { space.isFinishing })
        val stored = backend.server.collection("inspectionModules").getAsJsonObject("13")
        assertEquals(listOf("张先生的家", "A-1001", "周末施工"), stored.getAsJsonArray("listReportItemBean").map { it.asJsonObject.get("txtContent").asString })
        assertEquals(1, stored.get("status").asInt)
    }
}
