/*
 * Lists inspection spaces and marks each as pending or checked. The operation text on a pending
 * row opens the space screen with the adapter's inspectionId and recordId, which the caller sets
 * before any row is tapped.
 */
package com.app.djartisan.inspection.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.app.djartisan.databinding.ItemCheckSpaceBinding
import com.app.djartisan.ui.houseinspection.activity.HISpaceActivity
import com.app.djartisan.ui.houseinspection.bean.CheckSpaceBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.soltatro.framework.utils.ClickUtils

/**
 * 检查项 适配器
 * */
class CheckSpaceAdapter(context: Context?) : BaseBindingAdapter<CheckSpaceBean, ItemCheckSpaceBinding>(context) {

    /**
     * Both ids go unchanged to HISpaceActivity.start, and if they are never set they go through as
     * empty strings.
     */
    var inspectionId: String = ""
    var recordId: String = ""

    override fun bindItem(binding: ItemCheckSpaceBinding?, bean: CheckSpaceBean?, position: Int) {

        binding!!.tvSpaceName.text = bean!!.name
        binding.tvOperationName.text = bean.operationName

        // Any status other than 0 counts as checked.
        if (bean.status == 0) {//待检查
            binding.tvOperationName.visibility = View.VISIBLE
            binding.imgArrow.visibility = View.VISIBLE
            binding.imgCheckOk.visibility = View.GONE
        } else {//已检查
            binding.imgCheckOk.visibility = View.VISIBLE
            // Hiding the operation text also removes the only click target, since a GONE view
            // takes no touches.
            binding.tvOperationName.visibility = View.GONE
            binding.imgArrow.visibility = View.GONE
        }

        //点击操作：根据不同type跳转对应页面
        binding.tvOperationName.setOnClickListener { view ->
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            // Types 0 and 1 differ only in that type 1 also passes listReportItemBean. Any other
            // type does nothing on tap.
            if (bean.type == 0) {
                HISpaceActivity.start(
                    mContext as Activity,
                    inspectionId, recordId,
                    bean.inspectionModuleName, bean.id,
                    1,
                    bean.type, ispId = bean.ispId
                )
            }
            if (bean.type == 1) {
                HISpaceActivity.start(
                    mContext as Activity,
                    inspectionId, recordId,
                    bean.inspectionModuleName, bean.id,
                    1,
                    bean.type, bean.listReportItemBean, bean.ispId
                )
            }
        }
    }
}
