/*
 * Shows the cost breakdown for one call order. initView reads the order id from the intent and
 * asks DoBudgetDetailVM to load it. The CostListBean that comes back is kept in data and drawn by
 * setData. setData fills the demand summary, the prices, the house line and the artisan card, then
 * showDataBySelectType draws the list for the selected tab. Tapping one of the three price boxes
 * changes currentSelectType and redraws only the tab area from the stored data, with no new
 * request. A load error shows the failed state.
 */
package com.app.djartisan.ui.otherartisan2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.app.djartisan.R
import com.app.djartisan.databinding.ActivityDoBudgetDetailBinding
import com.app.djartisan.ui.call.dialog.CallRatingDialog
import com.app.djartisan.ui.otherartisan.activity.WorkerHomeActivity
import com.app.djartisan.ui.otherartisan2.adapter.CalShowNeedCollectAdapter
import com.app.djartisan.ui.otherartisan2.adapter.MainMaterialAdapter
import com.app.djartisan.ui.otherartisan2.adapter.NotMainMaterialAdapter
import com.app.djartisan.ui.otherartisan2.dialog.CostDistributeDialog
import com.app.djartisan.ui.otherartisan2.vm.DoBudgetDetailVM
import com.soltatro.framework.mvvi.activity.BaseVMTitleActivity
import com.soltatro.framework.network.bean.call.SubjectsInfoBean
import com.soltatro.framework.network.bean.config.DoBudgetTopBean
import com.soltatro.framework.network.bean.cost.CostListBean
import com.soltatro.framework.network.bean.cost.PriceInfo
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.DecimalFormatUtils
import com.soltatro.framework.utils.ImageLoader
import com.soltatro.framework.utils.NumberUtils
import com.soltatro.framework.utils.PriceUtils
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.utils.SkillViewUtils
import com.soltatro.framework.utils.ViewUtils

/**
 * The activity is its own click listener: initView registers it for every clickable view, and
 * onClick tells the views apart by reference.
 */
class DoBudgetDetailActivity : BaseVMTitleActivity<DoBudgetDetailVM, ActivityDoBudgetDetailBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Other screens open this one through start. The id goes under the key "callOrderId", the
         * same key initView reads back, so the two must change together. A null id is passed on as
         * it is.
         */
        fun start(activity: Activity, callOrderId: String?) {
            val intent = Intent(activity, DoBudgetDetailActivity::class.java)
            intent.putExtra("callOrderId", callOrderId)
            activity.startActivity(intent)
        }
    }

    private lateinit var demandGatherAdapter: CalShowNeedCollectAdapter// 需求汇集

    private lateinit var notMainMaterialAdapter: NotMainMaterialAdapter// 施工费用、施工辅材

    private lateinit var mainMaterialAdapter: MainMaterialAdapter// 主材

    private var callOrderId: String? = null       //呼单id

    /**
     * Holds the last bean from costListBean. It is null until the first load succeeds, so every
     * reader uses safe calls; dialogs and tab taps read from it instead of loading again.
     */
    private var data: CostListBean? = null

    // 1 施工费用 2 施工辅材 3 品质主材
    private val constructionType = 1
    private val auxiliaryMaterialType = 2
    private val mainMaterialType = 3
    /**
     * Starts on the construction tab. setData does not reset it, so a reload keeps the tab the
     * user picked.
     */
    private var currentSelectType = constructionType //当前选择的类型


    override fun initView() {
        callOrderId = intent.getStringExtra("callOrderId")
        viewModel.loadCostList(callOrderId)
        initBaseUI()
        initAdapter()
        setOnClickListeners(
            this, titleBind.back, viewBind.costDistributeLayout, viewBind.artisanInfoLayout,
            viewBind.evaluatePointLayout, viewBind.seeNeedCollectLayout,
            viewBind.constructionPriceBoxLayout, viewBind.auxiliaryMaterialBoxLayout, viewBind.mainMaterialBoxLayout
        )
        // Observers are added only after initAdapter, because each result goes straight to
        // setData, which writes into the lateinit adapters; touching one before it is assigned
        // throws.
        observeData()
    }

    /** A tap on the failed view loads the same order again. */
    override fun reloadData() {
        viewModel.loadCostList(callOrderId)
    }


    /**
     * 初始化基础UI
     */
    private fun initBaseUI() {
        setBackIcon(R.mipmap.icon_back_black)
        ViewUtils.setBgColor(titleBind.root, R.color.c_fff9f5)
    }

    private fun initAdapter() {
        mainMaterialAdapter = MainMaterialAdapter(activity).apply {
            RecyclerUtil.initLinear(viewBind.mainMaterialList, this)
        }
        notMainMaterialAdapter = NotMainMaterialAdapter(activity).apply {
            RecyclerUtil.initLinear(viewBind.notMainMaterialList, this)
        }
        demandGatherAdapter = CalShowNeedCollectAdapter(activity).apply {
            RecyclerUtil.initLinear(viewBind.needCollectList, this)
        }
    }

    /**
     * 监听数据变化
     */
    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // Each successful result replaces data and redraws the whole screen.
        viewModel.costListBean.observe(this, {
            showLoadSuccess()
            data = it
            setData()
        })
        viewModel.uiError.observe(this, {
            showLoadFailed(it.code, it.errorMsg)
        })
    }

    private fun setData() {
        // setPriceInfo runs before showDataBySelectType. It hides levelLayout when there is no
        // main material info; showDataBySelectType then hides it again and shows it only on the
        // main material tab.
        setDemandGatherInfo()
        setPriceInfo(data?.priceInfo)
        setHouseMostBaseInfo(data?.topDto)
        setArtisanInfo(data?.topDto)
        showDataBySelectType()
    }


    /**
     * 设置需求汇集信息
     */
    private fun setDemandGatherInfo() {
        // The summary shows at most two subjects. For each space the base subjects come first,
        // then the custom ones, and the loop stops as soon as more than two are gathered. Example:
        // a first space with one base and two custom subjects gives three, so the loop ends and
        // subList keeps the base subject and the first custom one.
        if (CollectionUtils.isEmpty(data?.spaceList)) {
            ViewUtils.gone(viewBind.needCollectLayout)
            return
        }
        ViewUtils.visible(viewBind.needCollectLayout)
        val subjectsInfoBeans = ArrayList<SubjectsInfoBean>()
        for (bean in data?.spaceList!!) {
            if (!CollectionUtils.isEmpty(bean.baseSubjects)) {
                subjectsInfoBeans.addAll(bean.baseSubjects)
            }
            if (subjectsInfoBeans.size > 2) {
                break
            }
            if (!CollectionUtils.isEmpty(bean.customSubjects)) {
                subjectsInfoBeans.addAll(bean.customSubjects)
            }
            if (subjectsInfoBeans.size > 2) {
                break
            }
        }
        val newList = if (subjectsInfoBeans.size > 2) {
            subjectsInfoBeans.subList(0, 2)
        } else {
            subjectsInfoBeans
        }
        demandGatherAdapter.setData(newList)
    }

    /**
     * 设置住宅基础信息
     */
    @SuppressLint("SetTextI18n")
    private fun setHouseMostBaseInfo(topDto: DoBudgetTopBean?) {
        // A household entry shows when either room or hall is positive, so room 3 with hall 0
        // still shows "3室0厅".
        val showHouseHold =
            NumberUtils.safeInt(topDto?.room) > 0 || NumberUtils.safeInt(topDto?.hall) > 0
        val showSquare = NumberUtils.safeDouble(topDto?.square) > 0
        val showBrowse = NumberUtils.safeInt(topDto?.browseNum) > 0
        val showHouseType = !TextUtils.isEmpty(topDto?.ownerDecorateTypeName)
        // Four items share one line in the order house type, household, square, browse. The
        // separator before an item stays only if some earlier item is shown, so the line never
        // starts with a separator. Example: with no house type and no rooms or halls, but with a
        // square and a browse count, squareSplit goes and browseSplit stays.
        ViewUtils.visible(viewBind.houseHoldSplit)
        ViewUtils.visible(viewBind.squareSplit)
        ViewUtils.visible(viewBind.browseSplit)
        if (showHouseHold) {
            if (!showHouseType) {
                ViewUtils.gone(viewBind.houseHoldSplit)
            }
            ViewUtils.visible(viewBind.householdLayout)
            viewBind.household.text =
                "${NumberUtils.safeInt(topDto?.room)}室${NumberUtils.safeInt(topDto?.hall)}厅"
        } else {
            ViewUtils.gone(viewBind.householdLayout)
        }
        if (showSquare) {
            if (!showHouseType && !showHouseHold) {
                ViewUtils.gone(viewBind.squareSplit)
            }
            ViewUtils.visible(viewBind.squareLayout)
            viewBind.square.text = DecimalFormatUtils.format(
                NumberUtils.safeDouble(topDto?.square)
            ) + "㎡"
        } else {
            ViewUtils.gone(viewBind.squareLayout)
        }
        if (showBrowse) {
            if (!showHouseType && !showHouseHold && !showSquare) {
                ViewUtils.gone(viewBind.browseSplit)
            }
            ViewUtils.visible(viewBind.browseLayout)
            viewBind.browse.text = "${NumberUtils.safeInt(topDto?.browseNum)}人浏览"
        } else {
            ViewUtils.gone(viewBind.browseLayout)
        }
        ViewUtils.setTextOrGone(viewBind.houseType, topDto?.ownerDecorateTypeName)
        viewBind.updateTime.text = topDto?.modifyDate + " 更新"
        viewBind.houseAddress.text = topDto?.address
        // The title uses the nickname when it is not empty and the fixed fallback text otherwise.
        setTitle(
            if (!TextUtils.isEmpty(topDto?.nickname)) "${topDto?.nickname}的家" else "详细费用")
    }

    /**
     * 设置造价
     */
    @SuppressLint("SetTextI18n")
    private fun setPriceInfo(priceInfo: PriceInfo?) {
        viewBind.totalPrice.text = PriceUtils.formatPrice(priceInfo?.totalPrice, false)
        // When isPositive rejects the total, the box shows "-" instead of a formatted amount.
        if (PriceUtils.isPositive(data?.artificialGroupInfo?.groupTotalPrice)) {
            viewBind.constructionPrice.text =
                "¥${PriceUtils.formatPrice(data?.artificialGroupInfo?.groupTotalPrice)}"
        } else {
            viewBind.constructionPrice.text = "-"
        }
        // The construction box is always visible. The auxiliary and main material boxes are hidden
        // when their group object is null, and a hidden box cannot be tapped to switch tabs.
        if (null == data?.materialGroupInfo) {
            ViewUtils.gone(viewBind.auxiliaryMaterialBoxLayout)
        } else {
            ViewUtils.visible(viewBind.auxiliaryMaterialBoxLayout)
            if (PriceUtils.isPositive(data?.materialGroupInfo?.groupTotalPrice)) {
                viewBind.auxiliaryMaterialPrice.text =
                    "¥${PriceUtils.formatPrice(data?.materialGroupInfo?.groupTotalPrice)}"
            } else {
                viewBind.auxiliaryMaterialPrice.text = "-"
            }
        }
        if (null == data?.mainMaterialInfo) {
            ViewUtils.gone(viewBind.mainMaterialBoxLayout)
            ViewUtils.gone(viewBind.levelLayout)
        } else {
            ViewUtils.visible(viewBind.mainMaterialBoxLayout)
            data?.mainMaterialInfo?.also {
                // Each of the three price ranges is written as lower万-upper万 from formatWan, or as
                // "-" when that range object is null.
                viewBind.mainMaterialCount.text = "共推荐${it.mainMaterialNum}项"
                if (it.practicalQualityPrice == null) {
                    viewBind.qualityPrice.text = "-"
                } else {
                    viewBind.qualityPrice.text = "${
                        PriceUtils.formatWan(it.practicalQualityPrice.priceLower)
                    }" + "万-" + "${PriceUtils.formatWan(it.practicalQualityPrice.priceUpper)}" + "万"
                }
                if (it.highEndPrice == null) {
                    viewBind.highEndPrice.text = "-"
                } else {
                    viewBind.highEndPrice.text = "${
                        PriceUtils.formatWan(it.highEndPrice.priceLower)
                    }" + "万-" + "${PriceUtils.formatWan(it.highEndPrice.priceUpper)}" + "万"
                }
                if (it.highPrice == null) {
                    viewBind.highPrice.text = "-"
                } else {
                    viewBind.highPrice.text = "${
                        PriceUtils.formatWan(it.highPrice.priceLower)
                    }" + "万-" + "${PriceUtils.formatWan(it.highPrice.priceUpper)}" + "万"
                }
            }
        }
    }


    /**
     * 设置员工信息
     */
    private fun setArtisanInfo(topDto: DoBudgetTopBean?) {
        ImageLoader.load(viewBind.imgHead, topDto?.avatarUrl)
        viewBind.artisanName.text = topDto?.artisanName
        SkillViewUtils.setSkills(viewBind.artisanSkill, topDto?.callSpt)
        // The rating block shows only for a positive star level. safeInt turns a null level into a
        // number for this check, while the text shows starLevel as it is.
        val starLevel = topDto?.callOrderEvaluate?.starLevel
        if (NumberUtils.safeInt(starLevel) > 0) {
            ViewUtils.visible(viewBind.evaluatePointLayout)
            viewBind.evaluatePoint.text = starLevel.toString()
        } else {
            ViewUtils.gone(viewBind.evaluatePointLayout)
        }
    }

    /**
     * 显示已选择的数据 随着用户选择对应的tab数据跟着更新UI展示
     */
    private fun showDataBySelectType() {
        // 默认每个视图隐藏 根据用户选择的进行展示
        ViewUtils.resetTriangle(viewBind.constructionPriceTriangle)
        ViewUtils.resetTriangle(viewBind.auxiliaryMaterialTriangle)
        ViewUtils.resetTriangle(viewBind.mainMaterialTriangle)
        ViewUtils.gone(viewBind.constructionTip)
        ViewUtils.gone(viewBind.levelLayout)
        ViewUtils.gone(viewBind.noDataLayout)
        ViewUtils.gone(viewBind.mainMaterialList)
        ViewUtils.gone(viewBind.notMainMaterialList)
        // All three boxes go back to the plain stroke colour first. The branch for the selected
        // tab then sets the highlight colour and shows its triangle, so one box is marked at a
        // time.
        viewBind.constructionPriceLayout.rkViewAnimationBase.setStrokeColor(Color.parseColor("#fff2e8"))
        viewBind.auxiliaryMaterialLayout.rkViewAnimationBase.setStrokeColor(Color.parseColor("#fff2e8"))
        viewBind.mainMaterialLayout.rkViewAnimationBase.setStrokeColor(Color.parseColor("#fff2e8"))

        //------------ 以下为单独描边的背景 -----------------
        // 施工费用
        if (currentSelectType == constructionType) {
            ViewUtils.visible(viewBind.constructionPriceTriangle)
            ViewUtils.visible(viewBind.constructionTip)
            viewBind.constructionPriceLayout.rkViewAnimationBase.setStrokeColor(Color.parseColor("#f57341"))
            val sptBean = data?.artificialGroupInfo?.sptList
            // When the selected tab's list is null or empty, noDataLayout is shown instead. Both
            // lists were hidden above, so no rows from the previous tab stay visible.
            if (CollectionUtils.isEmpty(sptBean)) {
                ViewUtils.visible(viewBind.noDataLayout)
            } else {
                ViewUtils.visible(viewBind.notMainMaterialList)
                // The same adapter serves construction cost and auxiliary material. The type is
                // set before setData so the rows are bound with the matching type.
                notMainMaterialAdapter.setSelectType(constructionType)
                notMainMaterialAdapter.setData(sptBean)
            }
            return
        }
        // 施工附材
        if (currentSelectType == auxiliaryMaterialType) {
            ViewUtils.visible(viewBind.auxiliaryMaterialTriangle)
            viewBind.auxiliaryMaterialLayout.rkViewAnimationBase.setStrokeColor(Color.parseColor("#f57341"))
            val sptBean = data?.materialGroupInfo?.sptList
            if (CollectionUtils.isEmpty(sptBean)) {
                ViewUtils.visible(viewBind.noDataLayout)
            } else {
                ViewUtils.visible(viewBind.notMainMaterialList)
                notMainMaterialAdapter.setSelectType(auxiliaryMaterialType)
                notMainMaterialAdapter.setData(sptBean)
            }
            return
        }
        // 品质主材
        if (currentSelectType == mainMaterialType) {
            ViewUtils.visible(viewBind.mainMaterialTriangle)
            // Only the main material tab shows levelLayout. It uses its own adapter with
            // categoryList, not the shared one.
            ViewUtils.visible(viewBind.levelLayout)
            viewBind.mainMaterialLayout.rkViewAnimationBase.setStrokeColor(Color.parseColor("#f57341"))
            val categoryList = data?.mainMaterialInfo?.categoryList
            if (CollectionUtils.isEmpty(categoryList)) {
                ViewUtils.visible(viewBind.noDataLayout)
            } else {
                ViewUtils.visible(viewBind.mainMaterialList)
                mainMaterialAdapter.setData(categoryList)
            }
            return
        }
    }

    override fun onClick(v: View?) {
        // Taps that ClickUtils.canClick(300) rejects are dropped, so a quick repeat tap does not
        // open the same dialog or screen twice.
        if (!ClickUtils.canClick(300)) {
            return
        }
        // A view that matches none of these branches does nothing.
        when (v) {
            titleBind.back -> {
                onBackPressed()
            }
            viewBind.costDistributeLayout -> {
                // The dialog gets the per-item prices from the last loaded data; before the first
                // load it gets null.
                CostDistributeDialog(activity, data?.priceInfo?.sptPrices).show()
            }
            viewBind.evaluatePointLayout -> {
                // The order id string is turned into a Long with NumberUtils.parseLong before it
                // is passed to the dialog.
                CallRatingDialog(activity, NumberUtils.parseLong(callOrderId)) // 点评工匠
            }
            viewBind.seeNeedCollectLayout -> {
                // 查看全部需求汇集
                DemandGatherActivity.start(activity, data?.topDto?.grabOrderItemId)
            }
            viewBind.constructionPriceBoxLayout -> {
                // 施工费用
                currentSelectType = constructionType
                showDataBySelectType()
            }
            viewBind.auxiliaryMaterialBoxLayout -> {
                // 施工辅材
                currentSelectType = auxiliaryMaterialType
                showDataBySelectType()
            }
            viewBind.mainMaterialBoxLayout -> {
                // 品质主材
                currentSelectType = mainMaterialType
                showDataBySelectType()
            }
            viewBind.artisanInfoLayout -> {
                // The artisan card opens the artisan's home page with artisanId from the last
                // loaded data.
                WorkerHomeActivity.start(activity, data?.topDto?.artisanId)
            }
        }
    }

    override fun isShowStatusBarPlaceColor(): Boolean = false
    /**
     * The status bar uses the same colour as the title background set in initBaseUI, and
     * isShowStatusBarPlaceColor turns off the placeholder colour.
     */
    override fun setStateBarColor(): Int = ViewUtils.getColor(this, R.color.c_fff9f5)
}
