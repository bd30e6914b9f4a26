package com.soltatro.framework.component.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Shares a service case through Android's share sheet: a text of the craft, the artisan, the
 * address and the case id, with the share view drawn as a picture. The user picks the app that
 * gets it; nothing is sent from here.
 */
object ShareHelper {

    @JvmStatic
    fun share(skillName: String?, name: String?, houseAddress: String?, caseId: String?, shareView: View) {
        val context = shareView.context
        val file = File(context.cacheDir, "share/case_$caseId.png")
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { draw(shareView).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_TEXT, "${skillName.orEmpty()}服务案例 ${name.orEmpty()} ${houseAddress.orEmpty()} 案例编号 ${caseId.orEmpty()}")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Draws [view] laid out at the screen's width, also while it is hidden on the page. */
    private fun draw(view: View): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
