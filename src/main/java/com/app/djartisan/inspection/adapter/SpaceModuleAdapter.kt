/*
 * Adapter that shows inspection report items as selectable module tabs, each tagged with a status
 * icon worked out from the item's answers. setItems keeps the full list, and showPreview or
 * showAll copy all or part of it into the base adapter's dataList before refreshing. bindItem
 * styles every row from the item's select flag and the code from getViewType. A tap moves the
 * select flag through updateSelection, redraws the list and then reports the item to the listener.
 */
package com.app.djartisan.inspection.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View

import com.app.djartisan.R
import com.app.djartisan.databinding.ItemSpaceModuleBinding
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean
import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

import com.soltatro.framework.utils.ViewUtils
import com.soltatro.framework.utils.CollectionUtils

class SpaceModuleAdapter(context: Context?) : BaseBindingAdapter<DecInspectionReportItemBean, ItemSpaceModuleBinding>(context) {

    /**
     * Full list from setItems; dataList shows either all of it or its first three entries.
     */
    private var items: MutableList<DecInspectionReportItemBean>? = null
    private var listener: OnSelectListener? = null

    /**
     * 0 无检查项，1 检查完成(合格)，2 检查完成(不合格)，3 检查项
     */
    private fun getViewType(bean: DecInspectionReportItemBean): Int {
        // Text items count as passed once any text is entered, e.g. type 2 with non-empty
        // txtContent gives 1, while type 2 with empty or null text falls to the end and gives 0.
        val typeText = 2
        if (bean.type == typeText &&
            bean.txtContent?.isNotEmpty() == true) {
            return 1
        }

        val typeChoice = 1
        if (bean.type == typeChoice) {
            if (CollectionUtils.isNotEmpty(bean.baseSelectOptionList)) {
                // Only the first option with isChoice 1 decides the result, since every branch
                // returns; a choice item with no chosen option falls past the image-text check and
                // yields 0.
                bean.baseSelectOptionList?.forEach {
                    if (it.isChoice == 1) {
                        when (it.baseSelectType) {
                            5 -> { // ERROR
                                // A failed answer shows as 2 only when its locations and reasons
                                // are filled in; otherwise it counts as unfinished and gets 0.
                                return resolveStatusType(bean)
                            }

                            4 -> { // OK
                                return 1
                            }

                            else -> { // /
                                return 3
                            }
                        }
                    }
                }
            }
        }

        val typeImageText = 3
        if (bean.type == typeImageText &&
            bean.txtContent?.isNotEmpty() == true) {
            return 1
        }
        return 0
    }

    private fun resolveStatusType(bean: DecInspectionReportItemBean): Int {
        return if (isLocationsValid(bean) && isReasonValid(bean)) 2 else 0
    }

    /**
     * An item without location groups passes; with groups, at least one must survive
     * filterLocationGroups and every surviving group needs a non-empty attrList.
     */
    private fun isLocationsValid(bean: DecInspectionReportItemBean): Boolean {
        if (CollectionUtils.isNotEmpty(bean.ispLocationGroupList)) {
            val groups = filterLocationGroups(bean.ispLocationGroupList)
            if (groups.isNullOrEmpty()) return false
            if (groups.any { CollectionUtils.isEmpty(it.attrList) }) return false
        }
        return true
    }

    /**
     * Passes when no reason options exist; otherwise at least one of them must be chosen.
     */
    private fun isReasonValid(bean: DecInspectionReportItemBean): Boolean {
        return if (CollectionUtils.isNotEmpty(bean.reasonSelectOptionList)) {
            bean.reasonSelectOptionList!!.any { it.isChoice == 1 }
        } else true
    }

    /**
     * Groups of type 0 are always kept; other groups stay only if at least one of their locations
     * has isChoice 1.
     */
    private fun filterLocationGroups(list: MutableList<LocationGroupItem>?): MutableList<LocationGroupItem>? {
        if (CollectionUtils.isEmpty(list)) return null
        val noNull = list ?: return null
        val result = mutableListOf<LocationGroupItem>()
        noNull.forEach {
            val normalGroupType = 0
            if (it.locationGroupType == normalGroupType) {
                result.add(it)
            } else {
                val filters = it.ispLocationList?.filter { v -> v.isChoice == 1 }
                if (CollectionUtils.isNotEmpty(filters)) {
                    result.add(it)
                }
            }
        }
        return result
    }

    /**
     * Expects setItems to have supplied a list of at least three items, since slice(0..2) takes
     * indices 0, 1 and 2.
     */
    fun showPreview() {
        // 只展示前三项
        dataList = items!!.slice(0..2)
        notifyDataSetChanged()
    }

    fun showAll() {
        dataList = items
        notifyDataSetChanged()
    }

    fun getListener(): OnSelectListener? = listener

    fun setListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    fun setItems(items: MutableList<DecInspectionReportItemBean>?) {
        this.items = items
    }

    interface OnSelectListener {
        fun onSelected(bean: DecInspectionReportItemBean?, position: Int)
    }

    /**
     * Every row whose id equals the tapped item's id becomes selected and all others are cleared,
     * so only one tab is highlighted unless ids repeat.
     */
    private fun updateSelection(bean: DecInspectionReportItemBean) {
        if (dataList.isNotEmpty()) {
            dataList.forEach { item ->
                item.select = item.id == bean.id
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun bindItem(bind: ItemSpaceModuleBinding, bean: DecInspectionReportItemBean?, position: Int) {
        val data = bean!!
        val whiteColor = R.color.white
        // 已选择的突出显示
        if (data.select) {
            ViewUtils.setBgColor(bind.layoutModuleName, R.color.c_yellow_ff7031)
            ViewUtils.setTextColorRes(bind.tvModuleName, whiteColor)
            bind.tvModuleName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            bind.layoutModuleName.rkViewAnimationBase.strokeWidth = 0
        } else {
            ViewUtils.setBgColor(bind.layoutModuleName, whiteColor)
            ViewUtils.setTextColorRes(bind.tvModuleName, R.color.c_black_484848)
            bind.tvModuleName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            bind.layoutModuleName.rkViewAnimationBase.strokeWidth = 1
        }

        // 标题
        bind.tvModuleName.text = data.name

        // 0 无检查项，1 检查完成(合格)， 2 检查完成(不合格)，3 检查项
        val okType = 1
        val pendingType = 3
        // Codes 1 to 3 each show a tag icon chosen by the select flag; code 0 hides the tag.
        when (getViewType(data)) {
            pendingType -> { // 状态待补充
                bind.imgModuleTag.visibility = View.VISIBLE
                val img = if (data.select) {
                    R.mipmap.icon_check_no_selected
                } else {
                    R.mipmap.icon_check_no_normal
                }
                bind.imgModuleTag.setImageResource(img)
            }

            okType -> { // 所有检查项合格
                bind.imgModuleTag.visibility = View.VISIBLE
                val img = if (data.select) {
                    R.mipmap.icon_check_ok_selected
                } else {
                    R.mipmap.icon_check_ok_normal
                }
                bind.imgModuleTag.setImageResource(img)
            }

            2 -> {  // 有不合格检查项
                bind.imgModuleTag.visibility = View.VISIBLE
                val img = if (data.select) {
                    R.mipmap.icon_check_error_selected
                } else {
                    R.mipmap.icon_check_error_normal
                }
                bind.imgModuleTag.setImageResource(img)
            }

            else -> {
                bind.imgModuleTag.visibility = View.GONE
            }
        }

        // The whole list is refreshed so both the old and the new selection redraw; the listener
        // must be set before any tap because it is dereferenced with !!.
        bind.layoutModuleName.setOnClickListener {
            updateSelection(data)
            notifyDataSetChanged()
            listener!!.onSelected(data, position)
        }
    }
}
