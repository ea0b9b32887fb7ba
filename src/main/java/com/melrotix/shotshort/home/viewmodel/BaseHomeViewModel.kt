/*
 * Gives home-screen view models shortcuts that push loading, content or error states into the
 * inherited uiState, which is the one state they all write.
 */
package com.melrotix.shotshort.home.viewmodel

import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.base.viewmodel.ErrorState
import com.draledor.base.base.viewmodel.LoadingState
import com.draledor.base.base.viewmodel.SuccessState

open class BaseHomeViewModel : BaseViewModel() {

    private fun createError(errorMsg: String?): ErrorState {
        return ErrorState(Throwable(errorMsg))
    }

    /**
     * A null message still yields an ErrorState; its Throwable then carries no message.
     */
    fun postError(errorMsg: String?){
        uiState.value = createError(errorMsg)
    }

    fun showLoading() {
        uiState.value = LoadingState
    }

    fun showContent() {
        uiState.value = SuccessState
    }
}
