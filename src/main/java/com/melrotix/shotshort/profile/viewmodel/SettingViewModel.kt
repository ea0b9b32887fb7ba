/*
 * Backs a settings screen. Cache clearing and cache-size reading run on the IO dispatcher and
 * report through LiveData. Star rating and auto-buy requests go to the repository through
 * liveDataCallBack.
 */
package com.melrotix.shotshort.profile.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.CacheUtils
import com.melrotix.shotshort.profile.model.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val model: ProfileRepository
): BaseViewModel() {

    /**
     *  状态
     */
    private val clearCacheStatus = MutableLiveData<Boolean>()
    val clearCacheStatusData : LiveData<Boolean> = clearCacheStatus

    private val cacheSize = MutableLiveData<String>()
    val cacheSizeData : LiveData<String> = cacheSize

    private val starResult = MutableLiveData<Boolean>()
    val starResultData : LiveData<Boolean> = starResult
    /**
     * Unlike the paired fields above, this one is public and mutable.
     */
    val starMessage = MutableLiveData<String>()

    /**
     * 清除缓存
     */
    fun clearCache(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            CacheUtils.clearAllCache(context)
            // postValue is required because this runs off the main thread. Only true is ever
            // posted here.
            clearCacheStatus.postValue(true)
        }
    }

    /**
     * 获取缓存大小
     */
    fun loadCacheSize(cacheDir: File) {
        viewModelScope.launch(Dispatchers.IO) {
            // The size string from CacheUtils is posted unchanged.
            cacheSize.postValue(CacheUtils.getCacheSize(cacheDir))
        }
    }
    /**
     * 点赞
     */
    fun toggleStar(star:String){
        // On success starMessage holds the star that was sent, and on failure it becomes empty, so
        // observers tell the outcomes apart by emptiness.
        liveDataCallBack(
            block = { model.saveUserRatingStar(star) },
            successFun = {  starMessage.value = star  },
            failFun = {   starMessage.value = "" }
        )
    }

    /**
     * 提交状态
     */
    fun submitStatus(status: Int, successFun: () -> Unit, failFun: () -> Unit) {
        // Updates no LiveData and only forwards the outcome to the caller's lambdas.
        liveDataCallBack(
            block = { model.setAutoBuy(status) },
            successFun = { successFun.invoke()  },
            failFun = {   failFun.invoke() }
        )
    }

}
