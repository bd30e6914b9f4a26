package com.soltatro.framework.mvvi.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** A title screen with a view model, made from the class's first type argument. */
abstract class BaseVMTitleActivity<VM : ViewModel, VB : ViewBinding> : BaseViewBindTitleActivity<VB>() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        val type = javaClass.genericSuperclass as ParameterizedType
        ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
    }
}
