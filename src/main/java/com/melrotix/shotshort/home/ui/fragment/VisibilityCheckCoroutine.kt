package com.melrotix.shotshort.home.ui.fragment

import android.view.View

/**
 * Shows the last-read bar and refreshes it only when a watch record exists, the list has loaded,
 * and recommendation is enabled.
 */
internal fun DiscoverFragment.checkVisibility() {
    if (watchRecord != null && viewModel.discoverListLiveData.value != null) {
        if (isRecommendEnabled) {
            binding.clLastRead.visibility = View.VISIBLE
            refreshWatchInfo()
        }
    }
}
