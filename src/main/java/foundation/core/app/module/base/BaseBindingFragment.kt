/*
 * A base fragment whose subclasses only supply a view binding. onCreateView builds the binding
 * through inflateBinding and returns its root, and onViewCreated later runs initView, by which
 * point binding is assigned.
 */
package foundation.core.app.module.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment that shows the binding [inflateBinding] gives, then calls [initView]. */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, since a lateinit property has no
     * value until it is set.
     */
    lateinit var binding: VB

    /** The screen that holds this fragment, once attached. */
    @get:JvmName("getHostActivity")
    val activity: Activity
        get() = requireActivity()

    abstract fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): VB

    open fun initView() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView runs after super and runs again each time a view is created, so its setup
        // repeats if the fragment's view is rebuilt.
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
