/*
 * Each row shows a title, a creation date, a message text and an image grid taken from one
 * acceptance record. showText fills the date and message, and the grid is shown only when there
 * are images.
 */
package com.app.djartisan.ui.work.adapter

import android.app.Activity
import com.app.djartisan.databinding.ItemRectifyMattersDetailBinding
import com.soltatro.framework.ext.initImageShow
import com.soltatro.framework.ext.showText
import com.soltatro.framework.ext.visibleOrGone
import com.soltatro.framework.network.bean.workbill.PlatformAcceptDetailBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** The acceptance history, a row each: who and how, the date, the text and the pictures. */
class RectifyMattersDetailAdapter(context: Activity) :
        BaseBindingAdapter<PlatformAcceptDetailBean, ItemRectifyMattersDetailBinding>(context) {

    override fun bindItem(bind: ItemRectifyMattersDetailBinding, item: PlatformAcceptDetailBean, position: Int) {
        bind.title.text = item.title
        bind.createDate.showText(item.createDate)
        bind.msgText.showText(item.msgText)
        // A null or empty image list hides the grid.
        bind.imageList.visibleOrGone(!item.images.isNullOrEmpty())
        // The grid is filled even while hidden; the two 8s and false are passed straight to
        // initImageShow.
        bind.imageList.initImageShow(8, 8, item.images, false)
    }
}
