/*
 * Shows the preparatory delivery details for one acceptance item. The screen starts with a title
 * and an item id, fetches a WorkPreDeliver record for that id, and fills a linear list of owner
 * standards plus a four-column image grid with a remark. initView reads the extras, styles the
 * title and loading views, builds both adapters and then sends the request. reloadData sends the
 * same request again. Each section is hidden when its data is absent.
 */
package com.app.djartisan.ui.otherartisan2.activity

import android.app.Activity
import android.content.Intent
import com.app.djartisan.R
import com.app.djartisan.databinding.ActivityWorkPreBinding
import com.app.djartisan.ui.otherartisan2.adapter.AcceptImgAdapter
import com.app.djartisan.ui.otherartisan2.adapter.AcceptStandardAdapter
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.mvvi.activity.BaseViewBindTitleActivity
import com.soltatro.framework.network.api.service.accept.AcceptService
import com.soltatro.framework.network.bean.accept.WorkPreDeliver
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.ViewUtils

class WorkPreActivity : BaseViewBindTitleActivity<ActivityWorkPreBinding>() {

    companion object {
        /**
         * Either argument may be null, and the id is passed unchecked to the request.
         */
        fun start(activity: Activity, acceptTitle: String?, workAcceptItemId: String?) {
            val intent = Intent(activity, WorkPreActivity::class.java)
            intent.putExtra("acceptTitle", acceptTitle)
            intent.putExtra("workAcceptItemId", workAcceptItemId)
            activity.startActivity(intent)
        }
    }

    private var acceptTitle: String? = null
    private var workAcceptItemId: String? = null

    private lateinit var standardAdapter: AcceptStandardAdapter
    private lateinit var imgAdapter: AcceptImgAdapter
    override fun setStateBarColor(): Int {
        return ViewUtils.getColor(this, R.color.public_bg)
    }

    /**
     * The extras must be read before setBaseUI, which uses the title. Both adapters must exist
     * before getWorkPreInfo, because its success callback writes into them.
     */
    override fun initView() {
        acceptTitle = intent.getStringExtra("acceptTitle")
        workAcceptItemId = intent.getStringExtra("workAcceptItemId")
        setBaseUI()
        standardAdapter = AcceptStandardAdapter(activity)
        RecyclerUtil.initLinear(viewBind.standardList, standardAdapter)
        imgAdapter = AcceptImgAdapter(activity)
        // The grid shows four images per row.
        RecyclerUtil.initGrid(viewBind.deliverImgList, imgAdapter, 4)
        getWorkPreInfo()
    }

    override fun reloadData() {
        getWorkPreInfo()
    }

    override fun isShowStatusBarPlaceColor(): Boolean {
        return false
    }

    private fun setBaseUI() {
        setTitle(acceptTitle)
        setBackIcon(R.mipmap.icon_back_black)
        ViewUtils.setBgColor(titleBind.root, R.color.public_bg)
        ViewUtils.setBgColor(loadBind.root, R.color.public_bg)
        ViewUtils.setBgColor(loadFailBind.root, R.color.public_bg)
        // The back arrow in the title bar runs the normal back handling.
        titleBind.back.setOnClickListener { onBackPressed() }
    }

    /**
     * A failed call goes to showLoadFailed with the server's code and message. A successful call
     * fills both sections.
     */
    private fun getWorkPreInfo() {
        AcceptService.getWorkPreDeliver(workAcceptItemId, object : ApiCallback<WorkPreDeliver>() {
            override fun onFailed(code: String?, errorMsg: String?, extra: Any?) {
                showLoadFailed(code, errorMsg)
            }

            override fun onSuccess(bean: ResultBean<WorkPreDeliver>?) {
                val workPreDeliver = bean?.data
                // A success without data is handled as an error through onError with a fixed code,
                // so the content views are never filled.
                if (workPreDeliver == null) {
                    onError("00009999")
                    return
                }
                showLoadSuccess()
                viewBind.acceptName.text = workPreDeliver.nodeName
                // When the list is reported empty, the whole standards block is hidden. Otherwise
                // the adapter receives the list.
                if (CollectionUtils.isEmpty(workPreDeliver.ownerStandardList)) {
                    ViewUtils.gone(viewBind.standardLayout)
                } else {
                    ViewUtils.visible(viewBind.standardLayout)
                    standardAdapter.setData(workPreDeliver.ownerStandardList)
                }
                val workDrawing = workPreDeliver.workDrawing
                // Only a null drawing hides the delivery block. A drawing with no images or text
                // still shows the block.
                if (workDrawing == null) {
                    ViewUtils.gone(viewBind.deliverLayout)
                } else {
                    ViewUtils.visible(viewBind.deliverLayout)
                    imgAdapter.setData(workDrawing.images)
                    ViewUtils.setText(viewBind.deliverRemark, workDrawing.text)
                }
            }

        })
    }
}
