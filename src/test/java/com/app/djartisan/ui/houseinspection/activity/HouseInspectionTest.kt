package com.app.djartisan.ui.houseinspection.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.databinding.ItemCheckSpaceBinding
import com.app.djartisan.databinding.ItemChoiceMinChildBinding
import com.app.djartisan.databinding.ItemChoiceMinChildCheckboxBinding
import com.app.djartisan.databinding.ItemChoiceMutableBinding
import com.app.djartisan.databinding.ItemChoiceSingleBinding
import com.app.djartisan.databinding.ItemHouseInspectionAddSpaceBinding
import com.app.djartisan.houseinspection.choose.SpaceItemChooseFragment
import com.app.djartisan.inspection.cache.ModuleCache
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.startBackend
import com.app.djartisan.ui.houseinspection.fragment.SpaceItemInputFragment
import com.soltatro.framework.dialog.LoadingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HouseInspectionTest {

    private lateinit var server: BackendServer
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    companion object {
        /** ClickUtils keeps the last tap's time across tests, while each test's clock starts anew: start each later. */
        private var runs = 0L
    }

    @Before
    fun setUp() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++runs))
        server = startBackend()
    }

    @After
    fun tearDown() {
        controllers.forEach { it.destroy() }
        LoadingDialog.dismiss()
        server.stop()
    }

    /** Runs the main looper for a while: frames, posted work, and room between two taps. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(controller)
        settle()
        return controller.get()
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun tap(view: View) {
        view.performClick()
        settle()
    }

    private fun openParent(): HouseInspectionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HouseInspectionActivity::class.java).putExtra("ispId", "1")
        val parent = launch(HouseInspectionActivity::class.java, intent)
        assertTrue(idleUntil { parent.viewBind.spaceList.adapter!!.itemCount > 0 })
        settle()
        return parent
    }

    /** Taps a space of the parent and starts the space screen that it asks for, as the app would. */
    private fun openSpace(parent: HouseInspectionActivity, position: Int): Pair<HISpaceActivity, Intent> {
        tap(ItemCheckSpaceBinding.bind(parent.viewBind.spaceList.row(position)).tvOperationName)
        val intent = shadowOf(parent).nextStartedActivity
        return launchSpace(intent) to intent
    }

    private fun launchSpace(intent: Intent): HISpaceActivity {
        val space = launch(HISpaceActivity::class.java, intent)
        assertTrue(idleUntil { space.viewBind.okLayout.visibility == View.VISIBLE })
        settle()
        return space
    }

    private inline fun <reified F> HISpaceActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The rows of the choice screen's question [question]: its options, reasons or location groups. */
    private fun SpaceItemChooseFragment.answers(question: Int): RecyclerView {
        val row = binding.reModuleItem.row(question)
        return if (question == 0) ItemChoiceSingleBinding.bind(row).reSingleItem else ItemChoiceMutableBinding.bind(row).reMutableItem
    }

    private fun SpaceItemChooseFragment.locationGroup(position: Int) = ItemChoiceMinChildBinding.bind(answers(2).row(position))

    /** Adds a picture to an image grid from the album, as the picker answers it. */
    private fun addPicture(space: HISpaceActivity, grid: RecyclerView) {
        tap(grid.row(grid.adapter!!.itemCount - 1))
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        chooser.listView.performItemClick(null, 1, 1)
        val file = File.createTempFile("wall", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(space).receiveResult(shadowOf(space).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(file)))
        settle()
    }

    /** Chooses the failing option, the first reason, the first location of the first group and a picture for it. */
    private fun answerTheFailingWall(space: HISpaceActivity) {
        val choose = space.fragment<SpaceItemChooseFragment>()
        tap(choose.answers(0).row(1))
        tap(choose.answers(1).row(0))
        tap(ItemChoiceMinChildCheckboxBinding.bind(choose.locationGroup(0).checkboxList.row(0)).rootLayout)
        addPicture(space, choose.locationGroup(0).imgList)
    }

    private fun nextAndType(space: HISpaceActivity, text: String) {
        tap(space.viewBind.tvNextItem)
        space.fragment<SpaceItemInputFragment>().getEditText().setText(text)
        settle()
    }

    @Test
    fun theParentListsItsSpacesAndAddsAModule() {
        val parent = openParent()
        val spaces = parent.viewBind.spaceList
        assertEquals(listOf("客厅", "厨房", "基础信息"), (0 until 3).map { ItemCheckSpaceBinding.bind(spaces.row(it)).tvSpaceName.text.toString() })
        assertEquals(listOf("11", "12", "13"), ModuleCache.getInstance().getModules("1").map { it.inspectionModuleId })
        assertEquals(2, parent.viewBind.addList.adapter!!.itemCount)

        tap(ItemHouseInspectionAddSpaceBinding.bind(parent.viewBind.addList.row(0)).butSpaceName)
        assertTrue(idleUntil { spaces.adapter!!.itemCount == 4 })
        val started = shadowOf(parent).nextStartedActivity
        assertEquals("卧室", started.getStringExtra("title"))
        val moduleId = started.getStringExtra("inspectionModuleId")!!
        assertEquals("卧室", ModuleCache.getInstance().findModuleById("1", moduleId)!!.inspectionModuleName)
        assertEquals(listOf("地面"), launchSpace(started).mModuleList!!.map { it.name })

        server.stop()
        tap(ItemHouseInspectionAddSpaceBinding.bind(parent.viewBind.addList.row(1)).butSpaceName)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertNull(shadowOf(parent).nextStartedActivity)
    }

    @Test
    fun choosingTheFailingOptionShowsReasonsAndLocationsAndBuildsTheSuggestion() {
        val space = openSpace(openParent(), 0).first
        assertEquals("客厅", space.viewBind.title.text.toString())
        val choose = space.fragment<SpaceItemChooseFragment>()
        assertEquals(View.VISIBLE, choose.binding.layoutAcceptanceCriteria.visibility)
        assertEquals(1, choose.binding.reModuleItem.adapter!!.itemCount)

        tap(choose.answers(0).row(1))
        assertEquals(3, choose.binding.reModuleItem.adapter!!.itemCount)
        assertEquals(3, choose.answers(1).adapter!!.itemCount)
        assertEquals(2, choose.answers(2).adapter!!.itemCount)
        assertEquals(View.VISIBLE, choose.binding.layoutAdvanceItem.visibility)
        (0 until 3).forEach { tap(choose.answers(1).row(it)) }
        val advance = "1.空鼓、开裂:铲除后重新批灰;\n2.不平整:找平后重新施工;"
        assertEquals(advance, choose.binding.tvAdvance.text.toString())
        val cached = ModuleCache.getInstance().findModuleById("1", "11")!!
        assertEquals(advance, cached.listReportItemBean!![0].advance)
        assertEquals(1, cached.changing)
        assertFalse(space.viewBind.tvTopSave.isEnabled)
    }

    @Test
    fun aSpaceOfMoreThanSixItemsCollapsesAndMovesBetweenItems() {
        val space = openSpace(openParent(), 1).first
        val bind = space.viewBind
        assertEquals(7, bind.reAllModule.adapter!!.itemCount)
        tap(bind.layoutExpandClose)
        assertEquals(3, bind.reAllModule.adapter!!.itemCount)
        assertEquals("展开", bind.tvExpandState.text.toString())
        tap(bind.layoutExpandClose)
        assertEquals(7, bind.reAllModule.adapter!!.itemCount)

        assertEquals(listOf("到顶了", "下一项"), listOf(bind.tvUpItem.text.toString(), bind.tvNextItem.text.toString()))
        tap(bind.tvNextItem)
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
        assertEquals(0, server.collection("inspectionModules").getAsJsonObject("11").get("status").asInt)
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
        assertEquals(1, server.collection("files").keySet().count { it.startsWith("upload") })
        assertEquals("1.空鼓:铲除后重新批灰;", server.collection("moduleItems").getAsJsonArray("11")[0].asJsonObject.get("advance").asString)
        assertTrue(idleUntil { settle(); ItemCheckSpaceBinding.bind(parent.viewBind.spaceList.row(0)).imgCheckOk.visibility == View.VISIBLE })

        val items = launchSpace(intent).mModuleList!!
        assertEquals(listOf(0, 1), items[0].baseSelectOptionList!!.map { it.isChoice })
        assertEquals(listOf(1, 0, 0), items[0].reasonSelectOptionList!!.map { it.isChoice })
        val wall = items[0].ispLocationGroupList!![0]
        assertEquals(1, wall.ispLocationList!![0].isChoice)
        assertTrue(wall.attrList!!.single().url.startsWith(server.url() + "files/upload"))
        assertEquals("门窗完好", items[1].txtContent)
    }

    @Test
    fun theBaseInfoSavesAndAFailureKeepsTheScreenWithItsMessage() {
        val space = openSpace(openParent(), 2).first
        space.fragment<SpaceItemInputFragment>().getEditText().setText("张先生的家")
        nextAndType(space, "A-1001")
        nextAndType(space, "周末施工")
        assertTrue(space.viewBind.tvTopSave.isEnabled)

        server.stop()
        tap(space.viewBind.tvTopSave)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertFalse(space.isFinishing)
        assertFalse((ShadowDialog.getLatestDialog() as Dialog).isShowing)

        server = startBackend()
        tap(space.viewBind.tvTopSave)
        assertTrue(idleUntil { space.isFinishing })
        val stored = server.collection("inspectionModules").getAsJsonObject("13")
        assertEquals(listOf("张先生的家", "A-1001", "周末施工"), stored.getAsJsonArray("listReportItemBean").map { it.asJsonObject.get("txtContent").asString })
        assertEquals(1, stored.get("status").asInt)
    }
}
