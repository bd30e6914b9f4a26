/*
 * Keeps lists of inspection modules per request flag, held in a memory map and mirrored to the
 * persistent store that BaseCache provides. loadModules reads the map first and, on a miss,
 * fetches the list from the store using Gson type information, then keeps it in the map. Each
 * mutating method loads the list, changes it in place and calls saveModules, which writes the same
 * list back to both the map and the store. Access goes through getInstance, which creates the
 * single instance on its first call.
 */
package com.app.djartisan.inspection.cache

import android.text.TextUtils

import com.soltatro.framework.cache.BaseCache
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportModuleBean
import com.google.gson.reflect.TypeToken

import com.soltatro.framework.utils.CollectionUtils

class ModuleCache private constructor(
    businessName: String = "HISpaceCache"
) : BaseCache(businessName) {

    companion object {
        private var instance: ModuleCache? = null // 单例实例

        fun getInstance(): ModuleCache {
            if (instance == null) {
                instance = ModuleCache(businessName = "HISpaceCache")
            }
            return instance!!
        }
    }

    /**
     * Memory layer keyed by request flag; its lists are the same objects that getModules hands
     * out.
     */
    private val modules: MutableMap<String, MutableList<DecInspectionReportModuleBean>> = mutableMapOf()

    private fun loadModules(requestFlag: String): MutableList<DecInspectionReportModuleBean> {
        return if (modules[requestFlag] == null) {
            // instance is non-null here because the only constructor is private and getInstance
            // assigns it.
            val beanList: MutableList<DecInspectionReportModuleBean> = instance!!.getObject(
                requestFlag,
                object : TypeToken<MutableList<DecInspectionReportModuleBean>>() {}.type
            )
            modules[requestFlag] = beanList
            beanList
        } else {
            modules[requestFlag]!!
        }
    }

    private fun saveModules(requestFlag: String, list: MutableList<DecInspectionReportModuleBean>) {
        modules[requestFlag] = list
        instance?.putObject(requestFlag, list)
    }

    /**
     * 通过模块 id 查找到模块对象
     */
    fun findModuleById(requestFlag: String, moduleBeanId: String): DecInspectionReportModuleBean? {
        // A blank id gives null; among duplicate ids the last matching module wins, unlike
        // findFirstModuleById.
        if (TextUtils.isEmpty(moduleBeanId)) return null
        return loadModules(requestFlag).lastOrNull {
            it.inspectionModuleId == moduleBeanId
        }
    }

    /**
     * Drops the flag from both the memory map and the persistent store, so the next load goes back
     * to the store.
     */
    fun clearCache(requestFlag: String?) {
        modules.remove(requestFlag)
        removeObject(requestFlag)
    }

    fun cacheModules(requestFlag: String?, moduleBeanList: MutableList<DecInspectionReportModuleBean>) {
        saveModules(requestFlag!!, moduleBeanList)
    }

    fun updateReportItem(requestFlag: String, reportItemBean: DecInspectionReportItemBean) {
        val cacheList = loadModules(requestFlag)
        // Only modules whose id matches the item's ispModuleId and that already hold items are
        // touched; they are marked changing 1 and every item with the same id is replaced. The
        // list is saved even if nothing matched.
        cacheList.forEach {
            if (CollectionUtils.isNotEmpty(it.listReportItemBean)) {
                if (it.inspectionModuleId == reportItemBean.ispModuleId) {
                    it.changing = 1
                    // 将新的 listReportItemBean 替换掉旧的
                    it.listReportItemBean?.forEachIndexed { index, item ->
                        if (item.id == reportItemBean.id) {
                            it.listReportItemBean?.set(index, reportItemBean)
                        }
                    }
                }
            }
        }
        saveModules(requestFlag, cacheList)
    }

    fun updateModule(requestFlag: String, bean: DecInspectionReportModuleBean?) {
        // A null bean leaves the cache untouched; otherwise every module with the same id is
        // replaced.
        bean ?: return
        val cacheList = loadModules(requestFlag)
        cacheList.forEachIndexed { index, it ->
            if (it.inspectionModuleId == bean.inspectionModuleId) {
                cacheList.set(index, bean)
            }
        }
        saveModules(requestFlag, cacheList)
    }

    fun setModuleItems(requestFlag: String, moduleBeanId: String, list: MutableList<DecInspectionReportItemBean>?) {
        // A null or empty list is ignored, so this cannot clear a module's items.
        if (CollectionUtils.isEmpty(list)) return
        val cacheList = loadModules(requestFlag)
        cacheList.forEach {
            if (it.inspectionModuleId == moduleBeanId) {
                it.listReportItemBean = list!!
            }
        }
        saveModules(requestFlag, cacheList)
    }

    fun resetChanging(requestFlag: String?, ispModuleId: String?) {
        // Undoes the changing mark set by updateReportItem; a blank flag or id makes it a no-op.
        if (TextUtils.isEmpty(requestFlag) || TextUtils.isEmpty(ispModuleId)) return
        val cacheList = loadModules(requestFlag!!)
        cacheList.forEach {
            if (it.inspectionModuleId == ispModuleId) {
                // 重置改变的
                it.changing = 0
            }
        }
        saveModules(requestFlag, cacheList)
    }

    fun addModule(requestFlag: String, bean: DecInspectionReportModuleBean?) {
        val cacheList = loadModules(requestFlag)
        // A null bean is skipped but the unchanged list is still saved; no duplicate check is made
        // before adding.
        bean?.let {
            cacheList.add(it)
        }
        saveModules(requestFlag, cacheList)
    }

    /**
     * 如果存在，则从缓存中删除对应模块
     */
    fun removeModule(requestFlag: String?, decInspectionReportModuleBean: DecInspectionReportModuleBean) {
        val cacheList = loadModules(requestFlag!!)
        // Matches on both id and name and removes only the last match; nothing is saved when none
        // matches.
        val module = cacheList.lastOrNull {
            it.inspectionModuleId == decInspectionReportModuleBean.inspectionModuleId &&
                    it.inspectionModuleName == decInspectionReportModuleBean.inspectionModuleName
        }
        if (module != null) {
            cacheList.remove(module)
            saveModules(requestFlag, cacheList)
        }
    }

    fun removeModuleById(requestFlag: String?, moduleBeanId: String) {
        val cacheList = loadModules(requestFlag!!)
        // Removes only the last module with this id; earlier duplicates stay.
        val module = cacheList.lastOrNull {
            it.inspectionModuleId == moduleBeanId
        }
        if (module != null) {
            cacheList.remove(module)
            saveModules(requestFlag, cacheList)
        }
    }

    /**
     * Returns the live cached list, so edits to it change the memory copy but reach the store only
     * at the next save.
     */
    fun getModules(requestFlag: String): MutableList<DecInspectionReportModuleBean> {
        return loadModules(requestFlag)
    }

    fun findFirstModuleById(requestFlag: String, moduleId: String): DecInspectionReportModuleBean? {
        return loadModules(requestFlag).firstOrNull {
            it.inspectionModuleId == moduleId
        }
    }
}
