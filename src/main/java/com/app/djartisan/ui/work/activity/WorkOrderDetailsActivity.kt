package com.app.djartisan.ui.work.activity

import androidx.appcompat.app.AppCompatActivity
import com.soltatro.framework.ext.ImageSource

/** A work order's details, outside this slice; the image grids of other screens take its settings. */
class WorkOrderDetailsActivity : AppCompatActivity() {

    companion object {
        /** Work-order pictures are taken on site or picked from the album. */
        @JvmStatic
        fun uploadSource(): Int = ImageSource.CAMERA or ImageSource.ALBUM

        /** The image grid's settings for work-order pictures: where they may come from. */
        @JvmStatic
        fun getImageConfig(): Int = uploadSource()
    }
}
