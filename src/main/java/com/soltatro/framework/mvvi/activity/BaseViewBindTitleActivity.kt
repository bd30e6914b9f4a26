/*
 * The base onCreate calls two steps in order. providerViewBinding walks up the superclass chain to
 * the first ViewBinding class among the generic type arguments and calls its static inflate.
 * createContentView then stacks the title bar above a frame that holds the content, loading and
 * failed views, and wires a LoadingStateHelper to those three. The title setters need titleBind,
 * which exists only once createContentView has run.
 */
package com.soltatro.framework.mvvi.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.app.djartisan.databinding.LayoutLoadFailedBinding
import com.app.djartisan.databinding.LayoutLoadingBinding
import com.app.djartisan.databinding.LayoutTitleBinding
import com.soltatro.framework.component.LoadingStateHelper
import java.lang.reflect.ParameterizedType

/**
 * A screen with the app's title bar above its content, and loading and load-failed views in the
 * content's place. It starts loading; a tap on the failed view shows loading again and calls
 * [reloadData]. The binding is made from the class's ViewBinding type argument.
 */
abstract class BaseViewBindTitleActivity<VB : ViewBinding> : BaseViewBindActivity<VB>() {

    lateinit var titleBind: LayoutTitleBinding
    lateinit var loadBind: LayoutLoadingBinding
    lateinit var loadFailBind: LayoutLoadFailedBinding

    @Suppress("UNCHECKED_CAST")
    override fun providerViewBinding(): VB {
        // For class Foo : BaseViewBindTitleActivity<FooBinding>(), this is a ParameterizedType
        // whose arguments include FooBinding.
        var type = javaClass.genericSuperclass
        while (true) {
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    // In BaseVMTitleActivity's own supertype the argument is the type variable VB,
                    // not a Class, so this check skips it and the walk goes one level up.
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        // The receiver is null because a generated binding's
                        // inflate(LayoutInflater) is static.
                        return argument.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
                    }
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                // If no ViewBinding class is ever found, the walk reaches Object, whose superclass
                // is null, and this cast throws.
                type = (type as Class<*>).genericSuperclass
            }
        }
    }

    /**
     * Must run after viewBind is set, since it adds viewBind.root to the frame; the base onCreate
     * keeps that order.
     */
    override fun createContentView(): View {
        titleBind = LayoutTitleBinding.inflate(layoutInflater)
        loadBind = LayoutLoadingBinding.inflate(layoutInflater)
        loadFailBind = LayoutLoadFailedBinding.inflate(layoutInflater)
        val body = FrameLayout(this)
        body.addView(viewBind.root, FrameLayout.LayoutParams(-1, -1))
        body.addView(loadBind.root, FrameLayout.LayoutParams(-1, -1))
        body.addView(loadFailBind.root, FrameLayout.LayoutParams(-1, -1))
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        page.addView(titleBind.root)
        page.addView(body, LinearLayout.LayoutParams(-1, -1))
        // onRetry is overridden here, so a tap on the failed view shows loading before reloadData
        // starts.
        loadingHelper = object : LoadingStateHelper(loadBind.root, loadFailBind.root, viewBind.root) {
            override fun onRetry() {
                showLoading()
                reloadData()
            }
        }
        // The page stays in loading until showLoadSuccess or showLoadFailed is called.
        loadingHelper.showLoading()
        return page
    }

    /**
     * Calling this before onCreate has built the page throws UninitializedPropertyAccessException,
     * because titleBind is still unset.
     */
    fun setTitle(title: String?) {
        titleBind.title.text = title
    }

    fun setBackIcon(res: Int) {
        titleBind.back.setImageResource(res)
    }

    fun setRightIcon(res: Int) {
        titleBind.menu01.setImageResource(res)
        titleBind.menu01.visibility = View.VISIBLE
    }
}
