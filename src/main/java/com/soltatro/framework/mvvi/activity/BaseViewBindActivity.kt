package com.soltatro.framework.mvvi.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ruking.frame.library.base.RKAppManager
import com.ruking.frame.library.utils.RKWindowUtil
import com.ruking.frame.library.view.ToastUtil
import com.soltatro.framework.component.LoadingStateHelper
import org.greenrobot.eventbus.EventBus

/**
 * The base of the app's screens. The page is laid out behind the status bar (coloured
 * [setStateBarColor]); it shows the binding that [providerViewBinding] gives, below a place of the
 * status bar's height in that colour when [isShowStatusBarPlaceColor]. It registers with EventBus
 * when [isBindEventBusHere], then calls [initView].
 */
abstract class BaseViewBindActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewBind: VB
    lateinit var loadingHelper: LoadingStateHelper

    val activity: AppCompatActivity
        get() = this

    abstract fun providerViewBinding(): VB

    open fun initView() {
    }

    open fun isShowStatusBarPlaceColor(): Boolean = true

    open fun setStateBarColor(): Int = Color.WHITE

    open fun isBindEventBusHere(): Boolean = false

    /** Loads the page again, as a tap on the load-failed view asks. */
    open fun reloadData() {
    }

    /** The view shown under the status bar place; a title screen adds its bars around the binding. */
    protected open fun createContentView(): View = viewBind.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RKAppManager.getAppManager().addActivity(this)
        viewBind = providerViewBinding()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = setStateBarColor()
        val content = createContentView()
        if (isShowStatusBarPlaceColor()) {
            val page = LinearLayout(this)
            page.orientation = LinearLayout.VERTICAL
            val statusPlace = View(this)
            statusPlace.setBackgroundColor(setStateBarColor())
            page.addView(statusPlace, LinearLayout.LayoutParams(-1, RKWindowUtil.getStatusBarHeight(this)))
            page.addView(content, LinearLayout.LayoutParams(-1, -1))
            setContentView(page)
        } else {
            setContentView(content)
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    override fun onDestroy() {
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this)
        }
        RKAppManager.getAppManager().removeActivity(this)
        super.onDestroy()
    }

    fun showLoadSuccess() {
        loadingHelper.showContent()
    }

    fun showLoadFailed(code: String?, msg: String?) {
        loadingHelper.showError(code, msg)
    }

    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
        for (view in views) {
            view.setOnClickListener(listener)
        }
    }

    fun showToast(msg: String?) {
        ToastUtil.show(this, msg)
    }
}
