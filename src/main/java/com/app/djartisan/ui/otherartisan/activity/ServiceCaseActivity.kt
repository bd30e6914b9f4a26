/*
 * Shows one service case fetched by the id passed in through start. The loadCase result fills the
 * header: artisan avatar, name, skill, title, fees, address and house facts. It then asks
 * loadDynamics for the scene and dynamics modules, which fill two lists. An error swaps in the
 * fail view, and reloadData repeats loadCase with the stored id. Taps open sharing, the worker
 * home page, or the photo list or detail screens, built from the serviceCase and sceneDetailList
 * fields the handlers store; before data arrives these pass nulls.
 */
package com.app.djartisan.ui.otherartisan.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.app.djartisan.R
import com.app.djartisan.databinding.ActivityServiceCaseBinding
import com.app.djartisan.ui.finishphoto.activity.ShowCompPhotosDetailsActivity
import com.app.djartisan.ui.finishphoto.activity.ShowCompPhotosListActivity
import com.app.djartisan.ui.otherartisan.adapter.ServiceDynamicAdapter
import com.app.djartisan.ui.otherartisan2.adapter.AcceptImgAdapter
import com.app.djartisan.ui.otherartisan2.vm.ServiceCaseViewModel
import com.soltatro.framework.component.share.ShareHelper
import com.soltatro.framework.ext.getResColor
import com.soltatro.framework.ext.getUserName
import com.soltatro.framework.ext.gone as hide
import com.soltatro.framework.ext.setBackgroundColorRes
import com.soltatro.framework.ext.visibleOrGone
import com.soltatro.framework.ext.visible as show
import com.soltatro.framework.mvvi.activity.BaseVMTitleActivity
import com.soltatro.framework.mvvi.bean.UIErrorBean
import com.soltatro.framework.network.bean.completionphotos.CaseDetailsBean
import com.soltatro.framework.network.bean.config.HouseWorkInfoBean
import com.soltatro.framework.network.bean.config.ServiceCaseBean
import com.soltatro.framework.network.bean.house.WorkerServiceModule
import com.soltatro.framework.network.bean.service.HouseDynamicContentDetails
import com.soltatro.framework.network.bean.user.SptBean
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.DecimalFormatUtils
import com.soltatro.framework.utils.ImageLoader
import com.soltatro.framework.utils.NumberUtils
import com.soltatro.framework.utils.PriceUtils
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.utils.SkillViewUtils

/*
 * 服务案例
 * */
class ServiceCaseActivity : BaseVMTitleActivity<ServiceCaseViewModel, ActivityServiceCaseBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Puts the id under the "id" extra that initView reads back; a null id is passed through
         * unchanged.
         */
        fun start(activity: Activity, id: String?) {
            val intent = Intent(activity, ServiceCaseActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }


    /**
     * Kept so reloadData can request the same case again.
     */
    private var caseId: String? = null

    private var serviceCase: ServiceCaseBean? = null

    /**
     * 技能
     * */
    private var skill: SptBean? = null

    /**
     * The RecyclerView is wired to its adapter only on first access, which happens at the first
     * setData call.
     */
    private val serviceAdapter by lazy {
        ServiceDynamicAdapter(activity).also {
            RecyclerUtil.initLinear(viewBind.serviceDynamicsList, it)
        }
    }

    /**
     * Grid of four columns showing the photos of the first scene case.
     */
    private val sceneImgAdapter by lazy {
        AcceptImgAdapter(activity).also {
            RecyclerUtil.initGrid(viewBind.sceneList, it, 4)
        }
    }


    /**
     * 场景案例
     * */
    private var sceneDetailList: List<CaseDetailsBean>? = null


    override fun initView() {
        // 初始化标题
        initTitleStyle()
        caseId = intent.getStringExtra("id")
        viewModel.loadCase(caseId)
        // Every listed view routes to onClick below.
        setOnClickListeners(
            this,
            titleBind.back,
            titleBind.menu01,
            viewBind.artisanInfoLayout,
            viewBind.sceneCaseTitleLayout,
            viewBind.sceneCoverView
        )
        observeData()
    }

    /** A tap on the failed view loads the same case again. */
    override fun reloadData() {
        viewModel.loadCase(caseId)
    }

    /**
     * Title, loading and fail views share the gray used for the status bar in setStateBarColor, so
     * the top of the screen reads as one colour.
     */
    private fun initTitleStyle() {
        setBackIcon(R.mipmap.icon_back_black)
        setRightIcon(R.mipmap.icon_case_share)
        titleBind.root.setBackgroundColorRes(R.color.c_gray_f2f2f2)
        loadBind.root.setBackgroundColorRes(R.color.c_gray_f2f2f2)
        loadFailBind.root.setBackgroundColorRes(R.color.c_gray_f2f2f2)
    }

    override fun isShowStatusBarPlaceColor(): Boolean = false


    override fun setStateBarColor(): Int = getResColor(R.color.c_gray_f2f2f2)


    private fun observeData() {
        viewModel.errorLiveData.observe(this, this::handleError)
        viewModel.caseLiveData.observe(this, this::handleCaseData)
        viewModel.sceneLiveData.observe(this, this::handleSceneModule)
        viewModel.dynamicsLiveData.observe(this, this::handleServiceDynamics)
    }


    private fun handleError(bean: UIErrorBean) {
        showLoadFailed(bean.code, bean.errorMsg)
    }

    /**
     * Shows content and stores the case before loadDynamics, so taps and the share action can use
     * it; the scene and dynamics results arrive later through their own observers.
     */
    private fun handleCaseData(bean: ServiceCaseBean) {
        showLoadSuccess()
        serviceCase = bean
        skill = serviceCase?.houseWorkInfoDto?.spt
        setServiceSiteInfo(bean)
        //场景及服务动态
        viewModel.loadDynamics(activity, bean)
    }

    private fun handleSceneModule(module: WorkerServiceModule) {
        //场景案例
        if (module.hasShow != null && module.hasShow == 1 && !CollectionUtils.isEmpty(module.caseDetailList)) {
            sceneDetailList = module.caseDetailList
            sceneDetailList?.let {
                viewBind.sceneCaseLayout.show()
                viewBind.sceneMoreTv.visibleOrGone(it.size > 1)
                viewBind.sceneMoreIcon.visibleOrGone(it.size > 1)
                sceneImgAdapter.setData(sceneDetailList?.first()?.photoList)
            }
        } else {
            viewBind.sceneCaseLayout.hide()
        }
    }

    /**
     * 处理服务动态
     * */
    private fun handleServiceDynamics(module: WorkerServiceModule) {
        // Unlike scenes, a null hasShow counts as show here; only 0 hides the section.
        if (module.hasShow == null || module.hasShow != 0) {
            val serviceDynamicContainer = module.serviceDynamicList
            if (!serviceDynamicContainer.isNullOrEmpty()) {
                viewBind.serviceDynamicsLayout.show()
                val list = mutableListOf<HouseDynamicContentDetails>()
                // Flattens each container's dynamicContentList into one list and skips null
                // children. Containers holding 2, null and 3 items give 5 rows.
                serviceDynamicContainer.forEach {
                    val children = it.dynamicContentList
                    if (children != null) {
                        list.addAll(children)
                    }
                }
                serviceAdapter.setData(list)
                return
            }
        }
        // isShown is also false when a parent is hidden, so hide only runs while the section is
        // actually on screen.
        if (viewBind.serviceDynamicsLayout.isShown) {
            viewBind.serviceDynamicsLayout.hide()
        }
    }


    override fun onClick(v: View?) {
        // Taps that canClick rejects as repeats are dropped before any navigation or share.
        if (!ClickUtils.canClick()) return
        when (v) {
            // 分享
            titleBind.menu01 -> {
                // Share text comes from the stored case, and the card is the shareView that
                // setServiceSiteInfo fills with avatar, name and skill.
                val skillName = serviceCase?.houseWorkInfoDto?.spt?.name
                val name = getUserName(serviceCase?.houseWorkInfoDto?.userBaseDto)
                val houseAddress = serviceCase?.address
                ShareHelper.share(skillName, name, houseAddress, caseId, viewBind.shareView)
            }
            // 返回
            titleBind.back -> onBackPressed()
            // 跳转到施工人首页
            viewBind.artisanInfoLayout -> {
                val userBaseDto = serviceCase?.houseWorkInfoDto?.userBaseDto
                WorkerHomeActivity.start(activity, userBaseDto?.uid)
            }
            // 工地案例
            viewBind.sceneCaseTitleLayout -> {
                // A gone "more" text means at most one case, or a hidden section, so the list
                // screen is not opened.
                if (viewBind.sceneMoreTv.visibility == View.GONE) {
                    return
                }
                ShowCompPhotosListActivity.start(activity, serviceCase?.workBillIds)
            }
            viewBind.sceneCoverView -> {
                // Opens the first scene case by its id; before any scene data the id passed is
                // null.
                ShowCompPhotosDetailsActivity.start(activity, sceneDetailList?.get(0)?.id)
            }
        }
    }


    /**
     * 设置案例
     * */
    @SuppressLint("SetTextI18n")
    private fun setHouseMostBaseInfo(bean: ServiceCaseBean) {
        // Each separator sits before its item and is hidden when nothing shows before it. With no
        // rooms, no house type and a positive square, squareSplit is hidden and the area leads the
        // row.
        val haveHousehold = NumberUtils.safeInt(bean.bedroomNumber) > 0
                || NumberUtils.safeInt(bean.hallNumber) > 0
        val haveSquare = NumberUtils.safeDouble(bean.square) > 0
        val haveBrowse = NumberUtils.safeInt(bean.browseNum) > 0
        val haveHouseType = !TextUtils.isEmpty(bean.houseTypeStr)
        viewBind.apply {
            // Separators are reset to visible first, so a hide from an earlier call is not carried
            // into this one.
            houseHoldSplit.show()
            squareSplit.show()
            browseSplit.show()
            // 户型,房型
            if (haveHousehold) {
                if (!haveHouseType) {
                    houseHoldSplit.hide()
                }
                householdLayout.show()
                // Bedroom 3 and hall 2 give "3室2厅"; a missing number is read as 0 by safeInt.
                val roomStr = NumberUtils.safeInt(bean.bedroomNumber).toString() + "室" +
                        NumberUtils.safeInt(bean.hallNumber).toString() + "厅"
                viewBind.household.text = roomStr
            } else {
                householdLayout.hide()
            }
            // 面积
            if (haveSquare) {
                if (!haveHouseType && !haveHousehold) {
                    squareSplit.hide()
                }
                squareLayout.show()
                square.text = DecimalFormatUtils.format(NumberUtils.safeDouble(bean.square)) + "㎡"
            } else {
                squareLayout.hide()
            }

            if (haveBrowse) {
                //流量
                if (!haveHouseType && !haveHousehold && !haveSquare) {
                    browseSplit.hide()
                }

                browseLayout.show()
                // browseNum 120 gives "120人浏览".
                val browseStr = NumberUtils.safeInt(bean.browseNum).toString() + "人浏览"
                browse.text = browseStr
            } else {
                browseLayout.hide()
            }
        }
    }

    private fun setFee(bean: HouseWorkInfoBean) {
        // Amounts that PriceUtils does not treat as positive are shown as "-" instead of a
        // formatted price.
        viewBind.stewardPrice.text =
            if (PriceUtils.isPositive(bean.workAmount)) PriceUtils.formatPrice(bean.workAmount) else "-"
        viewBind.totalPrice.text =
            if (PriceUtils.isPositive(bean.totalFee)) PriceUtils.formatPrice(bean.totalFee) else "-"
    }

    /**
     * 将有的基本信息显示出来，没有的隐藏
     * */
    private fun setServiceSiteInfo(bean: ServiceCaseBean) {
        // When houseWorkInfoDto is null, the artisan header, title and fees are left untouched,
        // but the address and house facts below still update.
        bean.houseWorkInfoDto?.let {
            ImageLoader.load(viewBind.imgHead, it.userBaseDto?.avatarUrl)
            ImageLoader.load(viewBind.shareImgHead, it.userBaseDto?.avatarUrl)
            viewBind.artisanName.text = getUserName(it.userBaseDto)
            viewBind.shareArtisanName.text = getUserName(it.userBaseDto)
            SkillViewUtils.setSkill(viewBind.artisanSkill, it.spt)
            SkillViewUtils.setSkill(viewBind.shareArtisanSkill, it.spt)
            // The share card's skill badge gets a fixed colour after setSkill, overriding whatever
            // setSkill applied to that view.
            viewBind.shareArtisanSkill.setBackgroundColor(Color.parseColor("#3d61fa"))
            if (null != it.spt) {
                // The title is the skill name followed by "服务案例", or empty when the case has no
                // skill.
                setTitle(it.spt!!.name + "服务案例")
            } else {
                setTitle("")
            }
            setFee(it)
        }
        viewBind.houseAddress.text = bean.address
        //房屋基本信息
        setHouseMostBaseInfo(bean)
    }
}
