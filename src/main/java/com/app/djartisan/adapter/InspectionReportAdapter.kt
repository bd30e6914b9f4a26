/*
 * Shows an inspection report as a list of three row kinds, chosen by itemType: result rows with a
 * state label, colour and icon; plain name/text rows; and name/value rows with a unit. Result rows
 * with itemState 4 or 5 expand on tap. The click flips entity.isOpen and rebinds the whole list.
 * On bind, an open row builds a nested InspectionErrorAdapter fed by buildErrorDetails. State 5
 * expands into reason, locations, suggestion and reference standard, while state 4 expands into
 * the reference standard only. getStateText, getStateColor and updateStateIcon read the same
 * itemState codes.
 */
package com.app.djartisan.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.app.djartisan.R
import com.app.djartisan.databinding.ItemApphispacedetailsBinding
import com.app.djartisan.databinding.ItemApphispacedetailsTextBinding
import com.app.djartisan.databinding.ItemApphispacedetailsTextInputBinding
import com.app.djartisan.module.house.bean.InspectionDetailItem
import com.soltatro.framework.network.bean.houseinspectionapp.AppInspectionReportItem
import com.soltatro.framework.network.bean.houseinspectionapp.IspLocation
import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem
import com.soltatro.library.widget.view.adapter.BaseMultiBindingAdapter

import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.visible
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.CollectionUtils

class InspectionReportAdapter(context: Context?) : BaseMultiBindingAdapter<AppInspectionReportItem>(context) {

    /**
     * Maps 3 to view type 0, 2 to view type 2 and anything else to view type 1. These numbers must
     * stay in step with createBinding.
     */
    override fun getItemViewType(position: Int): Int {
        // For example, itemType 0 and 1 both land on view type 1, the expandable result row.
        return when (dataList[position].itemType) {
            3 -> 0
            2 -> 2
            else -> 1
        }
    }

    override fun createBinding(parent: ViewGroup?, viewType: Int): ViewBinding? {
        if (viewType == 1) {
            return ItemApphispacedetailsBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        if (viewType == 0) {
            return ItemApphispacedetailsTextBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        if (viewType == 2) {
            return ItemApphispacedetailsTextInputBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        // Any other view type yields null, but getItemViewType only produces 0, 1 or 2.
        return null
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
            binding: ViewBinding?,
            entity: AppInspectionReportItem?,
            position: Int
    ) {
        // Each binding is a distinct class, so only one of the three checks matches. The result
        // row needs a non-null entity because of the !!, while the other two row kinds read entity
        // through ?.
        if (binding is ItemApphispacedetailsBinding) {
            binding.tvModuleName.text = entity!!.name
            binding.tvState.text = getStateText(entity.itemState)
            binding.tvState.setTextColor(getStateColor(entity.itemState))
            updateStateIcon(entity.itemState, binding)
            // The arrow shows for any state of 4 or above; state 4 is refined just below.
            binding.imgArrow.visibility = if (entity.itemState >= 4) View.VISIBLE else View.GONE
            // 点击事件
            binding.layoutRoot.setOnClickListener { v: View? ->
                if (!ClickUtils.canClick(300)) {
                    return@setOnClickListener
                }
                // A state 4 row without a reference standard has nothing to expand, so the tap is
                // dropped and isOpen never flips. For states below 4, isOpen flips but bind
                // ignores it.
                if (entity.itemState == 4) {
                    if (CollectionUtils.isEmpty(entity.referenceStandard)) {
                        return@setOnClickListener
                    }
                }
                entity.isOpen = !entity.isOpen
                // Rebinding every row re-runs the expand logic, so the nested list of each open
                // row is rebuilt.
                notifyDataSetChanged()
            }
            if (entity.itemState == 4) {
                if (CollectionUtils.isEmpty(entity.referenceStandard)) {
                    // INVISIBLE rather than GONE keeps the arrow's space, so the row layout lines
                    // up with rows that have an arrow.
                    binding.imgArrow.visibility = View.INVISIBLE
                } else {
                    binding.imgArrow.visibility = View.VISIBLE
                }
            }
            if (entity.itemState >= 4) {
                if (entity.isOpen) {
                    // 有结果，并且是展开的状态
                    binding.imgArrow.setImageResource(R.mipmap.icon_upper)
                    // A new layout manager and InspectionErrorAdapter are created on every bind of
                    // an open row, so the nested list keeps no state between binds.
                    binding.reMoreInfo.layoutManager = LinearLayoutManager(context)
                    val adapter = InspectionErrorAdapter(context)
                    binding.reMoreInfo.adapter = adapter
                    // 不合格
                    if (entity.itemState == 5) {
                        // For state 5 the panel is shown even when buildErrorDetails returns no
                        // items.
                        binding.layoutMoreInfo.visibility = View.VISIBLE
                        val errorInfos = buildErrorDetails(
                                entity.referenceStandard,
                                entity.locationGroupType,
                                entity.ispLocationGroupList,
                                entity.unqualifiedReason,
                                entity.suggestion,
                                1)
                        adapter.setData(errorInfos)
                    }
                    // 验房标准
                    if (entity.itemState == 4) {
                        if (CollectionUtils.isNotEmpty(entity.referenceStandard)) {
                            binding.layoutMoreInfo.visibility = View.VISIBLE
                        } else {
                            binding.layoutMoreInfo.visibility = View.GONE
                        }
                        // Type 2 skips the reason, location and suggestion rows and yields at most
                        // the reference standard row.
                        val errorInfos = buildErrorDetails(
                                entity.referenceStandard,
                                entity.locationGroupType,
                                entity.ispLocationGroupList,
                                entity.unqualifiedReason,
                                entity.suggestion,
                                2)
                        adapter.setData(errorInfos)
                    }
                    // Open rows hide the bottom line and bottom view, while closed rows and rows
                    // below state 4 show them.
                    binding.lineBottom.visibility = View.GONE
                    binding.viewBottom.visibility = View.GONE
                } else {
                    binding.lineBottom.visibility = View.VISIBLE
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.imgArrow.setImageResource(R.mipmap.icon_below)
                    binding.layoutMoreInfo.visibility = View.GONE
                }
            } else {
                binding.viewBottom.visibility = View.VISIBLE
                binding.lineBottom.visibility = View.VISIBLE
                binding.imgArrow.setImageResource(R.mipmap.icon_below)
                binding.layoutMoreInfo.visibility = View.GONE
            }
        }
        if (binding is ItemApphispacedetailsTextBinding) {
            // The name is labelled by appending a full-width colon.
            binding.tvHouseModuleInfo.text = entity?.name + "："
            binding.tvContentModuleInfo.text = entity?.txtContent
        }
        if (binding is ItemApphispacedetailsTextInputBinding) {
            binding.tvHouseModuleInfo.text = entity?.name.toString()
            // The unit is appended directly after the content with no separator. A null or empty
            // unit adds nothing; without content the text stays empty.
            binding.tvContentModuleInfo.text = entity?.txtContent?.plus(if (TextUtils.isEmpty(entity.unitName)) "" else entity.unitName)
        }
    }

    /**
     * 组装异常信息详情
     */
    private fun buildErrorDetails(
            referenceStandard: List<String>?,
            locationGroupType: Int?,
            locationGroups: List<LocationGroupItem>?,
            unqualifiedReason: String?,
            suggestion: String?,
            type: Int
    ): List<InspectionDetailItem> {
        // Items are added in a fixed order, and InspectionErrorAdapter draws them in that order.
        // Type 1 adds reason, then locations, then suggestion. Both types then add the reference
        // standard.
        val items: MutableList<InspectionDetailItem> = ArrayList()
        // 不合格异常信息
        if (type == 1) {
            // 不合格原因
            if (!TextUtils.isEmpty(unqualifiedReason)) {
                items.add(InspectionDetailItem("不合格原因：", unqualifiedReason))
            }
            // 异常位置信息
            if (!CollectionUtils.isEmpty(locationGroups)) {
                var isAddPosition = false
                for (group in locationGroups!!) {
                    // Groups with locationGroupType 0 are always listed. Any other group is listed
                    // only if at least one location has isChoice 1, and a null location list
                    // counts as no choice.
                    if (group.locationGroupType != 0) {
                        val choiceExist = group.ispLocationList?.any { it.isChoice == 1 } ?: false
                        if (!choiceExist) {
                            continue
                        }
                    }
                    // 位置两个字只展示一次
                    var title = ""
                    // The label also requires the item-level locationGroupType to be 1. All other
                    // groups get an empty title, which InspectionErrorAdapter hides. For example,
                    // with two groups kept, the first gets "位置：" and the second gets "".
                    if (!isAddPosition && locationGroupType == 1) {
                        title = "位置："
                        isAddPosition = true
                    }
                    // joinLocations keeps only chosen locations, so a type 0 group with nothing
                    // chosen gets empty content and only its images show.
                    val lineInfo = joinLocations(group.ispLocationList)
                    val urls = group.images
                    items.add(InspectionDetailItem(title, lineInfo, urls))
                }
            }
            // 整改建议
            if (suggestion != null && !TextUtils.isEmpty(suggestion)) {
                items.add(InspectionDetailItem("整改建议：", suggestion))
            }
        }
        // 验房参考标准
        val stringBuilder = StringBuilder()
        // A null list adds no standard row, but an empty list still adds one with empty content.
        // Entries are joined by newlines with none trailing, so ["A","B"] becomes "A\nB".
        if (referenceStandard != null) {
            for (j in referenceStandard.indices) {
                stringBuilder.append(referenceStandard[j])
                if (j != referenceStandard.size - 1) {
                    stringBuilder.append("\n")
                }
            }
            val standardInfo = stringBuilder.toString()
            items.add(InspectionDetailItem("验房参考标准：", standardInfo))
        }
        return items
    }

    /**
     * 拼接位置数据
     */
    private fun joinLocations(list: List<IspLocation>?): String {
        // Chosen locations are joined with "/". For example, a (isChoice 1), b (0) and c (1) give
        // "a/c/", and the substring drops the final slash to leave "a/c". If nothing is chosen,
        // the result is "".
        if (CollectionUtils.isEmpty(list)) {
            return ""
        }
        val stringBuilder = StringBuilder()
        for (location in list!!) {
            if (location.isChoice != 1) {
                continue
            }
            stringBuilder.append(location.location).append("/")
        }
        var info = ""
        if (stringBuilder.isNotEmpty()) {
            info = stringBuilder.substring(0, stringBuilder.length - 1)
        }
        return info
    }

    /**
     * 更新状态icon
     */
    private fun updateStateIcon(state: Int, binding: ItemApphispacedetailsBinding) {
        // The icon is made visible first so that a recycled row hidden earlier shows again. Any
        // state other than 4 or 5 hides it.
        binding.iconState.visible()
        when (state) {
            4 -> binding.iconState.setImageResource(R.mipmap.icon_house_check_ok)
            5 -> binding.iconState.setImageResource(R.mipmap.icon_house_check_error)
            else -> binding.iconState.gone()
        }
    }

    /**
     * The codes map as follows: 5 is failed, 4 is passed, 3 is not applicable, 1 is cannot be
     * tested, and 2 is not installed. Any other value yields an empty label.
     */
    fun getStateText(state: Int): String {
        return when (state) {
            5 -> "不合格"
            4 -> "合格"
            3 -> "无此项"
            1 -> "无法检测"
            2 -> "未安装"
            else -> ""
        }
    }

    /**
     * State 4 uses c_green_00c649 and state 5 uses c_ff344e. Every other value, including unknown
     * ones, uses c_black_767676.
     */
    fun getStateColor(state: Int): Int {
        return when {
            state == 4 -> ContextCompat.getColor(context, R.color.c_green_00c649)
            state == 5 -> ContextCompat.getColor(context, R.color.c_ff344e)
            state == 1 || state == 2 || state == 3 -> ContextCompat.getColor(context, R.color.c_black_767676)
            else -> ContextCompat.getColor(context, R.color.c_black_767676)
        }
    }

}
