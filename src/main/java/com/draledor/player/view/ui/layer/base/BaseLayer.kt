package com.draledor.player.view.ui.layer.base

import com.bytedance.playerkit.player.playback.VideoLayer

/**
 * The base of the project's player layers: a VideoLayer whose view is made on the first show()
 * and hidden by dismiss().
 */
abstract class BaseLayer : VideoLayer()
