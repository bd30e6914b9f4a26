/*
 * Shows a rectification appeal form: it loads appeal info for the acceptDeliverId passed in the
 * intent, lists the acceptance history and the selectable reasons, and collects a typed reason
 * plus uploaded images. initView starts the load, sets up the lists and listeners, registers the
 * observers, then sets the submit button's starting state. The button is enabled only when a
 * reason is chosen or typed and at least one image is present. A successful submit posts commitKey
 * on FlowBus, opens the appeal detail screen and closes this one.
 */
package com.app.djartisan.ui.work.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.djartisan.R
import com.app.djartisan.databinding.ActivityRectifyAppealBinding
import com.app.djartisan.ui.work.adapter.AppealReasonAdapter
import com.app.djartisan.ui.work.adapter.RectifyMattersDetailAdapter
import com.app.djartisan.ui.work.vm.RectifyAppealViewModel
import com.soltatro.framework.dialog.LoadingDialog
import com.soltatro.framework.ext.initImageUpload
import com.soltatro.framework.utils.ViewUtils
import com.soltatro.framework.mvi.FlowBus
import com.soltatro.framework.mvvi.activity.BaseVMTitleActivity
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.workbill.PlatformAcceptDetail
import com.soltatro.framework.network.bean.workbill.PlatformAcceptDetailBean
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.utils.SpanUtils
import com.drake.brv.utils.models
import com.photolibrary.bean.ImageAttr

class RectifyAppealActivity : BaseVMTitleActivity<RectifyAppealViewModel, ActivityRectifyAppealBinding>() {

    companion object {
        /**
         * The id goes in as the "acceptDeliverId" extra, which initView and reloadData read back;
         * a null id is passed through unchanged.
         */
        fun start(activity: Activity, acceptDeliverId: String?) {
            val intent = Intent(activity, RectifyAppealActivity::class.java)
            intent.putExtra("acceptDeliverId", acceptDeliverId)
            activity.startActivity(intent)
        }

        /**
         * Event key posted on FlowBus with a null payload, once the submit result carries a dto.
         */
        const val commitKey = "RECTIFY_APPEAL_COMMIT"
    }

    /**
     * The adapter's callback re-runs checkBtnClickable, so changing the chosen reason can enable
     * or disable submit.
     */
    private val appealReasonAdapter by lazy { AppealReasonAdapter(activity) { checkBtnClickable() } }//申诉理由

    private val acceptanceAdapter by lazy { RectifyMattersDetailAdapter(activity) }

    private fun bindListener() {
        viewBind.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Re-evaluates the button on every text change, because a typed reason can stand in
            // for a selected one.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                checkBtnClickable()
            }

            override fun afterTextChanged(text: Editable?) {

            }
        })
        // These checks repeat checkBtnClickable's rule but also give the user a toast about which
        // input is missing.
        ViewUtils.singleClick(viewBind.commit) {
            when {
                appealReasonAdapter.getSelectedReason() == null && viewBind.etReason.text.toString().isBlank() -> {
                    showToast("请选择或输入申诉理由！")
                    return@singleClick
                }
            }
            if (viewBind.imageList.models.isNullOrEmpty()) {
                showToast("请上传申诉凭证")
                return@singleClick
            }
            LoadingDialog.show(activity, getString(R.string.submit))
            // If the cast to List<ImageAttr> fails, an empty list is sent. The selected reason may
            // be null when only typed text is given.
            viewModel.submitAppeal(viewBind.imageList.models as? List<ImageAttr> ?: emptyList(), appealReasonAdapter.getSelectedReason(), viewBind.etReason.text.toString())
        }
    }

    private fun checkBtnClickable() {
        // The button is disabled if neither a reason nor non-blank text is present, or if no image
        // is present. For example, a selected reason with zero images still disables it.
        if ((appealReasonAdapter.getSelectedReason() == null && viewBind.etReason.text.toString().isBlank()) || viewBind.imageList.models.isNullOrEmpty()) {
            viewBind.commit.setBackgroundColor(Color.parseColor("#ebebeb"))
            viewBind.commit.setTextColor(Color.parseColor("#cfcfcf"))
            viewBind.commit.isEnabled = false
        } else {
            viewBind.commit.setBackgroundColor(Color.parseColor("#ff7031"))
            viewBind.commit.setTextColor(Color.parseColor("#ffffff"))
            viewBind.commit.isEnabled = true
        }
    }

    private fun initAdapter() {
        RecyclerUtil.initLinear(viewBind.reasonList, appealReasonAdapter, true)
        RecyclerUtil.initLinear(viewBind.acceptanceList, acceptanceAdapter, true)

        // onCamera re-checks the button so that adding an image can enable submit.
        viewBind.imageList.initImageUpload(8, 20, 12,
                mode = 1,
                config = WorkOrderDetailsActivity.getImageConfig(),
                onCamera = {
                    checkBtnClickable()
                })
    }

    private fun observerData() {
        // The load is marked successful even when the value is null. A null value leaves both
        // lists and tvInfo as they were.
        viewModel.appealInfo.observe(this) {
            showLoadSuccess()
            if (it != null) {
                acceptanceAdapter.setData(makeAcceptData(it.acceptItemRectifyDetailsDto))
                appealReasonAdapter.setData(it.appealReasonDtoList)
                viewBind.tvInfo.text = it.acceptItemRectifyDetailsDto?.acceptItem?.nodeName ?: ""
                // tvInfo is hidden when the node name is null or blank, so no empty row is shown.
                viewBind.tvInfo.visibility = if (it.acceptItemRectifyDetailsDto?.acceptItem?.nodeName.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }
        viewModel.uiError.observe(this) {
            showLoadFailed(it.code, it.errorMsg)
        }
        // The loading dialog is closed for every result. A dto means success, and an error shows
        // its message, or a fallback text when the message is null.
        viewModel.commitResult.observe(this) { result ->
            LoadingDialog.dismiss()
            result?.dto?.let {
                FlowBus.with(commitKey).post(lifecycleScope, null)
                RectifyAppealDetailActivity.start(activity, it.workAcceptAppealId)
                finish()
            }
            result?.error?.let {
                showToast(it.errorMsg ?: "提交失败")
            }
        }
    }

    override fun setStateBarColor(): Int {
        return Color.parseColor("#f2f2f2")
    }

    /**
     * checkBtnClickable runs last, after the image list and listeners exist, so the button starts
     * disabled while no image has been added.
     */
    override fun initView() {
        setTitle("整改申诉")
        viewModel.loadAppealInfo(intent.getStringExtra("acceptDeliverId"))
        initAdapter()
        bindListener()
        observerData()
        checkBtnClickable()
    }

    /**
     * Repeats the initial load with the same intent id, for example after showLoadFailed.
     */
    override fun reloadData() {
        viewModel.loadAppealInfo(intent.getStringExtra("acceptDeliverId"))
    }

    /**将验收详情整理为列表数据
     */
    fun makeAcceptData(detail: PlatformAcceptDetail?): MutableList<PlatformAcceptDetailBean> {
        // A null detail yields an empty list, which clears the acceptance list.
        detail ?: return mutableListOf()
        val dataList = ArrayList<PlatformAcceptDetailBean>()
        // The first row is always the submitter's own entry. It comes from the cover image when
        // jobType is 10, the plane drawing when 6, the design drawing when 7, and the work drawing
        // otherwise.
        when (detail.jobType) {
            10 -> {//效果图
                val imageList = ArrayList<FileBean>()
                detail.workJob?.effectDrawing?.coverImage?.let { coverImage ->
                    imageList.add(coverImage)
                }
                val createdDate = detail.workJob?.effectDrawing?.createdDate
                // Only this branch sets jobType on the row, and its image list holds the cover
                // image or nothing.
                val listBean = PlatformAcceptDetailBean(SpannableString("我"), images = imageList, createDate = createdDate, type = 1, jobType = 10)
                dataList.add(listBean)
            }
            6, 7 -> {//6取平面图，7取设计图
                val imageList: List<FileBean>?
                val createdDate: String?
                val remark: String?
                if (detail.jobType == 6) {
                    imageList = detail.workJob?.planeDrawing?.images
                    createdDate = detail.workJob?.planeDrawing?.createdDate
                    remark = detail.workJob?.planeDrawing?.remark
                } else {
                    imageList = detail.workJob?.designDrawing?.images
                    createdDate = detail.workJob?.designDrawing?.createdDate
                    remark = detail.workJob?.designDrawing?.remark
                }
                val listBean = PlatformAcceptDetailBean(SpannableString("我"), images = imageList, createDate = createdDate, msgText = remark, type = 1)
                dataList.add(listBean)
            }
            else -> {
                val imageList = detail.workJob?.workDrawing?.images
                val createdDate = detail.workJob?.workDrawing?.createdDate
                val msgText = detail.workJob?.workDrawing?.text
                val hasAcceptItem = detail.workJob?.workDrawing?.hasAcceptItem
                val isSelfCheck = detail.workJob?.workDrawing?.isSelfCheck
                val listBean = PlatformAcceptDetailBean(SpannableString("我"), images = imageList, createDate = createdDate, msgText = msgText, type = 1, hasAcceptItem = hasAcceptItem, isSelfCheck = isSelfCheck)
                dataList.add(listBean)
            }
        }
        // Each approval adds one row in list order. approveType 1 gives row type 3 with a red "not
        // passed" title; any other value gives type 2 with a green "passed" title.
        if (!CollectionUtils.isEmpty(detail.acceptApproves)) {
            detail.acceptApproves?.forEach { acceptApprove ->
                val type = when (acceptApprove.approveType) {
                    1 -> 3
                    else -> 2
                }
                val title = when (acceptApprove.approveType) {
                    1 -> {//不通过
                        when (acceptApprove.approveRole) {
                            // Each of these titles is eight characters long, so the range 2 to 8
                            // runs from the space through the closing parenthesis and leaves the
                            // role name uncoloured. approveRole 1 picks the first title and any
                            // other role the second.
                            1 -> SpanUtils.color("业主 (未通过)", ViewUtils.getColor(this, R.color.c_ff344e), 2, 8)
                            else -> SpanUtils.color("工长 (未通过)", ViewUtils.getColor(this, R.color.c_ff344e), 2, 8)
                        }
                    }
                    else -> {//已通过
                        when (acceptApprove.approveRole) {
                            1 -> SpanUtils.color("业主 (已通过)", ViewUtils.getColor(this, R.color.c_00cc4b), 2, 8)
                            else -> SpanUtils.color("工长 (已通过)", ViewUtils.getColor(this, R.color.c_00cc4b), 2, 8)
                        }
                    }
                }
                val listBean = PlatformAcceptDetailBean(title, images = acceptApprove.images, createDate = acceptApprove.createDate, msgText = acceptApprove.content, type = type)
                dataList.add(listBean)
            }
        }
        //显示“工长（待验收）”
        if (detail.hasShowWaitStewardAccept == 1) {
            val listBean = PlatformAcceptDetailBean(SpannableString("工长 (待验收)"), type = -3)
            dataList.add(listBean)
        }
        // When approveState is 2 and isReceipt is 1, a type -2 completion row with finishDate is
        // added. Otherwise a type -1 waiting row is added only when approveRole is 2, and other
        // roles add nothing.
        if (detail.acceptItem?.approveState == 2) {
            if (detail.workBillItem?.isReceipt == 1) {
                dataList.add(PlatformAcceptDetailBean(SpanUtils.color("验收已完成", ViewUtils.getColor(this, R.color.c_00cc4b), 0, "验收已完成".length), type = -2, createDate = detail.workBillItem?.finishDate))
            } else {
                if (detail.approveRole == 2) {
                    dataList.add(PlatformAcceptDetailBean(SpannableString("等待业主结果"), type = -1))
                }
            }
        }
        // Rows come out in a fixed order: own submission, approvals, pending foreman row, then
        // final status.
        return dataList
    }
}
