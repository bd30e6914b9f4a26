// Stand-in for StateLayout (com.drake.statelayout, not served here): a frame that shows its content,
// a progress bar while loading, or the error it is given; a tap on the error view reloads.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var status = Status.CONTENT
        private set
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private val loadingView = ProgressBar(context)
    private val errorView = TextView(context).apply {
        gravity = Gravity.CENTER
        setOnClickListener { refresh() }
    }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    /**
     * Takes no tag and always passes null to the refresh block, unlike StateLayout's showLoading,
     * which takes tag, silent and refresh arguments and hands the tag on.
     */
    fun showLoading() {
        show(Status.LOADING, loadingView)
        onRefresh?.invoke(this, null)
    }

    fun showError(tag: Any? = null) {
        errorView.text = tag?.toString()
        show(Status.ERROR, errorView)
    }

    fun showContent() {
        show(Status.CONTENT, null)
    }

    fun refresh() {
        if (status != Status.LOADING) showLoading()
    }

    private fun show(status: Status, stateView: View?) {
        this.status = status
        for (view in listOf(loadingView, errorView)) {
            if (view !== stateView) removeView(view)
        }
        for (i in 0 until childCount) getChildAt(i).visibility = if (stateView == null) VISIBLE else GONE
        if (stateView != null && stateView.parent == null) {
            addView(stateView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        stateView?.visibility = VISIBLE
    }
}
