/*
 * Shows one inspection module's items one at a time, with a grid of every item for jumping,
 * previous/next buttons and a save button. Items come from the launch intent, from ModuleCache
 * (keyed by HouseInspectionActivity.getIspId() and inspectionModuleId) or from a SpaceViewModel
 * load, and updateModule swaps in one of three reused fragments by item type. Fragments report
 * back through InspectionEvent messages, which recheck whether saving is allowed, reload items
 * from the cache and slide the navigator. Saving depends on formType: 1 posts three text items
 * through HouseInspectionApi; 0 validates, uploads the images of failing items one item at a time,
 * then sends a SpaceSubmit intent whose result arrives in dealViewState.
 */
package com.app.djartisan.ui.houseinspection.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.djartisan.R
import com.app.djartisan.databinding.ActivityHousehispaceBinding
import com.app.djartisan.ui.common.widget.SpacingItemDecoration
import com.app.djartisan.inspection.adapter.SpaceModuleAdapter as ModuleAdapter
import com.app.djartisan.inspection.cache.ModuleCache
import com.app.djartisan.module.inspection.event.InspectionEvent
import com.app.djartisan.ui.houseinspection.event.SpaceEvent
import com.app.djartisan.houseinspection.choose.SpaceItemChooseFragment
import com.app.djartisan.ui.houseinspection.fragment.SpaceItemInputFragment
import com.app.djartisan.ui.houseinspection.fragment.SpaceOtherItemFragment
import com.app.djartisan.ui.houseinspection.mvi.SpaceIntent
import com.app.djartisan.ui.houseinspection.mvi.SpaceState
import com.app.djartisan.ui.houseinspection.mvi.SpaceViewModel
import com.soltatro.framework.component.LoadingStateHelper
import com.soltatro.framework.dialog.LoadingDialog
import com.soltatro.framework.mvvi.activity.BaseViewBindActivity
import com.soltatro.framework.network.api.artisan.houseinspection.HouseInspectionApi
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportModuleBean
import com.soltatro.framework.network.bean.houseinspection.SubmitModuleBean
import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem
import com.soltatro.framework.network.callback.base.ResultCallback
import com.soltatro.framework.network.upload.image.ImageUploader
import com.soltatro.framework.utils.AttachmentUtil
import com.soltatro.framework.utils.CollectionUtils as CollectionUtil
import com.soltatro.framework.utils.KeyboardUtil
import com.soltatro.framework.utils.ViewUtils
import com.soltatro.library.widget.KeyboardStateObserver
import com.photolibrary.bean.ImageAttr
import com.ruking.frame.library.view.ToastUtil
import com.zhy.autolayout.AutoRelativeLayout
import com.zhy.autolayout.utils.AutoUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

/** 验收详情页面 */
class HISpaceActivity : BaseViewBindActivity<ActivityHousehispaceBinding>(),
    View.OnClickListener {

    /**
     * 编辑模式
     * 1:编辑
     */
    private val editTypeEditing: Int = 1

    /**
     * 编辑模式
     * 2:查看
     */
    private val editTypeLook: Int = 2

    /**
     * Nullable because it is read through intent.extras?.getInt; only the comparison with
     * editTypeLook changes this screen, while fragments receive it with !!.
     */
    private var editType: Int? = editTypeEditing
    /**
     * 1 means the grid shows every item (moduleAdapter.showAll), 0 means preview (showPreview);
     * only doExpandOrClose flips it.
     */
    private var expandState = 1 // 展开/收起，默认展开

    // 当前状态，用于区分复用导致的多次调用
    private var currentState = -1

    // 是否可以点击，影响导航动画
    private var flagCanOperation: Boolean = false

    //  模块导航是否正在移动中
    private var isMoveIng: Boolean = false

    //  模块导航是否需要滚动
    var doScroll: Boolean = false

    /**
     * Created in initView; every later use dereferences it with !!, so nothing may run before
     * initView.
     */
    private var viewModel: SpaceViewModel? = null
    var netComponent: LoadingStateHelper? = null
    /**
     * Read once in initView; updateButSaveUI consults its changing flag, and later cache reads in
     * onMessage and dealData do not replace it.
     */
    private var moduleCacheData: DecInspectionReportModuleBean? = null
    /**
     * Each of the three fragments below is created at most once and then rebound with bindItem;
     * this field tracks the one last shown.
     */
    private var currentFragment: Fragment? = null  // 当前显示的Fragment
    private var itemChoose: SpaceItemChooseFragment? = null
    private var itemInput: SpaceItemInputFragment? = null
    private var itemOther: SpaceOtherItemFragment? = null

    /**
     * 表单类型
     * 0:申报
     * 1:验收
     */
    private var formType = 0
    /**
     * Replaced wholesale by the intent extra, the cache, the ModuleList view state or onMessage
     * event 2; most methods dereference it with !!.
     */
    var mModuleList: List<DecInspectionReportItemBean>? = ArrayList()
    var moduleAdapter: ModuleAdapter? = null

    // 当前选中，默认第一个
    private var currentModuleIndex = 0
    private var ispId: String = ""
    private var houseId: String = ""
    private var houseName: String = ""
    var inspectionModuleId: String? = ""

    companion object {
        /**
         * Packs every argument into the extras that initView reads back under the same keys; the
         * default list is an ArrayList, which satisfies the Serializable cast.
         */
        fun start(
            activity: Activity, houseId: String, houseName: String, title: String,
            inspectionModuleId: String?, editType: Int,
            formType: Int = 0,
            baseItemBeanList: List<DecInspectionReportItemBean> = arrayListOf(), ispId: String?
        ) {
            val intent = Intent(activity, HISpaceActivity::class.java)
            val mBundle = Bundle()
            mBundle.putString("title", title)
            mBundle.putString("inspectionModuleId", inspectionModuleId)
            mBundle.putInt("editType", editType)
            mBundle.putInt("formType", formType)
            // The cast needs a list whose runtime class is Serializable, such as ArrayList.
            mBundle.putSerializable("baseItemBeanList", baseItemBeanList as Serializable?)
            mBundle.putString("ispId", ispId)
            mBundle.putString("houseId", houseId)
            mBundle.putString("houseName", houseName)
            intent.putExtras(mBundle)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        // start always adds a bundle, so extras is present; the module id is later used with !!
        // for cache lookups.
        inspectionModuleId = intent.extras!!.getString("inspectionModuleId")
        editType = intent.extras?.getInt("editType", editTypeEditing)
        // getInt returns 0 when the key is missing, so 0 (declaration form) is the fallback.
        formType = intent.extras?.getInt("formType", 0)!!
        val title = intent.extras?.getString("title")
        intent.extras?.getString("ispId")?.let { ispId = it }
        intent.extras?.getString("houseId")?.let { houseId = it }
        intent.extras?.getString("houseName")?.let { houseName = it }
        // start always stores this list, and the cast expects one to be present.
        intent.extras?.getSerializable("baseItemBeanList").let {
            mModuleList = it as List<DecInspectionReportItemBean>
        }

        viewBind.back.visibility = View.VISIBLE
        viewBind.back.setImageResource(R.mipmap.icon_nav_back_s)

        // Gives the floating previous/next navigator its shadow.
        ViewUtils.setShadow(viewBind.layoutModuleNavOperation, 20, Color.parseColor("#000000"), Color.parseColor("#000000"), 44)

        viewBind.back.setOnClickListener(this)
        viewBind.tvTopSave.setOnClickListener(this)
        viewBind.layoutExpandClose.setOnClickListener(this)
        viewBind.tvUpItem.setOnClickListener(this)
        viewBind.tvNextItem.setOnClickListener(this)

        // In view mode the save button is hidden entirely rather than just disabled.
        if (editType != null && editType == editTypeLook) {
            viewBind.tvTopSave.visibility = View.GONE
        }

        viewBind.title.visibility = View.VISIBLE
        viewBind.title.text = title

        // 初始保存按钮是灰色
        viewBind.tvTopSave.isEnabled = false

        /** ViewModel */
        viewModel = ViewModelProvider(this).get(SpaceViewModel::class.java)

        /**初始化模块视图 */
        moduleAdapter = ModuleAdapter(activity)
        // Tapping a grid cell jumps straight to that item and refreshes the previous/next labels.
        moduleAdapter!!.setListener(object : ModuleAdapter.OnSelectListener {
            override fun onSelected(bean: DecInspectionReportItemBean?, position: Int) {
                currentModuleIndex = position
                updateModule(position)
                updateUPDownUI()
            }
        })
        // Three-column grid with 24-unit spacing scaled to the screen by AutoUtils.
        viewBind.reAllModule.layoutManager = GridLayoutManager(activity, 3)
        viewBind.reAllModule.addItemDecoration(
            SpacingItemDecoration(
                3,
                AutoUtils.getPercentHeightSize(24),
                AutoUtils.getPercentWidthSize(24)
            )
        )
        viewBind.reAllModule.adapter = moduleAdapter
        moduleAdapter!!.setData(mModuleList)

        // 加载
        netComponent = object : LoadingStateHelper(
            viewBind.loadingView.root,
            viewBind.loadFailedView.root,
            viewBind.okLayout
        ) {
            // A retry repeats the same load request for this module id.
            override fun onRetry() {
                netComponent!!.showLoading()
                viewModel!!.sendIntent(SpaceIntent.SpaceLoad(inspectionModuleId))
            }
        }

        // 监听键盘
        KeyboardStateObserver(findViewById<View>(R.id.layout_main_root)).setListener(object :
            KeyboardStateObserver.OnKeyboardStateListener {
            // Collapses the "finish" strip to height 0 while keeping it full width (-1 is
            // MATCH_PARENT) and pinned to the bottom.
            override fun onKeyboardHide() {
                viewBind.layoutFinish.visibility = View.INVISIBLE
                val params: RelativeLayout.LayoutParams = AutoRelativeLayout.LayoutParams(-1, 0)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                viewBind.layoutFinish.layoutParams = params
            }

            // Opens the strip at a scaled height of 88 above the keyboard; tapping it hides the
            // keyboard.
            override fun onKeyboardShow(height: Int) {
                viewBind.layoutFinish.visibility = View.VISIBLE
                val params: RelativeLayout.LayoutParams =
                    AutoRelativeLayout.LayoutParams(-1, AutoUtils.getPercentHeightSize(88))
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                viewBind.layoutFinish.layoutParams = params
            }
        })

        viewBind.layoutFinish.setOnClickListener { KeyboardUtil.hideKeyboard(activity) }

        // The loading view stays until either cached items or the first ModuleList state call
        // showContent.
        netComponent!!.showLoading()
        // Starts collecting view states before any load intent is sent below, so the answer is not
        // missed.
        dealViewState()

        // 从缓存中取
        moduleCacheData =
            ModuleCache.getInstance().findModuleById(HouseInspectionActivity.getIspId()!!, inspectionModuleId!!)

        // Declaration form: cached items are shown directly; an empty or missing cache entry
        // triggers a load whose result comes through dealViewState.
        if (formType == 0) {
            if (moduleCacheData != null) {
                if (CollectionUtil.isEmpty(moduleCacheData!!.listReportItemBean)) {// 缓存为空，需要获取数据
                    viewModel!!.sendIntent(SpaceIntent.SpaceLoad(inspectionModuleId))
                } else {
                    mModuleList = moduleCacheData!!.listReportItemBean
                    moduleAdapter!!.setData(mModuleList)

                    moduleAdapter!!.setItems(moduleCacheData!!.listReportItemBean)
                    setExpandClose()

                    val list = mModuleList!!
                    if (list.isNotEmpty()) {
                        list[0].select = true
                        // The navigator and its keyboard slide only make sense with more than one
                        // item; e.g. a single item hides it.
                        doScroll = list.size > 1
                        viewBind.layoutModuleNavOperation.setVisibility(if (list.size > 1) View.VISIBLE else View.GONE)
                        updateModule(0)
                        updateUPDownUI()
                    }
                }
            }
            if (moduleCacheData == null) {
                viewModel!!.sendIntent(SpaceIntent.SpaceLoad(inspectionModuleId))
            }
        }

        // Base-info form never loads from the view model; it shows the intent list and seeds the
        // cache with it when the entry is empty or missing.
        if (formType == 1) {
            if (moduleCacheData != null) {
                if (CollectionUtil.isEmpty(moduleCacheData!!.listReportItemBean)) {// 缓存为空，存入传入的数据
                    moduleAdapter!!.setData(mModuleList)
                    ModuleCache.getInstance().setModuleItems(
                        HouseInspectionActivity.getIspId()!!,
                        inspectionModuleId!!, mModuleList as MutableList<DecInspectionReportItemBean>?
                    )
                } else {
                    mModuleList = moduleCacheData!!.listReportItemBean
                    moduleAdapter!!.setData(mModuleList)
                }

                // Both formType 1 branches end up selecting the first item and binding its
                // fragment.
                val list = mModuleList!!
                if (list.isNotEmpty()) {
                    list[0].select = true
                    updateModule(0)
                    updateUPDownUI()
                }
            }

            if (moduleCacheData == null) {
                moduleAdapter!!.setData(mModuleList)
                ModuleCache.getInstance().setModuleItems(
                    HouseInspectionActivity.getIspId()!!,
                    inspectionModuleId!!, mModuleList as MutableList<DecInspectionReportItemBean>?
                )

                val list = mModuleList!!
                if (list.isNotEmpty()) {
                    list[0].select = true
                    updateModule(0)
                    updateUPDownUI()
                }
            }
        }

        // Items from the cache or the intent show at once; a load shows its items when it answers.
        if (CollectionUtil.isNotEmpty(mModuleList)) netComponent!!.showContent()

        /**初始化完成后判断是否可保存 */
        if (moduleCacheData != null && moduleCacheData!!.changing == 1) {
            if (checkDataCanSave()) updateButSaveUI(true)
        }
    }

    override fun onClick(v: View?) {
        if (v == viewBind.back) {
            onBackPressed()
            // Tells listeners the screen was left without saving (SpaceEvent 2); a successful save
            // posts SpaceEvent 1 instead.
            EventBus.getDefault().post(SpaceEvent(2))
        }
        // 保存操作
        else if (v == viewBind.tvTopSave) {
            // The two forms have separate save paths; formType values other than 0 and 1 do
            // nothing.
            if (formType == 1) saveBaseInfo() // 基础信息
            if (formType == 0) saveItemList() // 表单数据
        }
        // 展开\收起
        else if (v == viewBind.layoutExpandClose) {
            doExpandOrClose()
        }
        // 上一项
        else if (v == viewBind.tvUpItem) {
            // The input fragment's edit text loses focus before its item is rebound, then the
            // keyboard is hidden.
            if (currentModuleIndex >= 1) {
                when (currentFragment) {
                    is SpaceItemInputFragment -> {
                        (currentFragment as SpaceItemInputFragment).getEditText().clearFocus()
                    }
                }
                KeyboardUtil.hideKeyboard(activity)

                currentModuleIndex -= 1
                updateModule(currentModuleIndex)
                updateUPDownUI()
            }
        }
        // 下一项
        else if (v == viewBind.tvNextItem) {
            // Upper bound is the last index, so e.g. with 5 items moving stops at index 4.
            if (currentModuleIndex < mModuleList!!.size - 1) {
                when (currentFragment) {
                    is SpaceItemInputFragment -> {
                        (currentFragment as SpaceItemInputFragment).getEditText().clearFocus()
                    }
                }
                KeyboardUtil.hideKeyboard(activity)

                currentModuleIndex += 1
                updateModule(currentModuleIndex)
                updateUPDownUI()
            }
        }
    }

    // 更新模块
    @SuppressLint("NotifyDataSetChanged")
    fun updateModule(newIndex: Int) {
        // Every index change goes through here so the grid highlight, currentModuleIndex and the
        // fragment stay in step; newIndex must be inside mModuleList.
        this.currentModuleIndex = newIndex
        // Exactly one item ends up selected, the one at newIndex.
        mModuleList!!.forEachIndexed { index, itemBean ->
            itemBean.select = newIndex == index
        }
        moduleAdapter!!.notifyDataSetChanged()

        var item = mModuleList!![newIndex]

        // One transaction adds the fragment on first use, hides the other two and shows it; for
        // type values other than 1, 2 and 3 nothing is committed and the previous fragment stays.
        val transaction = supportFragmentManager.beginTransaction()
        when (item.type) { // 多选题
            1 -> {
                if (itemChoose == null) {
                    // Only the choice fragment also receives the house id and name.
                    itemChoose = SpaceItemChooseFragment.newInstance(
                        houseId,
                        houseName,
                        item,
                        editType!!,
                        newIndex
                    )
                    // Added once into frag_container; later items of the same type reuse this
                    // instance through bindItem.
                    transaction.add(R.id.frag_container, itemChoose!!)
                } else itemChoose!!.bindItem(item, newIndex)

                currentFragment = itemChoose
                itemInput?.let { transaction.hide(it) }
                itemOther?.let { transaction.hide(it) }
                transaction.show(itemChoose!!).commit()
            }
            // 文本
            2 -> {
                if (itemInput == null) {
                    itemInput = SpaceItemInputFragment.newInstance(
                        item,
                        editType!!,
                        newIndex
                    )
                    transaction.add(R.id.frag_container, itemInput!!)
                } else itemInput!!.bindItem(item, newIndex)

                currentFragment = itemInput
                itemChoose?.let { transaction.hide(it) }
                itemOther?.let { transaction.hide(it) }
                transaction.show(itemInput!!).commit()
            }
            // 图文
            3 -> {
                if (itemOther == null) {
                    itemOther = SpaceOtherItemFragment.newInstance(
                        item,
                        editType!!,
                        newIndex
                    )
                    transaction.add(R.id.frag_container, itemOther!!)
                } else itemOther!!.bindItem(item, newIndex)

                currentFragment = itemOther
                itemChoose?.let { transaction.hide(it) }
                itemInput?.let { transaction.hide(it) }
                transaction.show(itemOther!!).commit()
            }
            else -> {}

        }
    }

    // 展开/收起
    private fun doExpandOrClose() {
        // The label shows the action the next tap performs: after collapsing it reads "展开", after
        // expanding "收起".
        if (expandState == 1) { // 展开 ==> 收起
            expandState = 0
            viewBind.tvExpandState.text = "展开"
            viewBind.imgExpand.setImageResource(R.mipmap.icon_more_expland)
            moduleAdapter!!.showPreview()
        } else if (expandState == 0) { // 收起 ==> 展开
            expandState = 1
            moduleAdapter!!.showAll()
            viewBind.tvExpandState.text = "收起"
            viewBind.imgExpand.setImageResource(R.mipmap.icon_more_close)
        }
    }

    // 根据当前下标更新顶部上一项下一项按钮的UI
    fun updateUPDownUI() {
        // Example with 5 items: index 0 gives 0, index 4 gives 2, index 2 gives 1; with a single
        // item index 0 matches first, so state 0 wins.
        val states = if (currentModuleIndex == 0) {
            0
        } else if (currentModuleIndex == mModuleList!!.size - 1) {
            2
        } else 1

        // currentState starts at -1, so the first call always paints; later calls repaint only
        // when the position class changes.
        if (states == currentState)
            return
        currentState = states

        when (currentState) {
            0 -> {
                // State 0 leaves tvNextItem's background as the previous state set it.
                viewBind.tvUpItem.text = "到顶了"
                viewBind.tvUpItem.setTextColor(ContextCompat.getColor(activity, R.color.c_black_989898))
                viewBind.tvNextItem.text = "下一项"
            }
            1 -> {
                viewBind.tvUpItem.text = "上一项"
                viewBind.tvUpItem.setTextColor(ContextCompat.getColor(activity, R.color.c_black_232323))
                viewBind.tvNextItem.text = "下一项"
                viewBind.tvNextItem.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.c_yellow_ff7031
                    )
                )
            }
            2 -> {
                viewBind.tvUpItem.text = "上一项"
                viewBind.tvUpItem.setTextColor(ContextCompat.getColor(activity, R.color.c_black_232323))
                viewBind.tvNextItem.text = "到底了"
                viewBind.tvNextItem.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.c_ffc6ad
                    )
                )
            }
            else -> {}
        }
    }

    override fun providerViewBinding(): ActivityHousehispaceBinding {
        return ActivityHousehispaceBinding.inflate(activity.layoutInflater)
    }

    override fun isShowStatusBarPlaceColor(): Boolean {
        return false
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    // 处理ViewModel返回的状态
    private fun dealViewState() {
        // launchWhenStarted suspends collection while the activity is below STARTED, so states are
        // handled only while it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel!!.viewStates().collect { state ->
                when (state) {
                    is SpaceState.ModuleList -> {
                        netComponent!!.showContent()
                        // A fresh load replaces the list, refills the grid, prepares failing items
                        // for display and jumps to the first item.
                        mModuleList = state.list
                        moduleAdapter!!.setData(mModuleList)
                        moduleAdapter!!.setItems(mModuleList as MutableList<DecInspectionReportItemBean>?)
                        dealData(mModuleList)
                        if (!mModuleList.isNullOrEmpty()) {
                            doScroll = mModuleList!!.size > 1
                            viewBind.layoutModuleNavOperation.visibility =
                                if (doScroll) View.VISIBLE else View.GONE
                            updateModule(0)
                            updateUPDownUI()
                        }
                    }
                    is SpaceState.LoadFailed -> netComponent!!.showError(state.code, state.msg)
                    is SpaceState.SubmitSuccess -> {
                        LoadingDialog.dismiss()
                        EventBus.getDefault().post(SpaceEvent(1))
                        onBackPressed()
                    }
                    is SpaceState.SubmitFailed -> {
                        // On failure the user stays here with the data intact and sees the server
                        // message.
                        LoadingDialog.dismiss()
                        ToastUtil.show(activity, state.msg)
                    }
                    else -> {}
                }
            }
        }
    }

    // 处理显示模块数据
    fun dealData(list: List<DecInspectionReportItemBean>?) {
        // Only choice items with a chosen failing option (baseSelectType 5) are prepared; an empty
        // list skips even the cache write.
        if (CollectionUtil.isNotEmpty(list)) {
            list!!.forEach { itemBean ->
                if (itemBean.type == 1) { // 只有选择题才需要有此操作
                    val isBadItem = itemBean.baseSelectOptionList?.any { t -> t.baseSelectType == 5 && t.isChoice == 1 } ?: false
                    if (isBadItem) {
                        // 整理展示的的附件图片数据,点开时需要使用图片部分内容
                        itemBean.ispLocationGroupList?.forEach { group ->
                            group.attrList = AttachmentUtil.toAttrList(group.images)
                        }

                        // 展示备注内容
                        val advance = buildAdvance(itemBean)
                        // An empty result keeps whatever advance the item already had.
                        if (!TextUtils.isEmpty(advance)) {
                            itemBean.advance = advance
                        }
                    }
                }
            }

            setExpandClose()
            // Seeds the cache with the loaded items only when an entry exists but has no items; a
            // missing entry stays missing.
            val bean = ModuleCache.getInstance().findModuleById(HouseInspectionActivity.getIspId()!!, inspectionModuleId!!)
            if (bean != null && CollectionUtil.isEmpty(bean.listReportItemBean))
                ModuleCache.getInstance().setModuleItems(
                    HouseInspectionActivity.getIspId()!!, inspectionModuleId!!,
                    list as MutableList<DecInspectionReportItemBean>
                )
        }
    }

    /**
     * 处理信息：位置+优先级+=备注
     *
     */
    private fun buildAdvance(itemBean: DecInspectionReportItemBean): String {
        // Joins chosen reasons grouped by suggestion, one line per suggestion in first-seen order.
        var advanceStr = ""
        val locationStr = StringBuilder("")

        // 获取当前选中的位置list，注意会有混淆优先级
        val reasonMap = LinkedHashMap<String?, MutableList<String?>>()
        // Example: chosen (A, s1), (B, s1), (C, null) give map {s1: [A, B], null: [C]}.
        if (CollectionUtil.isNotEmpty(itemBean.reasonSelectOptionList)) {
            itemBean.reasonSelectOptionList!!.forEach {
                if (it.isChoice == 1) {
                    // suggestion 优先级相同作为key
                    if (reasonMap[it.suggestion] == null) {
                        reasonMap[it.suggestion] = mutableListOf(it.optionContent)
                    } else {
                        reasonMap[it.suggestion]?.add(it.optionContent)
                    }
                }
            }
        }

        // For the example above this appends "A、B:s1;\n" then "C:;\n"; a null or empty suggestion
        // leaves only the colon.
        for ((key, lists) in reasonMap) { // lists为相同优先级
            for (j in lists.indices) {
                // 位置
                locationStr.append(lists[j])
                if (j < lists.size - 1) {
                    locationStr.append("、")
                }
            }

            // 优先级 + 备注
            locationStr.append(":")
            if (!TextUtils.isEmpty(key))
                locationStr.append(key)

            // 换行
            locationStr.append(";").append("\n")
        }

        if (locationStr.isNotEmpty())
            // Drops only the trailing newline, so the example returns "A、B:s1;\nC:;"; no chosen
            // reasons yields "".
            advanceStr = locationStr.substring(0, locationStr.length - 1)

        return advanceStr
    }

    // 是否可以保存/下一步
    private fun checkDataCanSave(): Boolean {
        // Rules: a choice item needs a chosen option; a chosen failing option needs a chosen
        // reason when reasons exist, and at least one valid location group, each with attachments,
        // when groups exist; a text item needs text. A null list passes.
        mModuleList?.let {
            for (bean in it) {
                // 不合格时需要选择原因并上传附件
                if (bean.type == 1) {
                    // A choice item whose option list is null also fails here.
                    if (bean.baseSelectOptionList == null || bean
                        .baseSelectOptionList!!
                        .none { t -> t.isChoice == 1 }) return false
                    bean
                        .baseSelectOptionList!!
                        .forEach {
                            if (it.isChoice == 1 && it.baseSelectType == 5) {
                                // Reasons are required only when the item offers some.
                                if (CollectionUtil.isNotEmpty(bean
                                        .reasonSelectOptionList
                                    ) && bean
                                        .reasonSelectOptionList!!
                                        .none { s -> s.isChoice == 1 }
                                ) return false

                                // Valid groups are those filterLocationChoiceData keeps: type 0
                                // groups, or groups with a chosen location.
                                if (CollectionUtil.isNotEmpty(bean.ispLocationGroupList)) {
                                    // 检查并过滤有效的位置数据
                                    val validLocationData = filterLocationChoiceData(bean.ispLocationGroupList)

                                    // 检查过滤后的数据
                                    if (validLocationData.isNullOrEmpty()) {
                                        return false
                                    }

                                    // 检查每个位置项是否有附件
                                    if (validLocationData.any { item -> CollectionUtil.isEmpty(item.attrList) }) {
                                        return false
                                    }
                                }
                            }
                        }
                }
                // Type 3 items never block saving.
                if (bean.type == 2 && TextUtils.isEmpty(bean.txtContent)) return false
            }
        }
        return true
    }

    // 返回第一个未填写完整的项的下标，全部完成时返回-1
    private fun checkModuleItem(): Int {
        // Same rules as checkDataCanSave, but returns the index of the first incomplete item so
        // the caller can jump there; -1 also for an empty list.
        if (CollectionUtil.isEmpty(mModuleList)) return -1

        mModuleList!!.forEachIndexed { index, item ->
            when (item.type) {
                2 -> {
                    // Example: items [text filled, text empty, choice] return 1.
                    if (TextUtils.isEmpty(item.txtContent)) return index   // 返回未填写的第几项
                }
                // Here a choice item with a null option list counts as complete, since none on
                // null yields null rather than true.
                1 -> {
                    // 未选择选项
                    if (item.baseSelectOptionList?.none { it.isChoice == 1 } == true) return index
                    // 选择了不合格
                    if (item.baseSelectOptionList?.any { it.baseSelectType == 5 && it.isChoice == 1 } == true) {
                        // 检查不合格项的详细要求
                        if (CollectionUtil.isNotEmpty(item.reasonSelectOptionList) &&
                            item.reasonSelectOptionList?.none { it.isChoice == 1 } == true
                        ) return index
                        // 检查位置和附件要求
                        if (CollectionUtil.isNotEmpty(item.ispLocationGroupList)) {
                            // 获取有效的位置数据
                            val validLocationData = filterLocationChoiceData(item.ispLocationGroupList)

                            // 没有有效的位置数据
                            if (validLocationData.isNullOrEmpty())
                                return index


                            // 检查每个位置项是否有附件
                            if (validLocationData.any { CollectionUtil.isEmpty(it.attrList) }) {
                                return index
                            }
                        }
                    }
                }
            }
        }
        return -1
    }

    // 展开\收起
    private fun setExpandClose() {
        // The collapse toggle appears only for more than 6 items; an empty list leaves it as it
        // was.
        if (CollectionUtil.isNotEmpty(mModuleList))
            if (mModuleList!!.size > 6) {
                viewBind.layoutExpandClose.visibility = View.VISIBLE
            } else {
                viewBind.layoutExpandClose.visibility = View.GONE
            }
    }

    // 设置保存按钮是否可用及其颜色
    private fun setButSaveUI(flag: Boolean) {
        // The text color follows the enabled state: highlight color when enabled, gray otherwise.
        viewBind.tvTopSave.isEnabled = flag
        if (viewBind.tvTopSave.isEnabled) {
            viewBind.tvTopSave.setTextColor(ContextCompat.getColor(activity, R.color.c_yellow_ff7031))
        } else {
            viewBind.tvTopSave.setTextColor(ContextCompat.getColor(activity, R.color.c_gray_b0b0b0))
        }
    }

    /**
     * When the cached module has changing == 0, the button stays disabled whatever the check
     * says. Without a cache entry the check alone decides.
     */
    private fun updateButSaveUI(flag: Boolean) {
        if (moduleCacheData != null) {
            if (moduleCacheData!!.changing == 0) {
                setButSaveUI(false)
            } else {
                setButSaveUI(flag)
            }
        } else {
            setButSaveUI(flag)
        }
    }

    /**
     * Delivered on the main thread, since these handlers touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: InspectionEvent) {
        // Type 1 rechecks whether saving is allowed. Type 2 reloads the items from the cache
        // first, when the module has an entry there, because the fragment has written its picked
        // images there.
        if (message.event == 1) updateButSaveUI(checkDataCanSave())

        // 选择/取消选择了图片后可以保存
        if (message.event == 2) {
            val bean = ModuleCache.getInstance()
                .findModuleById(HouseInspectionActivity.getIspId()!!, inspectionModuleId!!)

            bean?.listReportItemBean?.let { mModuleList = it }
            updateButSaveUI(checkDataCanSave())

            // Repaints only the current grid cell, where the picked images changed.
            moduleAdapter!!.notifyItemChanged(currentModuleIndex)
        }
        // 软键盘弹出，隐藏模块选择导航功能
        if (message.event == 3) {
            // Keyboard shown: slides the navigator out, unless event 5 has set flagCanOperation or
            // there is only one item.
            if (!flagCanOperation && doScroll) {
                layoutMove(viewBind.layoutModuleNavOperation, 1)
            }
        }
        // Keyboard hidden: clears the event 5 block and slides the navigator back.
        if (message.event == 4) {
            flagCanOperation = false
            if (doScroll) layoutMove(viewBind.layoutModuleNavOperation, 0)
        }

        // Blocks the slide-out for event 3 until the next event 4.
        if (message.event == 5) {
            flagCanOperation = true
        }
    }

    /**
     * dir 1 moves the view 600 px along X, any other value returns it to 0; a request arriving
     * during a move is dropped, not queued.
     */
    private fun layoutMove(llHide: View, dir: Int) {
        // 保证了每次只触发一次动画、且运行完成后才能触发
        if (isMoveIng) return
        isMoveIng = true

        val tranAnimator: ObjectAnimator = if (dir == 1) {
            ObjectAnimator.ofFloat(llHide, "translationX", 600f)
        } else {
            ObjectAnimator.ofFloat(llHide, "translationX", 0f)
        }

        // 这里设置为150ms
        tranAnimator.duration = 150
        // onAnimationEnd arrives on a later frame, so adding the listener after start still
        // catches the end.
        tranAnimator.start()

        // 重置为可以触发状态
        tranAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                isMoveIng = false
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    // 保存基础信息
    private fun saveBaseInfo() {
        // The dialog shows before validation and is dismissed again when an item is incomplete.
        LoadingDialog.show(activity, "保存中...")
        val unFillIndex = checkModuleItem()
        if (unFillIndex > -1) {
            LoadingDialog.dismiss()
            ToastUtil.show(activity, "请填写完数据")
            // Jumps to the first incomplete item; e.g. index 1 rebinds the second item's fragment.
            currentModuleIndex = unFillIndex
            updateModule(unFillIndex)
            return
        }

        // The base-info form takes items 0, 1 and 2 as order name, order number and remarks, so it
        // needs at least three items.
        val orderName = mModuleList!![0].txtContent
        val orderNumber = mModuleList!![1].txtContent
        val remarks = mModuleList!![2].txtContent

        HouseInspectionApi.saveBaseInfo(
            ispId,
            orderName,
            orderNumber,
            remarks,
            null,
            object : ResultCallback<Any?> {
                // 成功
                override fun onSuccess(bean: ResultBean<Any?>?) {
                    LoadingDialog.dismiss()
                    ToastUtil.show(activity, "保存成功")
                    // After a successful save the cached module is no longer marked as changed.
                    ModuleCache.getInstance().resetChanging(
                        HouseInspectionActivity.getIspId(), inspectionModuleId
                    )
                    EventBus.getDefault().post(SpaceEvent(1))
                    onBackPressed()
                }

                // 失败
                override fun onFailed(code: String?, msg: String?, data: Any?) {
                    LoadingDialog.dismiss()
                    ToastUtil.show(activity, msg)
                }
            })
    }

    /** 保存信息 */
    private fun saveItemList() {
        // An empty list returns without any message.
        if (CollectionUtil.isEmpty(mModuleList)) return
        // 检查数据是否填写完成
        var unFillIndex = checkModuleItem()
        if (unFillIndex > -1) {
            ToastUtil.show(activity, "请填写完数据")
            currentModuleIndex = unFillIndex
            updateModule(unFillIndex)
            return
        }
        LoadingDialog.show(activity, "保存中...")
        // 遍历当前展示的所有Item
        val imagesMap: MutableMap<Int, MutableMap<Int, MutableList<ImageAttr>>> = mutableMapOf()
        val attrsMap: MutableMap<Int, MutableMap<Int, MutableList<FileBean>>> = mutableMapOf()
        mModuleList!!.forEachIndexed { index, itemBean ->
            when (itemBean.type) {
                1 -> {
                    if (CollectionUtil.isNotEmpty(itemBean.baseSelectOptionList)) {
                        itemBean.baseSelectOptionList!!.forEach {
                            if (it.isChoice == 1 && it.baseSelectType == 5) {
                                // 遍历不合格的图片
                                val imagesTempMap = mutableMapOf<Int, MutableList<ImageAttr>>()
                                val attrsTempMap = mutableMapOf<Int, MutableList<FileBean>>()
                                itemBean.ispLocationGroupList?.forEachIndexed { badGroupIndex, group ->
                                    val canSave = if (group.locationGroupType != null && group.locationGroupType == 0) {
                                        true
                                    } else {
                                        group.ispLocationList?.any { t -> t.isChoice == 1 } == true
                                    }

                                    if (canSave) {
                                        // AttachmentUtil splits the group's attrList into
                                        // ImageAttr and FileBean lists, stored separately.
                                        val tempImg = AttachmentUtil.getImageAttrs(group.attrList).toMutableList()
                                        if (!tempImg.isNullOrEmpty())
                                            imagesTempMap[badGroupIndex] = tempImg
                                        val tempAttr = AttachmentUtil.getFileBeans(group.attrList).toMutableList()
                                        if (!tempAttr.isNullOrEmpty())
                                            attrsTempMap[badGroupIndex] = tempAttr

                                        // An item gets an entry only once one of its groups has
                                        // something.
                                        if (imagesTempMap.isNotEmpty()) imagesMap[index] = imagesTempMap
                                        if (attrsTempMap.isNotEmpty()) attrsMap[index] = attrsTempMap
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        unFillIndex = checkModuleItem()
        if (unFillIndex > -1) {
            LoadingDialog.dismiss()
            ToastUtil.show(activity, "请填写完数据")
            currentModuleIndex = unFillIndex
            updateModule(unFillIndex)
            // An incomplete result at this second check also disables the save button before
            // returning.
            updateButSaveUI(false)
            return
        }

        // 上传图片
        if (imagesMap.isNotEmpty())
            uploadOneGroupImg(imagesMap, attrsMap, imagesMap.keys.toList(), 0)
        else
            saveData(attrsMap)
    }

    /**
     * Builds one SubmitModuleBean per chosen option for choice items and one per text or
     * image-text item, writes the items back to the cache, then submits.
     */
    private fun saveData(attrsMap: MutableMap<Int, MutableMap<Int, MutableList<FileBean>>>?) {
        // 组合数据保存
        val submitList = arrayListOf<SubmitModuleBean>()

        mModuleList?.let { list ->
            for ((index, item) in list.withIndex()) {
                if (item.type == 1) {
                    if (CollectionUtil.isNotEmpty(item.baseSelectOptionList)) {
                        item.baseSelectOptionList!!.forEach {
                            if (it.isChoice == 1) {
                                when (it.baseSelectType) {
                                    // A failing choice carries the chosen reason ids, the advance
                                    // text and the valid location groups.
                                    5 -> {  // 不合格图片附件
                                        val reason = item
                                            .reasonSelectOptionList
                                            ?.filter { r -> r.isChoice == 1 }
                                            ?.map { r -> r.id }
                                        // 保存到单例数据中
                                        attrsMap?.let {
                                            // Files are written back into the groups by the same
                                            // group index used when building attrsMap, so each
                                            // list lands on the group it came from.
                                            attrsMap[index]?.let { module ->
                                                module.forEach { (location, files) ->
                                                    item.ispLocationGroupList?.get(location)?.images = files
                                                }
                                            }
                                        }

                                        // Only valid groups are submitted, by the rule in
                                        // filterLocationChoiceData.
                                        val group = item.ispLocationGroupList
                                            ?.filter { t ->
                                                if (t.locationGroupType != null && t.locationGroupType == 0) {
                                                    true
                                                } else t.ispLocationList?.filter { l -> l.isChoice == 1 }
                                                    ?.isNotEmpty() == true
                                            }

                                        // 位置和描述
                                        submitList.add(
                                            SubmitModuleBean(
                                                item.id, mutableListOf(it.id),
                                                reason, null, item.advance, group
                                            )
                                        )
                                    }
                                    // Other chosen option types submit only the item and option
                                    // ids; unknown types are skipped.
                                    1, 2, 3, 4 -> {
                                        submitList.add(
                                            SubmitModuleBean(
                                                item.id,
                                                mutableListOf(it.id)
                                            )
                                        )
                                    }
                                    else -> {}
                                }
                            }
                        }

                    }
                }
                // Text and image-text items both submit only their text.
                if (item.type == 2)
                    submitList.add(SubmitModuleBean(item.id, txtContent = item.txtContent))

                if (item.type == 3) {
                    submitList.add(
                        SubmitModuleBean(
                            item.id,
                            txtContent = item.txtContent
                        )
                    )
                }
            }
            // 保存到单例数据中
            val module = ModuleCache.getInstance().findFirstModuleById(HouseInspectionActivity.getIspId()!!, mModuleList!![0].ispModuleId)
            module?.let {
                it.listReportItemBean = mModuleList as MutableList<DecInspectionReportItemBean>
                ModuleCache.getInstance().updateModule(HouseInspectionActivity.getIspId()!!, it)
            }
        }

        // The outcome arrives as SubmitSuccess or SubmitFailed in dealViewState.
        viewModel!!.sendIntent(SpaceIntent.SpaceSubmit(
            inspectionModuleId,
            submitList
        ))
    }

    /**
     * Uploads one item's images per call; called first with index 0 and meant to be called again
     * with a larger index, it reaches saveData once the index passes the last key.
     */
    fun uploadOneGroupImg(
        imagesMap: MutableMap<Int, MutableMap<Int, MutableList<ImageAttr>>>,
        attrsMap: MutableMap<Int, MutableMap<Int, MutableList<FileBean>>>,
        keys: List<Int>,
        currentIndex: Int
    ) {
        // Example: with keys [2, 5], index 2 is past the end, so saving starts with the collected
        // file lists.
        if (currentIndex >= keys.size) {
            // 所有图片上传完成，继续保存逻辑
            saveData(attrsMap)
            return
        }

        // 获取当前key
        val currentKey = keys[currentIndex]
        // 上传当前项的数据
        ImageUploader().upload(imagesMap[currentKey], HISpaceUploadCallback(attrsMap, currentKey, this, imagesMap, keys, currentIndex))
    }

    /**
     * Keeps the groups that count as filled; a null or empty input returns null, which callers
     * treat as no valid group.
     */
    private fun filterLocationChoiceData(sourceList: List<LocationGroupItem>?): List<LocationGroupItem>? {
        if (CollectionUtil.isEmpty(sourceList)) return null

        return sourceList?.filter { group ->
            if (group.locationGroupType != null && group.locationGroupType == 0) {
                return@filter true
            }

            // Other groups are kept only if at least one location is chosen; a null location list
            // drops the group.
            val hasChoicedItem = group.ispLocationList?.filter { t -> t.isChoice == 1 }
            return@filter !hasChoicedItem.isNullOrEmpty()
        }
    }
}
