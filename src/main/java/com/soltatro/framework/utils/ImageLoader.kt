package com.soltatro.framework.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures by URL through Glide; a null URL clears the view. */
object ImageLoader {

    @JvmStatic
    fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** Loads [url] cropped to a circle. */
    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).circleCrop().into(imageView)
    }
}
