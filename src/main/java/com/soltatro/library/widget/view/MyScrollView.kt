package com.soltatro.library.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A scroll view that reports each change of its scroll position to one listener. Nested, so that lists
 * inside it are measured whole.
 */
class MyScrollView(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    private var listener: ((scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit)? = null

    fun setOnCustomScrollChangeListener(listener: (scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit) {
        this.listener = listener
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        listener?.invoke(scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
