package com.draledor.base.base.viewmodel

/** State of a screen's request, posted by [BaseViewModel.uiState]. */
sealed class ViewState

/** A request is running. */
object LoadingState : ViewState()

/** The request finished. */
object SuccessState : ViewState()

/** The request failed with [throwable]. */
class ErrorState(val throwable: Throwable?) : ViewState()
