/*
 * Shows one house inspection report, chosen by the report id that start() puts in the launching
 * intent. initView reads that id, styles the title and loading views, attaches the module list
 * adapter and requests the report detail. On success the response is kept in data, then the
 * summary numbers, the module list and the service evaluation section are filled from it.
 * reloadData sends the same request again with the same id.
 */
package com.app.djartisan.ui.otherartisan2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.app.djartisan.R
import com.app.djartisan.databinding.ActivityInspectHouseDetailBinding
import com.app.djartisan.adapter.InspectHouseDetailAdapter
import com.app.djartisan.ui.otherartisan2.adapter.AcceptImgAdapter
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.houseinspectionapp.AppHouseInspectionBean
import com.soltatro.framework.network.bean.houseinspectionapp.InspectionReportModule
import com.soltatro.framework.ext.getResColor
import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.orZero
import com.soltatro.framework.ext.setBackgroundColorRes
import com.soltatro.framework.ext.visible
import com.soltatro.framework.mvvi.activity.BaseViewBindTitleActivity
import lib.base.framework.network.api.controller.inspection.AppHouseInspectionCotr
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.NumberUtils
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.utils.TimeUtils

class InspectHouseDetailActivity : BaseViewBindTitleActivity<ActivityInspectHouseDetailBinding>(), View.OnClickListener {

    companion object {
        /**
         * The id may be null and is passed as it is, under the same extra key that initView reads
         * back.
         */
        fun start(activity: Activity, inspectionReportId: String?) {
            val intent = Intent(activity, InspectHouseDetailActivity::class.java)
            intent.putExtra("inspectionReportId", inspectionReportId)
            activity.startActivity(intent)
        }
    }

    private var inspectionReportId: String? = null
    /**
     * Set only in onSuccess, so it stays null until a request succeeds; every view-filling method
     * reads it and must run after it is assigned.
     */
    private var data: AppHouseInspectionBean? = null
    private lateinit var adapter: InspectHouseDetailAdapter
    override fun setStateBarColor(): Int {
        return getResColor(R.color.c_gray_f2f2f2)
    }


    override fun initView() {
        inspectionReportId = intent.getStringExtra("inspectionReportId")
        initBaseUI()
        setOnClickListeners(this, titleBind.back)
        // The adapter has to exist before the request starts, because setHouseCheckData calls
        // adapter.setData when the response arrives and an uninitialized lateinit would throw.
        adapter = InspectHouseDetailAdapter(activity)
        RecyclerUtil.initLinear(viewBind.checkList, adapter)
        getInspectHouseDetail()
    }

    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        // Taps are ignored whenever canClick reports false, so nothing runs for them, including
        // back.
        if (!ClickUtils.canClick()) {
            return
        }
        when (v) {
            titleBind.back -> onBackPressed()
            else -> {
            }
        }
    }

    override fun reloadData() {
        getInspectHouseDetail()
    }

    /**
     * Server modules keep their order, and the question description, when present, becomes one
     * extra item of type 2 appended last; e.g. 3 modules plus a non-empty description give 4
     * items, while no modules and no description give an empty list.
     */
    private fun buildInspectHouseList(): MutableList<InspectionReportModule> {
        val list = mutableListOf<InspectionReportModule>()
        if (!CollectionUtils.isEmpty(data?.decInspectionReportModuleList)) {
            list.addAll(data?.decInspectionReportModuleList!!)
        }
        if (!TextUtils.isEmpty(data?.questionDescription)) {
            val inspectionReportModule = InspectionReportModule(
                    moduleName = "问题补充",
                    remark = data?.questionDescription,
                    itemType = 2
            )
            list.add(inspectionReportModule)
        }
        return list
    }

    override fun isShowStatusBarPlaceColor(): Boolean {
        return false
    }

    private fun getInspectHouseDetail() {
        AppHouseInspectionCotr.apply {
            getInspectionReportDetail(inspectionReportId, object : ApiCallback<AppHouseInspectionBean>() {
                override fun onFailed(error: String?, message: String?, data: Any?) {
                    showLoadFailed(error, message)
                }

                override fun onSuccess(bean: ResultBean<AppHouseInspectionBean>?) {
                    // The field is assigned before the null check, so a null body also clears any
                    // earlier report; onError then gets a fixed code and the method returns before
                    // showLoadSuccess, leaving the views unfilled.
                    this@InspectHouseDetailActivity.data = bean?.data
                    if (this@InspectHouseDetailActivity.data == null) {
                        onError("00009999")
                        return
                    }
                    showLoadSuccess()
                    // The summary and list are filled before the evaluation section; both read the
                    // data field set above.
                    setHouseCheckData()
                    setServiceEvaluateData()
                }
            })
        }
    }

    private fun initBaseUI() {
        setTitle("验房详情")
        setBackIcon(R.mipmap.icon_back_black)
        titleBind.root.setBackgroundColorRes(R.color.c_gray_f2f2f2)
        loadBind.root.setBackgroundColorRes(R.color.c_gray_f2f2f2)
        loadFailBind.root.setBackgroundColorRes(R.color.c_gray_f2f2f2)
    }

    @SuppressLint("SetTextI18n")
    private fun setHouseCheckData() {
        viewBind.tvAddress.text = data?.villageName
        viewBind.buildSquare.text = data?.baseDataArea + "㎡"
        viewBind.buildHeight.text = data?.baseDataHeight + "m"
        // Null totals count as zero before adding; e.g. 12 qualified and 3 unqualified show 15,
        // and 12 with a null unqualified total shows 12.
        viewBind.totalCheckNum.text = (data?.qualifiedTotal.orZero() + data?.unqualifiedTotal.orZero()).toString()
        viewBind.okNum.text = data?.qualifiedTotal.orZero().toString()
        viewBind.badNum.text = data?.unqualifiedTotal.orZero().toString()
        adapter.setData(buildInspectHouseList())
    }

    /**
     * 服务评价信息
     */
    private fun setServiceEvaluateData() {
        // Without an evaluation object the whole section is hidden and nothing inside it is
        // touched.
        if (data?.evaluateDto == null) {
            viewBind.serviceEvaluateLayout.gone()
            return
        }
        viewBind.serviceEvaluateLayout.visible()
        val bean = data?.evaluateDto!!
        viewBind.apply {
            // The star level goes through safeDouble before the float conversion that the mark
            // property takes.
            starLevel.mark = NumberUtils.safeDouble(bean.starLevel).toFloat()
            itemEvaluateTime.text = TimeUtils.formatDateTime(bean.createDate)
            // Tags are set only in this branch, so an evaluation with tags but an empty comment
            // hides them together with the content view.
            if (!TextUtils.isEmpty(bean.evaluateComment)) {
                itemEvaluateContent.visible()
                itemEvaluateContent.setLabelList(bean.evaluateTagList)
                itemEvaluateContent.content = bean.evaluateComment
            } else {
                itemEvaluateContent.gone()
            }
            if (CollectionUtils.isNotEmpty(bean.evaluateImagesDtoList)) {
                evaluateImgList.visible()
                // A new image adapter and a four-column grid are set up every time this method
                // runs, i.e. after each successful load.
                val imgAdapter = AcceptImgAdapter(activity)
                RecyclerUtil.initGrid(evaluateImgList, imgAdapter, 4, false)
                imgAdapter.setData(bean.evaluateImagesDtoList)
            } else {
                evaluateImgList.gone()
            }
        }

    }


}
