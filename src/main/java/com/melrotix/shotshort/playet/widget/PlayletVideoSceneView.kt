/*
 * A scene view whose only change is to supply a PlayletVideoPageView as its page view. The
 * playback dispatch and info-layer helpers of that class therefore drive this scene.
 */
package com.melrotix.shotshort.playet.widget

import android.content.Context
import android.util.AttributeSet
import com.draledor.player.view.ui.video.ShortVideoPageView
import com.draledor.player.view.ui.video.ShortVideoSceneView

/**
 * 片单播放场景视图
 */
class PlayletVideoSceneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShortVideoSceneView(context, attrs, defStyleAttr) {

    // 自定义 PageView
    public override fun createCustomPageView(context: Context): ShortVideoPageView? {
        return PlayletVideoPageView(context)
    }

}
