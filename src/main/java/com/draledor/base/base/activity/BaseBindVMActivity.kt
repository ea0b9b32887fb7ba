/*
 * Gives a data-binding activity a ViewModel and ties its loading and error views to it. The
 * ViewModel comes from createViewModel or, when that returns null, from the class's type arguments
 * by reflection. uiState then drives showLoading, hideLoadingView and showError.
 */
package com.draledor.base.base.activity

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.base.viewmodel.ErrorState
import com.draledor.base.base.viewmodel.LoadingState
import com.draledor.base.base.viewmodel.SuccessState
import java.lang.reflect.ParameterizedType

abstract class BaseBindVMActivity<DB : ViewDataBinding, VM : BaseViewModel> : BaseBindActivity<DB>() {

    lateinit var viewModel: VM

    @CallSuper
    override fun onInitData() {
        // The ViewModel and its uiState observer are set up once, by onCreate's beforeSetup();
        // calling it again here would add a second observer on every retry.
    }

    override fun beforeSetup() {
        // This is read even when createViewModel is overridden. The concrete class must therefore
        // directly extend a parameterized type, or this cast throws.
        val superClass = this::class.java.genericSuperclass as ParameterizedType
        viewModel = createViewModel() ?: let {
            val types = superClass.actualTypeArguments
            var vm: Class<VM>? = null
            // the last type argument extending BaseViewModel is the ViewModel class
            types.forEach {
                if (BaseViewModel::class.java.isAssignableFrom(it as Class<*>)) {
                    vm = it as Class<VM>
                }
            }
            ViewModelProvider(this)[vm!!]
        }
        viewModel.uiState.observe(this) { state ->
            when (state) {
                LoadingState -> {
                    showLoading()
                }

                SuccessState -> {
                    hideLoadingView()
                }

                is ErrorState -> {
                    hideLoadingView()
                    showError(state.throwable)
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Runs on each return from the stopped state.
        LiveEventBus.get("refreshUnReadNewMessage", String::class.java).post("refreshUnReadNewMessage")
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A non-null result skips the reflection lookup in beforeSetup.
     */
    open fun createViewModel(): VM? {
        return null
    }


}
