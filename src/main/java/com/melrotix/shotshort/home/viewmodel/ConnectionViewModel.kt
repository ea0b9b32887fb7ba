/*
 * Loads connection data, books and likes from HomeDataRepository through the inherited
 * liveDataCallBack and publishes each result in its own LiveData for the screen to observe.
 */
package com.melrotix.shotshort.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melrotix.shotshort.home.model.HomeDataRepository
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.model.bean.ConnectData
import com.melrotix.shotshort.home.model.bean.LikeData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConnectionViewModel @Inject constructor(private val model: HomeDataRepository) :BaseHomeViewModel() {

    val connectData = MutableLiveData<ConnectData>()
    val bookList = MutableLiveData<List<BookData>>()
    val likeList = MutableLiveData<List<LikeData>>()

    /**
     * Starts at 1; the load methods take their page as a parameter instead of reading this field.
     */
    var page = 1;

    fun loadConnectData(page :Int) {

        // The last argument is page == 1, so page 1 passes true and page 2 passes false.
        liveDataCallBack({model.getConnectData(page)},{
            // Setting value replaces the previous page's data rather than appending to it.
            connectData.value = it
        }, {}, page == 1)
    }

    fun loadBooks(page :Int) {

        liveDataCallBack({model.getBooks(page)},{
            bookList.value = it
        }, {}, page == 1)
    }

    fun loadLikes(page :Int) {

        liveDataCallBack({model.getLikes(page)},{
            likeList.value = it
        }, {}, page == 1)
    }



}
