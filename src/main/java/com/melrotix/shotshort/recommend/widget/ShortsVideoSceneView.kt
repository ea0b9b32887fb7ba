/*
 * Overrides the two factory methods of the player library's short video scene. The scene gets a
 * ClassicGifHeader as its pull-to-refresh header and a ShortsVideoPageView as its pager, with that
 * view's event forwarding and auto-advance.
 */
package com.melrotix.shotshort.recommend.widget

import android.content.Context
import android.util.AttributeSet

import com.draledor.player.view.ui.video.ShortVideoPageView
import com.draledor.player.view.ui.video.ShortVideoSceneView
import com.melrotix.shotshort.common.view.ClassicGifHeader

import com.scwang.smart.refresh.layout.api.RefreshHeader

class ShortsVideoSceneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShortVideoSceneView(context, attrs, defStyleAttr) {


    override fun creteCustomRefreshHeader(context: Context): RefreshHeader? {
        return ClassicGifHeader(context)
    }

    override fun createCustomPageView(context: Context): ShortVideoPageView {
        // Builds a new page view on each call from the context alone, so its attrs and style take
        // the constructor defaults.
        return ShortsVideoPageView(context);
    }
}
