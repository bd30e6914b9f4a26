package com.soltatro.framework.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets up a list with its layout manager and adapter. [nestedScrolling] is false unless asked:
 * most lists here sit inside a scrolling parent or another list and scroll with it.
 */
object RecyclerUtil {

    @JvmStatic
    @JvmOverloads
    fun initLinear(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, nestedScrolling: Boolean = false) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = nestedScrolling
        recyclerView.adapter = adapter
    }

    @JvmStatic
    @JvmOverloads
    fun initGrid(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, spanCount: Int, nestedScrolling: Boolean = false) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        recyclerView.isNestedScrollingEnabled = nestedScrolling
        recyclerView.adapter = adapter
    }
}
