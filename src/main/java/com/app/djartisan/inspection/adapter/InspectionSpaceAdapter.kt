/*
 * Shows addable inspection modules as buttons. Tapping one asks the server to add that module to
 * the inspection, then notifies listeners, updates the cache and opens the new module's space
 * screen. A loading dialog covers the request and is dismissed on both outcomes. On success the
 * order is listener callback, refresh event, cache update, then navigation.
 */
package com.app.djartisan.inspection.adapter

import android.app.Activity
import android.content.Context
import com.app.djartisan.databinding.ItemHouseInspectionAddSpaceBinding
import com.app.djartisan.inspection.cache.ModuleCache
import com.app.djartisan.module.inspection.event.InspectionRefreshEvent
import com.app.djartisan.ui.houseinspection.activity.HISpaceActivity
import com.app.djartisan.ui.houseinspection.activity.HouseInspectionActivity
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.houseinspection.DecInspectionAddableModule
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportModuleBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.ruking.frame.library.view.ToastUtil
import com.soltatro.framework.dialog.LoadingDialog
import lib.common.core.network.api.service.inspection.InspectionModuleApi
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.ClickUtils
import org.greenrobot.eventbus.EventBus

class InspectionSpaceAdapter(context: Context?) :
    BaseBindingAdapter<DecInspectionAddableModule, ItemHouseInspectionAddSpaceBinding>(context) {

    var inspectionId: String? = ""
    var spaceName: String? = ""
    /**
     * sourceType and sourceId are the first two ids passed to HISpaceActivity.start after a module
     * is added.
     */
    var sourceType: String = ""
    var sourceId: String = ""
    var listener: SpaceRefreshListener? = null

    override fun bindItem(binding: ItemHouseInspectionAddSpaceBinding?, t: DecInspectionAddableModule?, position: Int) {
        binding!!.butSpaceName.text = t!!.name
        binding.butSpaceName.setOnClickListener { view ->
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            // Uses the adapter's inspectionId as read at tap time, not at bind time.
            submitModule(inspectionId, t.ispConfigModuleId, t.name)
        }
    }


    private fun submitModule(inspectionId: String?, ispConfigModuleId: String?, name: String?) {
        // mContext must be an Activity, both for the dialog and for the later navigation.
        LoadingDialog.show(mContext as Activity, "请求中...")
        InspectionModuleApi.addInspectionModule(inspectionId, ispConfigModuleId, object : ApiCallback<DecInspectionReportModuleBean>() {
            override fun onFailed(result: String?, msg: String?, any: Any?) {
                LoadingDialog.dismiss()
                // Shows the server's message as a toast, and no retry is made.
                ToastUtil.show(mContext, msg)
            }

            override fun onSuccess(bean: ResultBean<DecInspectionReportModuleBean>?) {
                LoadingDialog.dismiss()
                listener?.onSubmitted()
                EventBus.getDefault().post(InspectionRefreshEvent(1))
                val reportModuleBean = bean?.data
                //更新全局缓存
                ModuleCache.getInstance().addModule(HouseInspectionActivity.getIspId()!!, reportModuleBean)
                if (null != bean) {
                    // A non-null result must carry data. The new module's name and id are passed
                    // on, not the tapped item's.
                    val item = bean.data!!
                    HISpaceActivity.start(
                        mContext as Activity,
                        sourceType,
                        sourceId,
                        item.inspectionModuleName,
                        item.inspectionModuleId,
                        1,
                        ispId = inspectionId
                    )
                }
            }
        })
    }

    interface SpaceRefreshListener {
        fun onSubmitted()
    }
}
