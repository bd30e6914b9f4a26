/*
 * Loads one inspection's spaces through HouseInspectionApi.getSpaceList and stores them as report
 * modules under the inspection id in ModuleCache. It fills two lists: the spaces, and a
 * three-column grid of the modules that can still be added. The id sits in a companion field, so
 * getIspId gives it to code that has no reference to this screen. A SpaceEvent or an
 * InspectionRefreshEvent, delivered on the main thread, reloads everything.
 */
package com.app.djartisan.ui.houseinspection.activity

import android.app.Activity
import android.content.Intent
import com.app.djartisan.databinding.ActivityHouseInspectionBinding
import com.app.djartisan.inspection.adapter.CheckSpaceAdapter
import com.app.djartisan.inspection.adapter.InspectionSpaceAdapter
import com.app.djartisan.inspection.cache.ModuleCache
import com.app.djartisan.module.inspection.event.InspectionRefreshEvent
import com.app.djartisan.ui.houseinspection.bean.HouseInspectionBean
import com.app.djartisan.ui.houseinspection.event.SpaceEvent
import com.soltatro.framework.mvvi.activity.BaseViewBindTitleActivity
import com.soltatro.framework.network.api.artisan.houseinspection.HouseInspectionApi
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportModuleBean
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.RecyclerUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 验房: an inspection's spaces, each opening its space screen, and the modules that can still be
 * added. It holds the id of the inspection open now, the key of its modules in [ModuleCache], and
 * loads again when a space is saved or left, or a module is added.
 */
class HouseInspectionActivity : BaseViewBindTitleActivity<ActivityHouseInspectionBinding>() {

    companion object {
        /**
         * Shared by every instance: opening another inspection screen overwrites it, and it keeps
         * its value after the screen closes.
         */
        private var ispId: String? = null

        fun start(activity: Activity, ispId: String?) {
            activity.startActivity(Intent(activity, HouseInspectionActivity::class.java).putExtra("ispId", ispId))
        }

        /** The inspection open now: the key of its modules in [ModuleCache]. */
        fun getIspId(): String? = ispId
    }

    private lateinit var spaceAdapter: CheckSpaceAdapter
    private lateinit var addAdapter: InspectionSpaceAdapter

    override fun initView() {
        // Set before the adapters and reloadData read it; a missing extra leaves it null.
        ispId = intent.getStringExtra("ispId")
        setTitle("验房")
        titleBind.back.setOnClickListener { onBackPressed() }
        spaceAdapter = CheckSpaceAdapter(activity)
        // spaceAdapter takes a non-null id, so null becomes an empty string, while addAdapter
        // takes the id as it is.
        spaceAdapter.inspectionId = ispId.orEmpty()
        addAdapter = InspectionSpaceAdapter(activity)
        addAdapter.inspectionId = ispId
        RecyclerUtil.initLinear(viewBind.spaceList, spaceAdapter)
        RecyclerUtil.initGrid(viewBind.addList, addAdapter, 3)
        reloadData()
    }

    override fun isBindEventBusHere(): Boolean = true

    override fun reloadData() {
        HouseInspectionApi.getSpaceList(ispId, object : ApiCallback<HouseInspectionBean>() {
            override fun onFailed(code: String?, msg: String?, extra: Any?) {
                // On failure, the cache and both lists keep whatever the last successful load put
                // there.
                showLoadFailed(code, msg)
            }

            override fun onSuccess(bean: ResultBean<HouseInspectionBean>?) {
                // A null result becomes a default HouseInspectionBean, so the cache and lists are
                // still written rather than the callback stopping early.
                val inspection = bean?.data ?: HouseInspectionBean()
                // Each space becomes a new DecInspectionReportModuleBean holding a new mutable
                // list of the same items, so adding or removing items in the cache leaves the
                // space's own list unchanged.
                ModuleCache.getInstance().cacheModules(ispId, inspection.spaceList.map {
                    DecInspectionReportModuleBean(it.id, it.inspectionModuleName, it.listReportItemBean.toMutableList())
                }.toMutableList())
                spaceAdapter.setData(inspection.spaceList)
                addAdapter.setData(inspection.addableModuleList)
                showLoadSuccess()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpaceEvent(event: SpaceEvent) {
        // Any space event reloads the whole inspection, whatever the event carries.
        reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: InspectionRefreshEvent) {
        // Reloads the whole inspection, so a newly added module appears among the spaces and the
        // addable list is refreshed.
        reloadData()
    }
}
