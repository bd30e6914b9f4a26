/*
 * Shows one inspection report item for editing: its acceptance criteria, its base options and,
 * once a base option with baseSelectType 5 is chosen, its reason and location subjects plus an
 * auto-built rectification suggestion. newInstance packs the item and context into arguments.
 * initView unpacks them, snapshots the item's choices into draftItem, wires three adapter
 * listeners and then calls bindItem, which can be called again later to show another item. Each
 * listener writes the edited item into ModuleCache and posts InspectionEvent 2, while scrolling
 * posts events 3 and 4 through ScrollCheckHandler. The three unchanged flags record whether
 * selections have diverged from the draftItem snapshot.
 */
package com.app.djartisan.houseinspection.choose

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.djartisan.databinding.FragmentSpaceItemChooseBinding
import com.app.djartisan.inspection.adapter.AcceptanceCriteriaAdapter
import com.app.djartisan.inspection.adapter.ChoiceSubjectAdapter
import com.app.djartisan.inspection.cache.ModuleCache
import com.app.djartisan.module.inspection.event.InspectionEvent
import com.app.djartisan.ui.houseinspection.activity.HouseInspectionActivity
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean
import com.soltatro.framework.network.bean.houseinspection.SelectOptionBean
import com.soltatro.framework.network.bean.houseinspection.SubjectBean
import com.soltatro.framework.network.bean.houseinspection.copyLocationGroupData
import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem
import foundation.core.app.module.base.BaseBindingFragment
import com.soltatro.framework.utils.CollectionUtils
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class SpaceItemChooseFragment : BaseBindingFragment<FragmentSpaceItemChooseBinding>() {
    
    companion object {
        /**
         * Stores the item as a Serializable under "data" along with the other values; initView
         * reads them back by the same keys, so renaming a key here means renaming it there too.
         */
        fun newInstance(
            houseId: String,
            houseName: String,
            item: DecInspectionReportItemBean,
            editType: Int,
            index: Int
        ): SpaceItemChooseFragment {
            val fragment = SpaceItemChooseFragment()
            val bundle = Bundle().apply {
                putSerializable("data", item)
                putInt("editType", editType)
                putString("houseName", houseName)
                putString("houseId", houseId)
                putInt("index", index)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    
    /**
     * The live bean being edited; the subject lists handed to moduleAdapter are this bean's own
     * lists, and every listener passes it to ModuleCache.updateReportItem.
     */
    private var item: DecInspectionReportItemBean? = null
    
    /**
     * 编辑前的选项副本
     * */
    private var draftItem: DecInspectionReportItemBean? = null
    
    private var houseId: String = ""
    
    private var houseName: String = ""
    
    private val defaultEditType = 1
    
    /**
     * Replaced in initView by arguments?.getInt("editType"), which is 0 when the key is missing
     * and null when there are no arguments, so the default of 1 is not kept in either case.
     */
    private var editType: Int? = defaultEditType
    
    private var criteriaAdapter: AcceptanceCriteriaAdapter? = null
    private var moduleAdapter: ChoiceSubjectAdapter? = null
    /**
     * Set from the "index" argument and again by bindItem, which hands it to
     * moduleAdapter.questionIndex.
     */
    private var itemIndex: Int? = -1
    
    private var scrollHandler: ScrollCheckHandler? = null
    
    /**
     * Each flag starts true and is only ever set to false: base and reason flip on the first
     * choice that differs from draftItem per isChoiceConsistent, location flips on any location
     * selection, and nothing shown sets them back.
     */
    private var baseOptionsUnchanged = true
    private var reasonUnchanged = true
    private var locationUnchanged = true
    
    override fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSpaceItemChooseBinding {
        return FragmentSpaceItemChooseBinding.inflate(inflater!!, container, false)
    }
    
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // The cast throws if "data" is missing or of another type, so arguments must come from
        // newInstance.
        item = arguments?.getSerializable("data") as DecInspectionReportItemBean
        itemIndex = arguments?.getInt("index")
        
        // Snapshot of the choices as they stand before editing; bindItem builds the same snapshot
        // again for whichever item it is given.
        val baseCopy = copyOptions(item!!.baseSelectOptionList)
        val reasonOptions = copyOptions(item!!.reasonSelectOptionList)
        val locationData = copyLocationGroupData(item!!)

        val locationGroupType = item!!.locationGroupType
        draftItem = DecInspectionReportItemBean(
            baseSelectOptionList = baseCopy,
            reasonSelectOptionList = reasonOptions,
            locationGroupType = locationGroupType,
            ispLocationGroupList = locationData,
        )
        
        // Must exist before bindItem runs at the end of initView, since bindItem schedules a
        // scroll check on it; activity is passed as a non-null Activity, so the fragment must be
        // attached.
        scrollHandler = ScrollCheckHandler(activity)
        editType = arguments?.getInt("editType")
        houseId = arguments?.getString("houseId") ?: ""
        houseName = arguments?.getString("houseName") ?: ""
        
        criteriaAdapter = AcceptanceCriteriaAdapter(activity)
        binding.reAcceptanceCriteria.layoutManager = LinearLayoutManager(activity)
        binding.reAcceptanceCriteria.adapter = criteriaAdapter
        
        // 验收标准
        if (CollectionUtils.isNotEmpty(item!!.standardDesc)) {
            binding.layoutAcceptanceCriteria.visibility = View.VISIBLE
            criteriaAdapter!!.setData(item!!.standardDesc)
        } else
            binding.layoutAcceptanceCriteria.visibility = View.GONE
        
        // Every scroll step posts event 3; the end of scrolling is detected separately through the
        // touch listener below.
        binding.scrollView.setOnCustomScrollChangeListener { _, _, _, _ ->
            EventBus.getDefault().post(InspectionEvent(event = 3))
        }
        binding.scrollView.setOnTouchListener { view, event ->
            when(event.action){
                MotionEvent.ACTION_UP -> {
                    // On finger lift, polling of the scroll position starts after 200 ms;
                    // returning false lets the scroll view still handle the touch itself,
                    // including a fling that keeps it moving after the lift.
                    scrollHandler!!.sendMessageDelayed(scrollHandler!!.obtainMessage(scrollCheckWhat, view), 200)
                    return@setOnTouchListener false
                }
                else -> return@setOnTouchListener false
            }
        }
        
        // Each listener below is called by the adapter after a selection; each writes item to
        // ModuleCache and posts event 2.
        moduleAdapter = ChoiceSubjectAdapter(activity).apply {
            this.editType = this@SpaceItemChooseFragment.editType
            
            singleListener = object : ChoiceSubjectAdapter.ChoiceSingleListener {
                @SuppressLint("SetTextI18n")
                override fun onSelected(optionBean: SelectOptionBean, position: Int) {
                    item?.let {
                        // 展示调查内容以及整改建议
                        if (it.type == 1) {
                            binding.layoutItem.visibility = View.VISIBLE
                            binding.layoutChoice.visibility = View.VISIBLE
                            val list = mutableListOf<SubjectBean>()
                            list.add(SubjectBean(it.description, it.baseSelectOptionList, null, 1))
                            
                            // Example: if the chosen base option has baseSelectType 3, this is
                            // false; choosing the baseSelectType 5 option instead makes it true
                            // and adds the reason subject if reasons exist and the location
                            // subject if groups exist.
                            val isNeed = it.baseSelectOptionList?.any { option -> option.baseSelectType == 5 && option.isChoice == 1 } == true
                            if (isNeed) {
                                if (CollectionUtils.isNotEmpty(it.reasonSelectOptionList))
                                    list.add(SubjectBean("选择原因(多选)", it.reasonSelectOptionList, null, 2))
                                if (CollectionUtils.isNotEmpty(it.ispLocationGroupList))
                                    list.add(SubjectBean(if (it.locationGroupType ==1) "选择位置(多选)" else "上传图片", null, it.ispLocationGroupList, 2))
                                // 显示整改建议
                                binding.layoutAdvanceItem.visibility = View.VISIBLE
                                // 自动生成整改建议
                                if (TextUtils.isEmpty(it.advance)) {
                                    buildAdvanceText().apply {
                                        if (!TextUtils.isEmpty(this)) {
                                            it.advance = this
                                            binding.tvAdvance.text = this
                                        }
                                    }
                                } else {
                                    binding.tvAdvance.text = it.advance
                                }
                            } else {
                                // 隐藏整改建议
                                binding.layoutAdvanceItem.visibility = View.GONE
                            }
                            
                            moduleAdapter!!.setData(list)
                        }
                        
                    }
                    // getIspId() must be non-null here. The cache is updated before the change
                    // events are posted.
                    ModuleCache.getInstance().updateReportItem(HouseInspectionActivity.getIspId()!!, item!!)
                    // Event 2 is posted in either case; the comparison only runs until the first
                    // time item's base choices differ from draftItem, which flips
                    // baseOptionsUnchanged, and later calls skip it.
                    if (baseOptionsUnchanged) {
                        if (!isChoiceConsistent(item!!.baseSelectOptionList, draftItem!!.baseSelectOptionList)) {
                            baseOptionsUnchanged = false
                            EventBus.getDefault().post(InspectionEvent(event = 2))
                            return
                        }
                    }
                    EventBus.getDefault().post(InspectionEvent(event = 2))
                }
            }
            
            mutableListener = object : ChoiceSubjectAdapter.ChoiceMutableListener {
                @SuppressLint("SetTextI18n")
                override fun onSelected(optionBean: SelectOptionBean, position: Int) {
                    // Unlike the single-choice path, the suggestion is rebuilt on every reason
                    // change and overwrites any existing advance; with no reason chosen, advance
                    // is cleared and the placeholder hint is shown.
                    val advanceContent = buildAdvanceText()
                    // 自动生成整改建议
                    item.let {
                        if (!TextUtils.isEmpty(advanceContent)) {
                            it!!.advance = advanceContent
                            binding.tvAdvance.text = advanceContent
                        } else {
                            it!!.advance = ""
                            binding.tvAdvance.text = "选择不合格原因后自动生成整改建议"
                        }
                    }
                    
                    // Once a reason choice differs from the snapshot, the flag stays false even if
                    // the user later restores the original choices.
                    if (reasonUnchanged) {
                        if (!isChoiceConsistent(item!!.reasonSelectOptionList, draftItem!!.reasonSelectOptionList)) {
                            reasonUnchanged = false
                        }
                    }
                    
                    EventBus.getDefault().post(InspectionEvent(event = 2))
                    
                    ModuleCache.getInstance().updateReportItem(HouseInspectionActivity.getIspId()!!, item!!)
                }
            }
            
            locationListener = object : ChoiceSubjectAdapter.LocationSelectListener {
                override fun onSelected(group: LocationGroupItem, position: Int) {
                    // Both branches post event 2. The first selection also clears locationUnchanged.
                    if (locationUnchanged) {
                        locationUnchanged = false
                        EventBus.getDefault().post(InspectionEvent(event = 2))
                    } else {
                        EventBus.getDefault().post(InspectionEvent(event = 2))
                    }
                    ModuleCache.getInstance().updateReportItem(HouseInspectionActivity.getIspId()!!, item!!)
                }
                
            }
        }
        binding.reModuleItem.layoutManager = LinearLayoutManager(activity)
        binding.reModuleItem.adapter = moduleAdapter
        
        bindItem(item!!, itemIndex!!)
        
    }
    
    /**
     * Groups the chosen reasons by their suggestion text, in order of first appearance because
     * mutableMapOf keeps insertion order, and numbers each group. Example: chosen A and B with
     * suggestion S1 and chosen C with S2 give "1.A、B:S1;\n2.C:S2;\n", and the final substring
     * drops the trailing newline. Options whose isChoice is null or not 1 are skipped. A null or
     * empty suggestion forms its own group with nothing after the colon. If no reason is chosen,
     * the result is an empty string.
     */
    private fun buildAdvanceText(): String {
        val item = this.item!!
        var advanceText = ""
        val advanceBuilder = StringBuilder("")
        val reasonMap = mutableMapOf<String?, MutableList<String?>>()
        item.reasonSelectOptionList?.toList()?.apply {
            for (option in this) {
                if (option.isChoice ?: 0 == 1) {
                    if (reasonMap[option.suggestion] == null) {
                        reasonMap[option.suggestion] = mutableListOf(option.optionContent)
                    } else {
                        reasonMap[option.suggestion]?.add(option.optionContent)
                    }
                }
            }
        }
        var reasonIndex = 1
        for ((key, value) in reasonMap) {
            advanceBuilder.append("$reasonIndex.")
            for(index in value.indices) {
                advanceBuilder.append(value[index])
                if (index < value.size-1)
                    advanceBuilder.append("、")
            }
            advanceBuilder.append(":")
            if (!TextUtils.isEmpty(key))
                advanceBuilder.append(key)
            advanceBuilder.append(";\n")
            reasonIndex++
        }
        if (advanceBuilder.isNotEmpty()) {
            advanceText = advanceBuilder.substring(0, advanceBuilder.length-1)
        }
        return advanceText
    }
    
    @SuppressLint("SetTextI18n")
    fun bindItem(item: DecInspectionReportItemBean, index: Int) {
        this.item = item
        itemIndex = index
        val baseCopy = copyOptions(item.baseSelectOptionList)
        val reasonOptions = copyOptions(item.reasonSelectOptionList)
        val locationData = copyLocationGroupData(item)

        val locationGroupType = item.locationGroupType
        draftItem = DecInspectionReportItemBean(
            baseSelectOptionList = baseCopy,
            reasonSelectOptionList = reasonOptions,
            locationGroupType = locationGroupType,
            ispLocationGroupList = locationData,
        )
        
        moduleAdapter!!.questionIndex = itemIndex!!

        // 验收标准
        if (CollectionUtils.isNotEmpty(item.standardDesc)) {
            binding.layoutAcceptanceCriteria.visibility = View.VISIBLE
            criteriaAdapter!!.setData(item.standardDesc)
        } else
            binding.layoutAcceptanceCriteria.visibility = View.GONE
        
        // 展示调查内容以及整改建议
        if (item.type == 1) {
            binding.layoutItem.visibility = View.VISIBLE
            binding.layoutChoice.visibility = View.VISIBLE
            val list = mutableListOf<SubjectBean>()
            list.add(SubjectBean(item.description, item.baseSelectOptionList, null, 1))
            val isNeed = item.baseSelectOptionList?.any { option -> option.baseSelectType == 5 && option.isChoice == 1}  == true
            if (isNeed) {
                if (CollectionUtils.isNotEmpty(item.reasonSelectOptionList))
                    list.add(SubjectBean("选择原因(多选)", item.reasonSelectOptionList, null, 2))
                if (CollectionUtils.isNotEmpty(item.ispLocationGroupList)) {
                    list.add(SubjectBean(if (item.locationGroupType ==1) "选择位置(多选)" else "上传图片", null, item.ispLocationGroupList, 2))
                }
                // 显示整改建议
                binding.layoutAdvanceItem.visibility = View.VISIBLE
                // 自动生成整改建议
                if (TextUtils.isEmpty(item.advance)) {
                    buildAdvanceText().apply {
                        if (!TextUtils.isEmpty(this)) {
                            item.advance = this
                            binding.tvAdvance.text = this
                        } else {
                            binding.tvAdvance.text = "选择不合格原因后自动生成整改建议"
                        }
                    }
                } else {
                    binding.tvAdvance.text = item.advance
                }
            } else {
                // 隐藏整改建议
                binding.layoutAdvanceItem.visibility = View.GONE
                // The hint is reset here as well, so a previous item's suggestion text does not
                // remain while the section is hidden.
                binding.tvAdvance.text = "选择不合格原因后自动生成整改建议"
            }
            
            moduleAdapter!!.setData(list)
        }

        EventBus.getDefault().post(InspectionEvent(event = 5))
        // Polls binding.scrollView, the same view the touch listener passes, so both paths share
        // lastScrollY.
        scrollHandler!!.sendMessageDelayed(scrollHandler!!.obtainMessage(scrollCheckWhat, binding.scrollView), 200)
        
    }
    
    /**
     * Returns a new list holding each option's copy() result; a null input gives an empty list,
     * which isChoiceConsistent treats the same as having no options.
     */
    private fun copyOptions(list: MutableList<SelectOptionBean>?): MutableList<SelectOptionBean> {
        val copy = mutableListOf<SelectOptionBean>()
        list?.forEach { option ->
            copy.add(option.copy())
        }
        return copy
    }
    
    /**
     * Compares every pair across the two lists and returns false as soon as two options with the
     * same id differ in isChoice; ids present in only one list, and null lists, never cause false.
     * Example: [id 1 chosen] against [id 1 not chosen] gives false, and against [id 2 not chosen]
     * gives true.
     */
    private fun isChoiceConsistent(list1: MutableList<SelectOptionBean>?, list2: MutableList<SelectOptionBean>?): Boolean {
        list1?.forEach {item1 ->
            list2?.forEach { item2 ->
                if (item1.id == item2.id && item1.isChoice != item2.isChoice)
                    return false
            }
        }
        return true
    }
    
    /**
     * Scroll position seen at the previous poll; it is shared across polls and never reset between
     * touches, so a scroll that ends where the last one did stops on the first poll.
     */
    private var lastScrollY = 0
    /**
     * The message what value that tags scroll-check messages; handleMessage ignores any other
     * value.
     */
    private val scrollCheckWhat = -9983761

    // 每 200ms 比较一次滚动位置，位置不再变化时发送滚动停止事件
    @SuppressLint("HandlerLeak")
    inner class ScrollCheckHandler(act: Activity) : Handler(Looper.getMainLooper()) {
        var activityRef: WeakReference<Activity>? = WeakReference(act)
        
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef?.get()?.apply {
                val view = msg.obj as View
                if (msg.what == scrollCheckWhat) {
                    if (lastScrollY == view.scrollY) {
                        EventBus.getDefault().post(InspectionEvent(event = 4))
                    } else {
                        sendMessageDelayed(obtainMessage(scrollCheckWhat, view), 200)
                        lastScrollY = view.scrollY
                    }
                }
            }
        }
    }
}
