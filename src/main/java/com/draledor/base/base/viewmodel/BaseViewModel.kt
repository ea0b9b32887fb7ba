/*
 * Wraps suspend work into Flow or LiveData pipelines that can publish loading, success and error
 * states to uiState and toast failures. Each helper runs the block, converts any thrown error with
 * RetrofitException.toResponseThrowable, and then updates uiState when showState is set and calls
 * showError when showErrorToast is set. countDownByFlow is a separate ticker that runs in the
 * caller's scope.
 */
package com.draledor.base.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.observeForeverOnce
import com.draledor.base.ext.android.makeToast
import com.draledor.base.network.error.RetrofitException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

open class BaseViewModel : ViewModel() {
    /**
     * Shared by every helper; each call site sets Loading before the block runs and then Success
     * or ErrorState afterwards.
     */
    val uiState: MutableLiveData<ViewState> = MutableLiveData<ViewState>()

    /**
     * 倒计时
     */
    fun countDownByFlow(
        max: Int,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit),
        onFinish: (() -> Unit)? = null
    ) = flow<Int> {
        // Counts down inclusively. For example, max = 3 emits 3, 2, 1, 0 with about three seconds
        // of delay in total. A negative max emits nothing and finishes at once.
        var i = max
        while (i >= 0) {
            emit(i)
            // There is no wait after the final 0, so onFinish follows the last tick immediately.
            if (i != 0) delay(1000)
            i--
        }
    }.flowOn(Dispatchers.IO).onEach {
        // flowOn only moves the upstream loop to IO, so onTick runs on the scope's own dispatcher.
        onTick.invoke(it)
    }.onCompletion {
        // A null cause means normal completion, so a cancelled or failed countdown does not call
        // onFinish.
        if (it == null) {
            onFinish?.invoke()
        }
    }.launchIn(scope)


    /**
     * 在oberseve时使用
     * 要使用 asLiveData()
     */
    fun <T> flowAsLiveDataEx(
        showState: Boolean = false,
        showErrorToast: Boolean = false,
        block: suspend () -> T?
    ) =
        flowEx<T>(showState, showErrorToast, block).asLiveData()


    fun <T> flowEx(
        showState: Boolean = false,
        showErrorToast: Boolean = false,
        block: suspend () -> T?
    ): Flow<T?> =
        flow {
            // Emits exactly one value, which may be null, per collection.
            emit(block())
        }.onStart {
            if (showState) {
                setUiState(LoadingState)
            }
        }.onCompletion {
            // This hook also runs on failure because it sits before catch, so SuccessState is set
            // and then replaced by ErrorState.
            if (showState) {
                setUiState(SuccessState)
            }
        }.catch {
            // catch emits nothing, so a failed flow completes without a value.
            val exception = RetrofitException.toResponseThrowable(it)
            if (showState) {
                setUiState(ErrorState(exception))
            }
            if (showErrorToast) {
                showError(exception)
            }
        }

    fun <T> liveDataCallBack(
        block: suspend () -> T,
        successFun: (T) -> Unit,
        failFun: (Throwable) -> Unit,
        showState: Boolean = false,
        showErrorToast: Boolean = false
    ) = liveData<T> {
        // The loading state is set inside runCatching, so the block's failure path also reaches
        // onFailure.
        runCatching {
            if (showState) {
                setUiState(LoadingState)
            }
            block()
        }.onSuccess {
            emit(it)
            successFun(it)
            if (showState) {
                setUiState(SuccessState)
            }
        }.onFailure {
            // failFun receives the converted exception, not the raw throwable.
            val exception = RetrofitException.toResponseThrowable(it)
            failFun(exception)
            if (showState) {
                setUiState(ErrorState(exception))
            }
            if (showErrorToast) {
                showError(exception)
            }
        }
    }.observeForeverOnce {}

    /**
     * Unlike liveDataCallBack, this takes no callbacks and emits nothing on failure.
     */
    fun <T> liveDataEx(
        showState: Boolean = false,
        showErrorToast: Boolean = false,
        block: suspend () -> T
    ): LiveData<T> =
        liveData {
            runCatching {
                if (showState) {
                    setUiState(LoadingState)
                }
                block()
            }.onSuccess {
                emit(it)
                if (showState) {
                    setUiState(SuccessState)
                }
            }.onFailure {
                val exception = RetrofitException.toResponseThrowable(it)
                if (showState) {
                    setUiState(ErrorState(exception))
                }
                if (showErrorToast) {
                    showError(exception)
                }
            }
        }

    fun setUiState(state: ViewState) {
        // LiveData's value setter must be called on the main thread.
        uiState.value = state
    }

    fun showError(e: Throwable?) {
        // Prefers the converted response message, then the throwable's own message, then the fixed
        // fallback text when the throwable is null or has no message.
        val text = if (e is RetrofitException.ResponseThrowable) {
            e.msg
        } else {
            e?.message ?: "数据异常，请重试!"
        }
        makeToast(AppContextHolder.appContext, text, 0).show()
    }


}
