/*
 * Shows a labor-cost quote screen: a five-column skill grid above a left category list that is
 * linked to a right goods list. initView builds the lists and requests the skill data. When the
 * skill adapter gets that data, it selects the first skill and calls showCategories, which gives
 * the same filtered categories to both side lists so their positions match. Tapping a left
 * category smooth-scrolls the right list to that index, and scrolling the right list moves the
 * left selection to its first visible row.
 */
package com.app.djartisan.ui.call2.activity

import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.R
import com.app.djartisan.databinding.ActivityLaborCostQuotationBinding
import com.app.djartisan.ui.call2.adapter.LaborCostLeftAdapter
import com.app.djartisan.ui.call2.adapter.LaborCostRightAdapter
import com.app.djartisan.ui.call2.adapter.LaborCostSkillAdapter
import com.soltatro.framework.network.api.service.my.UniformWagesService
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.my.UniformWages
import com.soltatro.framework.network.bean.my.UniformWagesCategory
import com.soltatro.framework.dialog.LoadingDialog
import com.soltatro.framework.mvvi.activity.BaseViewBindTitleActivity
import com.soltatro.framework.network.request.callback.ApiCallback
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.utils.ViewUtils

/** 人工费用报价 */
class LaborCostQuotationActivity : BaseViewBindTitleActivity<ActivityLaborCostQuotationBinding>(),
  View.OnClickListener {

  companion object {
    fun start(activity: Activity) {
      activity.startActivity(Intent(activity, LaborCostQuotationActivity::class.java))
    }
  }

  private lateinit var skillAdapter: LaborCostSkillAdapter
  private lateinit var leftAdapter: LaborCostLeftAdapter
  private lateinit var rightAdapter: LaborCostRightAdapter

  private class TopSmoothScroller(context: Activity) : LinearSmoothScroller(context) {
    /**
     * The speed is 15 ms per inch, faster than LinearSmoothScroller's default of 25. At 480 dpi
     * each pixel takes 15 / 480 ≈ 0.031 ms, so a 1000 px scroll finishes in about 31 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
      return 15f / displayMetrics.densityDpi
    }

    /**
     * Snapping to start puts the chosen category at the top of the right list, not merely
     * somewhere in view.
     */
    override fun getVerticalSnapPreference(): Int {
      return SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
      return SNAP_TO_START
    }
  }

  /**
   * 1 shows the in-page loading view and 2 shows LoadingDialog instead. Any other value does
   * nothing.
   */
  private fun handleStatus(loadingType: Int){
    if (loadingType == 1) {
      loadingHelper.showLoading()
    }
    if (loadingType == 2) {
      LoadingDialog.show(activity)
    }
  }

  /**
   * This must run before getUniformWages: the request callback fills skillAdapter, and its
   * selection callback writes to leftAdapter and rightAdapter, which are all lateinit.
   */
  private fun initLists(){
    skillAdapter = LaborCostSkillAdapter(activity){
      showCategories(it)
    }
    RecyclerUtil.initGrid(viewBind.skillList,skillAdapter,5,true)

    leftAdapter = LaborCostLeftAdapter(activity){
      scrollRightList(viewBind.rightList.layoutManager as LinearLayoutManager,it)
    }
    RecyclerUtil.initLinear(viewBind.leftList, leftAdapter,true)
    rightAdapter = LaborCostRightAdapter(activity)
    RecyclerUtil.initLinear(viewBind.rightList, rightAdapter,true)
  }

  private fun addRightScrollListener(){
    viewBind.rightList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
      // This also fires during the smooth scroll started by a left tap, so the left highlight
      // follows the right list as it moves. The guard skips positions past the end of the left
      // list.
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = viewBind.rightList.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if(firstVisibleItemPosition>=leftAdapter.itemCount){
          return
        }
        leftAdapter.selectPosition(firstVisibleItemPosition)
      }
    })
  }

  private fun scrollRightList(layoutManager: LinearLayoutManager,index:Int){
    val scroller: RecyclerView.SmoothScroller = TopSmoothScroller(activity)
    scroller.targetPosition = index
    layoutManager.startSmoothScroll(scroller)
  }

  private fun showCategories(item: UniformWages){
    // Categories with an empty goodsList are dropped; for example, three categories where the
    // second has no goods give two rows on each side. If none remain, the whole data area is
    // hidden.
    if (CollectionUtils.isEmpty(item.categoryList)) {
      ViewUtils.gone(viewBind.dataLayout)
      return
    }
    val list = item.categoryList!!
    val newCategories = ArrayList<UniformWagesCategory>()
    list.forEach{
      if (CollectionUtils.isEmpty(it.goodsList).not()){
        newCategories.add(it)
      }
    }
    if(CollectionUtils.isEmpty(newCategories)){
      ViewUtils.gone(viewBind.dataLayout)
      return
    }
    ViewUtils.visible(viewBind.dataLayout)
    leftAdapter.setData(newCategories)
    rightAdapter.setData(newCategories)
  }

  override fun initView() {
    setTitle("人工费用报价")
    setBackIcon(R.mipmap.icon_back_black)
    setOnClickListeners(this, titleBind.back, viewBind.btnCollect)
    initLists()
    addRightScrollListener()
    handleStatus(1)
    getUniformWages()
  }

  private fun getUniformWages() {
    UniformWagesService.getUniformWages(object : ApiCallback<List<UniformWages>>() {
      override fun onFailed(code: String?, msg: String?, extra: Any?) {
        showLoadFailed(code, msg)
      }

      // A null body gives the skill adapter an empty list; real data makes it select the first
      // skill and fill both side lists.
      override fun onSuccess(bean: ResultBean<List<UniformWages>>?) {
        showLoadSuccess()
        skillAdapter.setData(bean?.data)
      }
    })
  }

  override fun onClick(v: View?) {
    if (ClickUtils.canClick().not()) {
      return
    }
    if (v == titleBind.back) {
      onBackPressed()
    }
  }

  /**
   * Repeats the initial load: shows the loading view and requests the skill data again.
   */
  override fun reloadData() {
    handleStatus(1)
    getUniformWages()
  }
}
