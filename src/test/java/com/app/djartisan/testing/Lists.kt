package com.app.djartisan.testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A started screen to host a list on. */
fun startScreen(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

/** Shows [adapter] in a list on [screen], as the screens host their lists, and lays it out. */
fun showList(screen: Activity, adapter: RecyclerView.Adapter<*>): RecyclerView {
    val list = RecyclerView(screen)
    RecyclerUtil.initLinear(list, adapter)
    screen.setContentView(list)
    return layOut(list)
}

/** Lays [list] out again, after its data changed. */
fun layOut(list: RecyclerView): RecyclerView {
    shadowOf(Looper.getMainLooper()).idle()
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return list
}

/** The view of row [position] of [list]. */
fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

/** The binding of the row at [position]. */
@Suppress("UNCHECKED_CAST")
fun <B : ViewBinding> RecyclerView.row(position: Int): B =
    (findViewHolderForAdapterPosition(position) as BaseBindingAdapter.BindingHolder<*>).binding as B

/** Adds a picture to the image grid [grid] on [screen] from the album, as a user picks one there. */
fun addPicture(screen: Activity, grid: RecyclerView) {
    tap(row(grid, grid.adapter!!.itemCount - 1))
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
    val file = File.createTempFile("picture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    val album = shadowOf(screen).nextStartedActivityForResult.intent
    shadowOf(screen).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    shadowOf(Looper.getMainLooper()).idle()
}
