package com.app.djartisan.binding

import android.view.View
import android.widget.ImageView
import com.soltatro.framework.utils.ImageLoader

/** The app's binding adapters, which its data-binding layouts call. */
object BindingAdapters {

    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?) {
        ImageLoader.load(view, url)
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
