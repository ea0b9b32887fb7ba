/*
 * Adds a ViewModel to the binding dialog, created in initViewModel from provideViewModel or else
 * by reflection.
 */
package com.draledor.base.base.dialog

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.draledor.base.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseBindVMDialog<DB : ViewDataBinding, VM : BaseViewModel> : BaseBindDialog<DB>() {

    var viewModel: VM? = null

    private fun <T : ViewModel> createViewModel(fragment: DialogFragment, cla: Class<T>): T {
        return ViewModelProvider(fragment).get(cla)
    }


    open fun provideViewModel(): VM? {
        return null
    }
    @CallSuper
    override fun initViewModel() {
        viewModel = provideViewModel()
        if (viewModel == null) {
            // Only the direct superclass is read; its second type argument is VM, as in <XBinding,
            // XViewModel>. If that superclass is not parameterized, viewModel stays null.
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                // Scoped to this fragment, so the same instance is kept across configuration
                // changes.
                viewModel = createViewModel(this, type.actualTypeArguments[1] as Class<VM>)
            }
        }
    }


}
