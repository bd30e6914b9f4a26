/*
 * Each row loads the image at the file's objectUrl into its view.
 */
package com.app.djartisan.ui.otherartisan2.adapter

import android.content.Context
import com.app.djartisan.databinding.ItemAcceptImgBinding
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.utils.ImageLoader
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

/** The images of a delivery drawing. */
class AcceptImgAdapter(context: Context?) : BaseBindingAdapter<FileBean, ItemAcceptImgBinding>(context) {

    override fun bindItem(bind: ItemAcceptImgBinding, item: FileBean, position: Int) {
        // The loading is done by ImageLoader; this adapter does not check for a null or empty url.
        ImageLoader.load(bind.img, item.objectUrl)
    }
}
