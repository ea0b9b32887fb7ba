package com.melrotix.shotshort.recommend.layer

import com.melrotix.shotshort.playet.ui.layer.LoadingLayer

/**
 * The feed page's loading spinner: the player's loading layer under the name the feed's adapter uses.
 */
class Event2 : LoadingLayer()
