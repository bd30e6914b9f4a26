package com.app.djartisan.inspection.cache

import com.google.gson.reflect.TypeToken
import com.soltatro.framework.cache.BaseCache
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportModuleBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModuleCacheTest {

    private fun item(id: String, text: String? = null) = DecInspectionReportItemBean(id = id, ispModuleId = "m1", type = 2, txtContent = text)

    /** What the app's storage holds for [key], read as a later run of the app would. */
    private fun stored(key: String): MutableList<DecInspectionReportModuleBean> = object : BaseCache("HISpaceCache") {}
            .getObject(key, object : TypeToken<MutableList<DecInspectionReportModuleBean>>() {}.type)

    @Test
    fun updatesReplacesAndRemovesModulesAndResetsTheirChangingMark() {
        val cache = ModuleCache.getInstance()
        cache.cacheModules("k", mutableListOf(
                DecInspectionReportModuleBean("m1", "客厅", mutableListOf(item("a"), item("b"))),
                DecInspectionReportModuleBean("m2", "厨房")))

        cache.updateReportItem("k", item("b", "已修补"))
        val livingRoom = cache.findModuleById("k", "m1")!!
        assertEquals(1, livingRoom.changing)
        assertEquals(listOf(null, "已修补"), livingRoom.listReportItemBean!!.map { it.txtContent })
        assertEquals("已修补", stored("k")[0].listReportItemBean!![1].txtContent)

        cache.setModuleItems("k", "m1", mutableListOf())
        assertEquals(2, livingRoom.listReportItemBean!!.size)
        cache.resetChanging("k", "m1")
        assertEquals(0, cache.findModuleById("k", "m1")!!.changing)

        cache.updateModule("k", DecInspectionReportModuleBean("m2", "厨房", mutableListOf(item("c"))))
        assertEquals(listOf("c"), cache.findModuleById("k", "m2")!!.listReportItemBean!!.map { it.id })
        cache.removeModuleById("k", "m2")
        assertNull(cache.findModuleById("k", "m2"))
        assertEquals(listOf("m1"), stored("k").map { it.inspectionModuleId })
        assertEquals(0, stored("k")[0].changing)
    }

    @Test
    fun aClearedFlagReadsWhatStorageHolds() {
        val cache = ModuleCache.getInstance()
        cache.cacheModules("c", mutableListOf(DecInspectionReportModuleBean("m1", "客厅")))
        cache.clearCache("c")
        assertNull(cache.getModules("c"))
        assertNull(stored("c"))
    }
}
