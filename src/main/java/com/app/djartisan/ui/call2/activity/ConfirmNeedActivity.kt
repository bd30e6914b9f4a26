/*
 * Shows a screen where a worker confirms a customer's needs for a dispatched order and, unless the
 * order's base type is 1, picks a solution type with its extra input: a visit time, phone contact,
 * or at least four uploaded drawings. Startup reads two ids from the intent, wires the album,
 * pickers and adapters, then loads a ConfirmNeedBean that fills both lists. Each selection, picked
 * time or photo count change updates shared fields and calls setConfirmBtnUI, which only recolours
 * the confirm button. Pressing it runs confirmNeed, which checks the same rules again, uploads
 * drawings if needed and posts the confirmation through requestConfirm.
 */
package com.app.djartisan.ui.call2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.app.djartisan.R
import com.app.djartisan.config.UriConfig
import com.app.djartisan.databinding.ActivityConfirmNeedBinding
import com.app.djartisan.ui.call2.adapter.ServiceNeedAdapter
import com.app.djartisan.ui.call2.adapter.ServiceTypeAdapter
import com.soltatro.framework.network.bean.call.ConfirmNeedBean
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.library.widget.DateTimePickerDialog
import com.soltatro.library.widget.UriHandler
import com.ruking.frame.library.base.RKAppManager
import com.ruking.frame.library.view.ToastUtil
import com.soltatro.framework.dialog.LoadingDialog
import com.soltatro.framework.mvvi.activity.BaseViewBindTitleActivity
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.CommonUtil
import com.soltatro.framework.utils.NumberUtils
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.utils.TimeUtils
import com.soltatro.framework.utils.ViewUtils
import framework.app.core.album.AlbumController
import framework.app.core.network.api.service.call.CallConfirmApi
import framework.app.core.network.api.service.call.CallOrderApi
import framework.app.core.upload.UploadManager

/**
 * The fields below are shared between the picker callbacks, the adapter callbacks and the network
 * callbacks, and each of those paths ends by recomputing the confirm button colour from them.
 */
class ConfirmNeedActivity : BaseViewBindTitleActivity<ActivityConfirmNeedBinding>(), View.OnClickListener {

    /**
     * The extras are stored under the same keys that initView reads back, so renaming one side
     * breaks the other.
     */
    companion object {
        /**
         * 确认需求
         * dispatchOrderReceiveId 调单信息接单id
         * grabOrderItemId 抢单id
         */
        fun start(activity: Activity, dispatchOrderReceiveId: String?, grabOrderItemId: String?) {
            val intent = Intent(activity, ConfirmNeedActivity::class.java)
            intent.putExtra("dispatchOrderReceiveId", dispatchOrderReceiveId)
            intent.putExtra("grabOrderItemId", grabOrderItemId)
            activity.startActivity(intent)
        }
    }

    /**
     * Created in initView with a range of 4 to 8 pictures; it owns the picked files that the type
     * 3 branch of confirmNeed uploads.
     */
    private var albumController: AlbumController? = null
    /**
     * Stays null until getConfirmNeedData succeeds, so before then every check on sptBaseDto?.type
     * reads as not equal to 1.
     */
    private var data: ConfirmNeedBean? = null

    //选择上门的年月日
    private var selectDay: String? = null

    //选择的上门时间
    private var selectTime: String? = null

    //接单id 调单信息接单id
    private var dispatchOrderReceiveId: String? = null

    //抢单id 调单信息id
    private var grabOrderItemId: String? = null
    private var confirmNeedAdapter: ServiceNeedAdapter? = null
    private var confirmTypeAdapter: ServiceTypeAdapter? = null

    //解决方案类型 1上门沟通 2电话沟通 3解决方案
    private var serviceType: Int? = null

    //期望时间
    private var appointTime: String? = null
    /**
     * Null until the album first reports a count, then true only while at least four pictures are
     * picked.
     */
    private var hasUploadPic: Boolean? = null

    override fun isShowStatusBarPlaceColor(): Boolean {
        return false
    }

    override fun setStateBarColor(): Int {
        return ViewUtils.getColor(this, R.color.c_gray_f2f2f2)
    }

    override fun initView() {
        // Both ids may be null; the receive id keys both requests, and the grab item id is used
        // only after a successful confirmation.
        dispatchOrderReceiveId = intent.getStringExtra("dispatchOrderReceiveId")
        grabOrderItemId = intent.getStringExtra("grabOrderItemId")

        // The count listener keeps hasUploadPic in step with the album, so the drawing branch of
        // setConfirmBtnUI can turn the button on or off as pictures are added or removed.
        albumController = AlbumController()
                .setActivity(activity)
                .setMaxCount(8)
                .setMinCount(4)
                .setOnCountChangeListener({
                    hasUploadPic = it >= 4
                    setConfirmBtnUI()
                })
                .bindView(viewBind.uploadImgList, 3)


        initBaseUI()

        // All five views route to onClick, which tells them apart by identity.
        setOnClickListeners(this, titleBind.back,
                viewBind.btnCall,
                viewBind.btnConfirm,
                viewBind.setDay,
                viewBind.setTime)
        // Adapters must exist before the request starts, because its success callback fills them
        // through safe calls and would silently drop the lists if they were still null.
        initAdapter()
        getConfirmNeedData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets the album controller receive the pictures returned by the
        // picker screen.
        albumController?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // Throttles fast repeat taps, so a second tap inside the click window is ignored.
        if (!ClickUtils.canClick()) {
            return
        }
        when (v) {
            titleBind.back -> {
                onBackPressed()
            }
            //电话沟通
            viewBind.btnCall -> {
                CommonUtil.callPhone(activity, data?.callMobile)
            }
            //选择上门日期
            viewBind.setDay -> {
                object : DateTimePickerDialog(activity, "", 1, 2, 1) {
                    @SuppressLint("")
                    override fun onSelected(str: String) {
                        if (!TextUtils.isEmpty(str)) {
                            // The picked string is expected to have at least three dash separated
                            // parts; anything shorter leaves selectDay and the label unchanged.
                            val arr = str.split("-".toRegex()).toTypedArray()
                            if (arr.size >= 3) {
                                selectDay = str
                                // For a string shaped A-B-C the label becomes "BC", the second and
                                // third parts joined, while selectDay keeps the full string for
                                // appointTime.
                                viewBind.setDayTv.setText(arr[1] + "" + arr[2] + "")

                                if (!TextUtils.isEmpty(selectDay) && !TextUtils.isEmpty(selectTime)) {
                                    // appointTime is rebuilt only when both halves are set,
                                    // appending ":00" after the time; picking just one half keeps
                                    // any earlier value.
                                    appointTime = selectDay + " " + selectTime + ":00"
                                }
                                setConfirmBtnUI()
                            }

                        }
                    }
                }.showDialog()
            }
            //选择上门时间
            viewBind.setTime -> {
                object : DateTimePickerDialog(activity, "", 4, 0, 1) {
                    override fun onSelected(str: String) {
                        if (!TextUtils.isEmpty(str)) {
                            // The time string is stored exactly as the picker returns it and
                            // becomes the middle part of appointTime.
                            selectTime = str
                            viewBind.setTimeTv.setText(str)
                            if (!TextUtils.isEmpty(selectDay) && !TextUtils.isEmpty(selectTime)) {
                                appointTime = selectDay + " " + selectTime + ":00"
                            }
                            setConfirmBtnUI()
                        }
                    }
                }.showDialog()
            }
            //确认需求
            viewBind.btnConfirm -> {
                confirmNeed()
            }

        }
    }

    //重新加载
    override fun reloadData() {
        getConfirmNeedData()
    }

    /**
     * 获取确认需求信息
     */
    private fun getConfirmNeedData() {
        loadingHelper.showLoading()
        // Also called from reloadData, so a retry repeats the whole load and refills both
        // adapters.
        CallOrderApi.getConfirmNeed(dispatchOrderReceiveId,
                object : ApiCallback<ConfirmNeedBean>() {
                    override fun onFailed(code: String?, msg: String?, extra: Any?) {
                        this@ConfirmNeedActivity.showLoadFailed(code, msg)
                    }

                    override fun onSuccess(result: ResultBean<ConfirmNeedBean>?) {
                        this@ConfirmNeedActivity.data = result?.data
                        // A successful response without data is routed to onError instead of
                        // filling the screen.
                        if (this@ConfirmNeedActivity.data == null) {
                            onError("")
                        } else {
                            showLoadSuccess()
                            viewBind.contactTitle.text = if (this@ConfirmNeedActivity.data?.callType == 1) "" else ""
                            viewBind.ownerMobile.text = CommonUtil.orDefault(this@ConfirmNeedActivity.data?.callMobile, "-")
                            confirmNeedAdapter?.setData(this@ConfirmNeedActivity.data?.demandList)
                            // Base type 1 hides the solution type section and skips the prefilled
                            // appointment time, so serviceType stays unset for that order.
                            if (this@ConfirmNeedActivity.data?.sptBaseDto?.type == 1) {
                                ViewUtils.gone(viewBind.confirmTypeLayout)
                            } else {
                                ViewUtils.visible(viewBind.confirmTypeLayout)
                                confirmTypeAdapter?.setData(this@ConfirmNeedActivity.data?.serviceTypeList)
                                // Prefills the visit date and time from the server value, which
                                // can make the visit option valid without any picker use.
                                setInitAppointTimeUI(this@ConfirmNeedActivity.data?.appointmentVisitDate)
                            }
                            setConfirmBtnUI()
                        }


                    }
                })

    }

    private fun initAdapter() {
        //确认需求
        confirmNeedAdapter = ServiceNeedAdapter(activity) {
            //确认按钮UI
            setConfirmBtnUI()
        }
        // The adapter was assigned just above, so the non-null assertion cannot fail here.
        RecyclerUtil.initLinear(viewBind.confirmNeedList, confirmNeedAdapter!!)
        //确认解决方案类型
        confirmTypeAdapter = ServiceTypeAdapter(activity) {
            //解决方案类型
            serviceType = it?.serviceType
            // Both sections are hidden first so that switching types never leaves the previous
            // type's section visible; type 2 shows neither.
            ViewUtils.gone(viewBind.uploadImgLayout)
            ViewUtils.gone(viewBind.callOwnerLayout)
            if (serviceType == 1) {
                ViewUtils.visible(viewBind.callOwnerLayout)
            } else if (serviceType == 3) {
                ViewUtils.visible(viewBind.uploadImgLayout)
            }
            setConfirmBtnUI()
        }
        RecyclerUtil.initLinear(viewBind.confirmTypeList, confirmTypeAdapter!!)
    }

    private fun initBaseUI() {
        setBackIcon(R.mipmap.icon_back_black)
        ViewUtils.setBgColor(titleBind.root, R.color.c_gray_f2f2f2)
        ViewUtils.setBgColor(loadBind.root, R.color.c_gray_f2f2f2)
        ViewUtils.setBgColor(loadFailBind.root, R.color.c_gray_f2f2f2)
    }

    /**
     * Only the colours change; the button stays clickable, which is why confirmNeed repeats these
     * checks before sending anything.
     */
    private fun setConfirmBtnUI() {
        when {
            // The first matching branch wins: type 1 needs only a selected need, while other
            // orders need a selection plus type 2, type 1 with a time, or type 3 with enough
            // pictures.
            data?.sptBaseDto?.type == 1 -> {
                //确认需求必选

                if (confirmNeedAdapter?.selectedIds.isNullOrEmpty()) {
                    setBtnConfirmNo()
                } else {
                    setBtnConfirmOk()
                }

            }

            //电话沟通
            !confirmNeedAdapter?.selectedIds.isNullOrEmpty() && serviceType == 2 -> {
                setBtnConfirmOk()
            }

            //上门沟通
            !confirmNeedAdapter?.selectedIds.isNullOrEmpty() && serviceType == 1 && !TextUtils.isEmpty(appointTime) -> {
                setBtnConfirmOk()
            }

            //上传图纸
            !confirmNeedAdapter?.selectedIds.isNullOrEmpty() && serviceType == 3 && hasUploadPic == true -> {
                setBtnConfirmOk()
            }

            else -> {
                setBtnConfirmNo()
            }
        }
    }

    private fun setBtnConfirmNo() {
        ViewUtils.setBgColor(viewBind.btnConfirm, R.color.c_gray_ebebeb)
        ViewUtils.setTextColorRes(viewBind.btnConfirm, R.color.c_gray_b0b0b0)
    }

    private fun setBtnConfirmOk() {
        ViewUtils.setBgColor(viewBind.btnConfirm, R.color.c_yellow_ff7031)
        ViewUtils.setTextColorRes(viewBind.btnConfirm, R.color.c_ffffff)
    }

    /**
     * 设置初始化期望时间
     */
    private fun setInitAppointTimeUI(appointmentVisitDate: String?) {
        // With no server date both labels are cleared and the selection fields keep whatever they
        // held before.
        var day = ""
        var time = ""

        if (!appointmentVisitDate.isNullOrEmpty()) {
            day = TimeUtils.formatMonthDay(appointmentVisitDate)
            time = TimeUtils.formatHourMinute(appointmentVisitDate)
            // Takes the text before the first space as the day; a value without a space is used
            // whole.
            selectDay = appointmentVisitDate.substringBefore(" ")
            selectTime = time
            // The server value is used as is for the request, without the ":00" suffix the pickers
            // add.
            appointTime = appointmentVisitDate
        }

        viewBind.setDayTv.text = day
        viewBind.setTimeTv.text = time
    }

    /**
     * 确认需求
     */
    private fun confirmNeed() {

        // A selection of needs is required on every path, including type 1 orders.
        val confirmNeedIds = confirmNeedAdapter?.selectedIds
        // 必须选择确认需求
        if (confirmNeedIds.isNullOrEmpty()) {
            showToast("")
            return
        }

        if (data?.sptBaseDto?.type == 1) {
            requestConfirm(null)

        } else when (serviceType) {
            //上门沟通
            1 -> {
                if (TextUtils.isEmpty(appointTime)) {
                    showToast("请选择上门时间")
                    return
                }
                requestConfirm(null)
            }
            //电话沟通
            2 -> {
                requestConfirm(null)
            }
            //上传图纸
            3 -> {
                val photoUrls = albumController?.getSelectedFiles()
                // Re-checks the minimum of four here because the button colour is only a hint.
                if (photoUrls != null && photoUrls.size >= 4) {
                    //上传图片
                    LoadingDialog.show(activity)
                    // The loading dialog stays up through the upload; code 1000 counts as success
                    // and each returned bean becomes a FileBean of its object key and URL.
                    UploadManager.getInstance().uploadFiles(photoUrls, photoUrls.size, false) { code, _, _, beans ->
                        if (code == 1000) {
                            val fileList = ArrayList<FileBean>()
                            beans.forEach {
                                fileList.add(FileBean(it.objectKey, it.objectUrl))
                            }
                            requestConfirm(fileList)
                        } else {
                            // On upload failure the dialog is closed here, since requestConfirm is
                            // never reached to close it.
                            LoadingDialog.dismiss()
                            ToastUtil.show(activity, "上传超时，请重新上传")
                        }
                    }
                } else {
                    showToast("请至少上传4张图纸")
                }

            }
        }


    }

    /**
     * 确认需求
     */
    private fun requestConfirm(fileList: List<FileBean>?) {
        // serviceType and appointTime are sent as they stand, so a type 1 order still passes
        // whatever those fields hold.
        LoadingDialog.show(activity)
        CallConfirmApi.confirmNeed(dispatchOrderReceiveId,
                serviceType,
                appointTime,
                fileList,
                confirmNeedAdapter?.selectedIds,
                object : ApiCallback<Any>() {
                    override fun onFailed(code: String?, msg: String?, extra: Any?) {
                        LoadingDialog.dismiss()
                        showToast(msg)
                    }

                    // On success a configured URI is handled, the details screen opens with the
                    // grab item id parsed as a long and mode 2, and both the pre details screen
                    // and this screen are closed.
                    override fun onSuccess(result: ResultBean<Any>?) {
                        LoadingDialog.dismiss()
                        UriHandler.getInstance().handle(activity, Uri.parse(UriConfig.uriMap.get("")))
                        CallDetailsActivity.start(activity, NumberUtils.parseLong(grabOrderItemId), 2)
                        RKAppManager.getAppManager().finishActivity(CallPreDetailsActivity::class.java)
                        finish()
                    }
                })
    }


}
