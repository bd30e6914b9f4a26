/*
 * Binds one row of an inspection detail list. Each row has an optional title, optional content and
 * an image grid, and each part is hidden when its data is empty. Rows are built by
 * InspectionReportAdapter.buildErrorDetails. The first row shows the top line and hides the
 * separator. Later rows show the separator unless both title and content are empty.
 */
package com.app.djartisan.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.app.djartisan.databinding.ItemAppHispaceDetailsErrorBinding
import com.app.djartisan.module.house.bean.InspectionDetailItem
import com.app.djartisan.ui.common.widget.SpacingItemDecoration
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.zhy.autolayout.utils.AutoUtils

import com.soltatro.framework.ext.initImageShow
import com.soltatro.framework.utils.CollectionUtils

class InspectionErrorAdapter(context: Context?) : BaseBindingAdapter<InspectionDetailItem, ItemAppHispaceDetailsErrorBinding>(context) {

    /**
     * The spacing values pass through AutoUtils percent scaling, so 8 and 10 become sizes relative
     * to the screen rather than raw pixels.
     */
    var decoration: SpacingItemDecoration? =
        SpacingItemDecoration(4, AutoUtils.getPercentHeightSize(8),AutoUtils.getPercentWidthSize(10))

    override fun bindItem(
        binding: ItemAppHispaceDetailsErrorBinding?,
        detail: InspectionDetailItem?,
        position: Int
    ) {
        // A null binding leaves the row untouched, but detail must not be null because the !!
        // below throws otherwise.
        if (binding == null) {
            return
        }
        // The two lines are exclusive by position: row 0 gets the top line and every other row
        // gets the separator. The title/content check below can still hide the separator.
        binding.viewLine.visibility = if (position == 0) View.GONE else View.VISIBLE
        binding.viewLineTop.visibility = if (position == 0) View.VISIBLE else View.GONE

        if (!TextUtils.isEmpty(detail!!.title)) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = detail.title
        } else binding.tvTitle.visibility = View.GONE

        if (!TextUtils.isEmpty(detail.content)) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = detail.content
        } else binding.tvContent.visibility = View.GONE
        // 标题和内容都为空时隐藏分割线
        if (TextUtils.isEmpty(detail.title) && TextUtils.isEmpty(detail.content))
            binding.viewLine.visibility = View.GONE
        else if (position != 0)
            binding.viewLine.visibility = View.VISIBLE

        if (CollectionUtils.isEmpty(detail.images)) {
            binding.reDataPhoto.visibility = View.GONE
        } else {
            //图片九宫格
            binding.reDataPhoto.visibility = View.VISIBLE
            // Images are shown read-only, with no delete control.
            binding.reDataPhoto.initImageShow(9, 12, detail.images, showDelete = false)
        }
    }
}
