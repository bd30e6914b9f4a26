package com.soltatro.framework.component

import android.view.View
import android.widget.TextView
import com.app.djartisan.R

/**
 * Shows one of a page's three states: loading, its content, or the load-failed view with the error
 * message. A tap on the failed view calls [onRetry].
 */
open class LoadingStateHelper(
        private val loadingView: View,
        private val failView: View,
        private val contentView: View
) {

    init {
        failView.setOnClickListener { onRetry() }
    }

    fun showLoading() {
        show(loadingView)
    }

    fun showContent() {
        show(contentView)
    }

    fun showError(code: String?, msg: String?) {
        failView.findViewById<TextView>(R.id.fail_msg)?.text = msg ?: code
        show(failView)
    }

    open fun onRetry() {
    }

    private fun show(view: View) {
        for (each in listOf(loadingView, failView, contentView)) {
            each.visibility = if (each === view) View.VISIBLE else View.GONE
        }
    }
}
