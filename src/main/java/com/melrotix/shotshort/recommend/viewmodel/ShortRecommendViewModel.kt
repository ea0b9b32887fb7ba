/*
 * Connects the recommend repository to the UI: loadPage puts a page of episodes into the episodes
 * LiveData, requestChapterDetail passes one chapter's charge details to caller callbacks, and
 * reportReadDuration posts watch time. Each request goes through the base liveDataCallBack as a
 * request block, a success block and a failure block.
 */
package com.melrotix.shotshort.recommend.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.model.VideoChargeDetailBean
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.recommend.model.ShortRecommendRepository
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean
import com.melrotix.shotshort.shorts.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShortRecommendViewModel @Inject constructor(private val model: ShortRecommendRepository) : BaseViewModel() {

    val episodes = MutableLiveData<List<EpisodeBean>>()
    val loadFailed = MutableLiveData<Boolean>()
    //请求章节详情
    fun requestChapterDetail(bookId: Int, chapterId: Int, isPay: String = "0", successBlock: (VideoChargeDetailBean) -> Unit,failBlock: (Throwable) -> Unit) {
        liveDataCallBack({
            val map = hashMapOf<String, Any>()
            map["bookId"] = bookId
            map["chapterId"] = chapterId
            map["isRecommend"] = 0
            map["isPay"] = isPay

            model.getChapterDetail(map)
        }, { result ->

                result ?: return@liveDataCallBack
                successBlock(result)

        }, {
            failBlock(it)
            // A throwable with no message shows an empty toast.
            makeToast(appContext, it.message ?: "", Toast.LENGTH_SHORT).show()
        })

    }
    //上报阅读时间
    fun reportReadDuration(bookId: Int, chapterId:Int, duration: Long) {
        liveDataCallBack({
            model.reportTaskChapter(bookId, chapterId, duration)
        }, {

        }, {

        })

    }


    fun loadPage(page: Int) {
        liveDataCallBack({ model.getEpisodes(page) },
            { episodes.value = it },
            {
                loadFailed.value = true
                it.printStackTrace()
                // With no episodes yet, the base error state is shown; once a list exists, a
                // failure only toasts and leaves episodes unchanged.
                if (episodes.value.isNullOrEmpty()) {
                    showError(it)
                } else {
                    makeToast(appContext, BaseApplication.instance.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
                }

                Logger2.logDebugTagged("BrowsingFragment", "getResult ${it.message}")
            },
            showState = episodes.value == null
        )
    }

}
