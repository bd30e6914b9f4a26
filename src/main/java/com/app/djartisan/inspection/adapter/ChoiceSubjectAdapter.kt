/*
 * Renders one inspection question's sub-items, each as a single-choice or multiple-choice block
 * with its own nested option list. The row type comes from typeOption, and createBinding inflates
 * the matching layout. bindItem builds a fresh nested adapter on every bind and hands down
 * editType, questionIndex and the caller's listeners. Selections therefore reach the caller
 * through singleListener, mutableListener or locationListener rather than through this adapter.
 */
package com.app.djartisan.inspection.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.djartisan.databinding.ItemChoiceMutableBinding
import com.app.djartisan.databinding.ItemChoiceSingleBinding
import com.soltatro.framework.network.bean.houseinspection.SelectOptionBean
import com.soltatro.framework.network.bean.houseinspection.SubjectBean
import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem
import com.soltatro.library.widget.view.adapter.BaseMultiBindingAdapter
import androidx.viewbinding.ViewBinding
import com.soltatro.framework.utils.RecyclerUtil

/** 巡检细项单选 多选, 子选项也根据类型，承载单选和多选
 */

class ChoiceSubjectAdapter(context: Context?) : BaseMultiBindingAdapter<SubjectBean>(context) {

    /**
     * Index of the question this adapter shows, -1 until the caller sets it. It numbers
     * single-choice titles and is handed to nested adapters as their position.
     */
    var questionIndex = -1

    private val typeSingle = 1
    private val typeMutable = 2

    private val maxChoice = 1
    /**
     * Passed to every nested adapter. SelectOptionAdapter accepts taps only when it is 1.
     */
    var editType: Int? = 1

    var singleListener: ChoiceSingleListener? = null

    var mutableListener: ChoiceMutableListener? = null

    var locationListener: LocationSelectListener? = null

    interface ChoiceSingleListener {
        fun onSelected(bean: SelectOptionBean, position: Int)
    }

    interface ChoiceMutableListener {
        fun onSelected(bean: SelectOptionBean, position: Int)
    }

    interface LocationSelectListener {
        fun onSelected(bean: LocationGroupItem, position: Int)
    }

    /**
     * Returns null for view types other than 1 and 2, which getItemViewType never produces.
     */
    override fun createBinding(viewGroup: ViewGroup?, viewType: Int): ViewBinding? {
        return when (viewType) {
            typeSingle -> ItemChoiceSingleBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
            typeMutable -> ItemChoiceMutableBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
            else -> null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Unknown typeOption values, such as 0 or 3, fall back to the single-choice layout.
        return when (dataList[position].typeOption) {
            1 -> typeSingle
            2 -> typeMutable
            else -> typeSingle
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(bind: ViewBinding, item: SubjectBean, position: Int) {

        when (bind) {
            is ItemChoiceSingleBinding -> {
                // Numbering is one-based, so questionIndex 0 gives a title like "1. name".
                bind.tvItemTitle.text = "${questionIndex + 1}. ${item.name}"
                //第一项 不需要分割线
                bind.line.visibility = if (position == 0) View.GONE else View.VISIBLE
                bind.reSingleItem.apply {
                    // A new nested adapter is built on every bind and replaces whatever a recycled
                    // row held.
                    val subAdapter = SelectOptionAdapter(mContext)
                    layoutManager = LinearLayoutManager(mContext)
                    adapter = subAdapter
                    subAdapter.editType = editType
                    subAdapter.setData(item.optionList)
                    subAdapter.selectMode = typeSingle
                    // This is not a row index. SelectOptionAdapter forwards this value to the
                    // listener as its position argument.
                    subAdapter.selectedPosition = questionIndex
                    subAdapter.singleListener = singleListener
                }
            }
            is ItemChoiceMutableBinding -> {
                // Multiple-choice titles carry no question number.
                bind.tvItemTitle.text = item.name
                //区域选择
                if (!item.locList.isNullOrEmpty()) {
                    // When locList has entries, location choices replace optionList entirely, and
                    // editType is passed on.
                    bind.reMutableItem.apply {
                        val subAdapter = LocationChoiceAdapter(mContext)
                        RecyclerUtil.initLinear(this, subAdapter)
                        subAdapter.editType = editType
                        subAdapter.listener = locationListener
                        subAdapter.setData(item.locList)
                        subAdapter.position = questionIndex
                    }
                } else {
                    bind.reMutableItem.apply {
                        val subAdapter = SelectOptionAdapter(mContext)
                        layoutManager = LinearLayoutManager(mContext)
                        adapter = subAdapter

                        subAdapter.editType = editType
                        subAdapter.mutableListener = mutableListener
                        subAdapter.setData(item.optionList)
                        subAdapter.selectedPosition = questionIndex
                        // selectMode is set to 2 here, while SelectOptionAdapter defaults it to 1.
                        subAdapter.selectMode = typeMutable
                    }
                }


            }
        }
    }
}
