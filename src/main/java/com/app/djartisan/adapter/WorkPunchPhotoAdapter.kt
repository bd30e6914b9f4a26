/*
 * Binds construction punch-in photo groups. Each row shows its typeName, a remark only for type 6,
 * and a four-column photo grid through AcceptImgAdapter, imported as ImageGridAdapter. remark is a
 * single adapter-level value shared by every type 6 row and read at bind time, so it should be set
 * before rows bind.
 */
package com.app.djartisan.adapter

import android.content.Context

import com.app.djartisan.ui.otherartisan2.adapter.AcceptImgAdapter as ImageGridAdapter
import com.app.djartisan.databinding.ItemWorkPunchPhotoBinding
import com.soltatro.framework.network.bean.house.WorkPunchPhotoDto
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.showText
import com.soltatro.framework.ext.visible
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.RecyclerUtil

/**
 * Describe: 施工打卡照片列表
 */
class WorkPunchPhotoAdapter(context: Context?) : BaseBindingAdapter<WorkPunchPhotoDto, ItemWorkPunchPhotoBinding>(context) {

    var remark: String? = null

    override fun bindItem(
        bind: ItemWorkPunchPhotoBinding,
        item: WorkPunchPhotoDto,
        position: Int
    ) {
        bind.itemTitle.text = item.typeName
        if (item.type == 6) {
            // Every type 6 row shows the same adapter-level remark, and rows of other types hide
            // the content view.
            bind.itemContent.showText(remark)
        } else {
            bind.itemContent.gone()
        }
        if (CollectionUtils.isEmpty(item.photos)) {
            bind.itemImgList.gone()
        } else {
            bind.itemImgList.visible()
            // A new grid adapter is created and attached on each bind, with 4 as the column count;
            // an empty photo list hides the grid instead.
            val photoAdapter = ImageGridAdapter(context)
            RecyclerUtil.initGrid(bind.itemImgList, photoAdapter, 4)
            photoAdapter.setData(item.photos)
        }
    }
}
