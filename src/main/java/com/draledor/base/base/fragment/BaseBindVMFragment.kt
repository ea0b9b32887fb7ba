/*
 * Adds a fragment-scoped ViewModel, resolved from the subclass's generic arguments, and maps its
 * uiState onto the base overlays. LoadingState shows loading, SuccessState hides it, and
 * ErrorState hides it and shows the error. Creation happens in initObserver, before initListener,
 * initData and onDataLoad.
 */
package com.draledor.base.base.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.base.viewmodel.ErrorState
import com.draledor.base.base.viewmodel.LoadingState
import com.draledor.base.base.viewmodel.SuccessState
import java.lang.reflect.ParameterizedType

abstract class BaseBindVMFragment<DB : ViewDataBinding, VM : BaseViewModel> : BaseBindFragment<DB>() {

    lateinit var viewModel: VM

    /**
     * Keeps the last BaseViewModel subclass among the direct superclass's type arguments; e.g. A :
     * BaseBindVMFragment<ABinding, AViewModel> yields AViewModel.
     */
    private fun initViewModel() {
        //根据当前VM的泛型实参生成ViewModel
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        var modelClass: Class<BaseViewModel>? = null
        for (ktClass in type) {
            if (BaseViewModel::class.java!!.isAssignableFrom(ktClass as Class<BaseViewModel>))
                modelClass = ktClass as Class<BaseViewModel>
        }
        val activityProvider = ViewModelProvider(this)
        viewModel = activityProvider.get(modelClass!!) as VM
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state is LoadingState) {
                showLoading()
            } else if (state is SuccessState) {
                hideLoadingView()
            } else if (state is ErrorState) {
                hideLoadingView()
                showError(state.throwable)
            }
        }
    }

    override fun initObserver() {
        initViewModel()
        super.initObserver()
    }

}
