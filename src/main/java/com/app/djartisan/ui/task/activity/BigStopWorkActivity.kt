/*
 * Shows a work order's stop-work plans in a list and lets the user add one through StopWorkDialog.
 * The workBillId read in initView is sent with every list request. Each successful response first
 * resets the create button, then greys it out and makes it unclickable when any entry has status
 * 2. Type 1 loads show the loading state; type 2 refreshes, from the dialog callback or an
 * "update_big_stop_work" FlowBus event, do not.
 */
package com.app.djartisan.ui.task.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.app.djartisan.R
import com.app.djartisan.databinding.ActivityBigStopWorkBinding
import com.app.djartisan.ui.task.adapter.BigStopWorkAdapter
import com.app.djartisan.ui.task.dialog.StopWorkDialog
import com.soltatro.framework.mvi.FlowBus
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.common.ReturnList
import com.soltatro.framework.network.bean.task.StopWork
import com.soltatro.framework.utils.ViewUtils
import com.soltatro.framework.mvvi.activity.BaseViewBindTitleActivity
import com.base.framework.network.api.app.task.service.TaskApi
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.RecyclerUtil

class BigStopWorkActivity : BaseViewBindTitleActivity<ActivityBigStopWorkBinding>(), View.OnClickListener {

    // 订单id
    private var workBillId: String? = null

    // 列表适配器
    private lateinit var adapter: BigStopWorkAdapter

    companion object {
        fun start(activity: Activity, workBillId: String?) {
            val intent = Intent(activity, BigStopWorkActivity::class.java)
            // The key must match the one read in initView; a null id is passed through as is.
            intent.putExtra("workBillId", workBillId)
            activity.startActivity(intent)
        }
    }

    override fun setStateBarColor(): Int = ViewUtils.getColor(this, R.color.c_gray_f2f2f2)

    override fun isShowStatusBarPlaceColor(): Boolean = false

    override fun initView() {
        workBillId = intent.getStringExtra("workBillId")
        initBaseUI()
        // Back and create both route to onClick, which tells them apart by view identity.
        setOnClickListeners(this, titleBind.back, viewBind.btnCreate)
        adapter = BigStopWorkAdapter(activity)
        RecyclerUtil.initLinear(viewBind.dataList, adapter, true)
        // Must run after the adapter is built, because onSuccess calls adapter.setData.
        getBigStopWorkInfo(1)
        registerFlow()
    }

    override fun onClick(v: View?) {
        // Clicks rejected by ClickUtils.canClick are dropped before dispatch.
        if (!ClickUtils.canClick()) return
        when (v) {
            titleBind.back -> onBackPressed()
            viewBind.btnCreate -> {
                // The dialog gets the same order id, and its callback reloads with type 2 so the
                // list and button refresh without the loading screen.
                StopWorkDialog(activity, workBillId) {
                    getBigStopWorkInfo(2)
                }.show()
            }
        }
    }

    /**
     * 重新加载数据
     */
    override fun reloadData() {
        getBigStopWorkInfo(1)
    }

    private fun initBaseUI() {
        setBackIcon(R.mipmap.icon_back_black)
        setTitle("停工计划")
        ViewUtils.setBgColor(titleBind.root, R.color.c_gray_f2f2f2)
        ViewUtils.setBgColor(loadBind.root, R.color.c_gray_f2f2f2)
        ViewUtils.setBgColor(loadFailBind.root, R.color.c_gray_f2f2f2)
    }

    /**
     * 获取停工信息
     */
    private fun getBigStopWorkInfo(type: Int) {
        // Any type other than 1 behaves like 2 and leaves the current content on screen until the
        // response arrives.
        if (type == 1) {
            loadingHelper.showLoading()
        }
        TaskApi.getStopWorkList(workBillId, object : ApiCallback<ReturnList<StopWork>>() {
            override fun onSuccess(bean: ResultBean<ReturnList<StopWork>>?) {
                val data = bean?.data
                // Both containers are hidden first so that exactly one of them is made visible
                // below.
                showLoadSuccess()
                ViewUtils.gone(viewBind.noDataLayout)
                ViewUtils.gone(viewBind.dataList)
                // 恢复按钮状态
                ViewUtils.setBgColor(viewBind.btnCreate, R.color.c_yellow_ff7031)
                ViewUtils.setTextColorRes(viewBind.btnCreate, R.color.white)
                // The reset runs on every success, so a button disabled by an earlier response is
                // enabled again once no status-2 entry remains.
                viewBind.btnCreate.rkViewAnimationBase.isOnClickable = true
                // On null data or an empty list the adapter is not updated, so it keeps its old
                // items behind the hidden list.
                if (data == null || CollectionUtils.isEmpty(data.list)) {
                    ViewUtils.visible(viewBind.noDataLayout)
                } else {

                    // For example, statuses [1, 2, 3] disable the button, while [1, 3] leave it
                    // enabled.
                    if (checkHasValidStop(data.list)) {
                        ViewUtils.setBgColor(viewBind.btnCreate, R.color.c_gray_ebebeb)
                        ViewUtils.setTextColorRes(viewBind.btnCreate, R.color.c_gray_f2f2f2)
                        viewBind.btnCreate.rkViewAnimationBase.isOnClickable = false
                    }

                    ViewUtils.visible(viewBind.dataList)
                    adapter.setData(data.list)
                }
            }

            override fun onFailed(code: String?, msg: String?, data: Any?) {
                // Both load types pass the code and message to showLoadFailed.
                showLoadFailed(code, msg)
            }
        })
    }

    /**
     * 检查是否存在有效停工
     */
    private fun checkHasValidStop(dataList: List<StopWork>?): Boolean {
        if (CollectionUtils.isEmpty(dataList)) {
            return false
        }
        dataList?.forEach {
            if (it.status == 2) {
                // Because forEach is inline, this returns from checkHasValidStop and stops at the
                // first match.
                return true
            }
        }
        return false
    }

    /**
     * 注册停工信息的更新通知
     */
    private fun registerFlow() {
        // Registered with this activity as owner, and each event triggers a silent type 2 reload.
        FlowBus.with("update_big_stop_work").register(this) {
            getBigStopWorkInfo(2)
        }
    }
}
