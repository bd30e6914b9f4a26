package com.app.djartisan.testing

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import org.robolectric.Robolectric

/** A plain screen for hosting a list, as the screens outside this slice host theirs. */
fun hostActivity(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

/** Shows [adapter] in a list on [activity] and lays its rows out. */
fun showList(activity: Activity, adapter: RecyclerView.Adapter<*>): RecyclerView {
    val list = RecyclerView(activity)
    RecyclerUtil.initLinear(list, adapter)
    activity.setContentView(list)
    idleUntil { list.childCount == adapter.itemCount }
    return list
}

/** The binding of the row at [position]. */
@Suppress("UNCHECKED_CAST")
fun <B : ViewBinding> RecyclerView.row(position: Int): B =
    (findViewHolderForAdapterPosition(position) as BaseBindingAdapter.BindingHolder<*>).binding as B
