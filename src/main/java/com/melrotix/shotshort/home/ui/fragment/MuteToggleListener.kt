/*
 * Toggles the audio icon of a vertical section item and mutes or unmutes the fragment's player to
 * match.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.view.View
import app.prefs.AppPrefs
import com.melrotix.shotshort.home.databinding.HomeSectionItemVerticalLayout204Binding
import com.melrotix.shotshort.home.ui.section.HomeVerticalSection204ViewHolder

/**
 * Mute切换监听器
 */
internal class MuteToggleListener(private val viewHolder: HomeVerticalSection204ViewHolder, private val fragment: DiscoverFragment) : (View) -> Unit {
    fun onMuteClick(view: View) {
        val binding = viewHolder.dataBinding as HomeSectionItemVerticalLayout204Binding
        // Selected means muted; an unselected icon becomes selected, so isMuted is true.
        val isMuted = !binding.ivAudio.isSelected
        binding.ivAudio.isSelected = isMuted
        // The same flag is written to this preference.
        AppPrefs.isAdShowing = isMuted
        fragment.playbackController?.player()?.setMuted(isMuted)
    }

    /**
     * Implementing (View) -> Unit lets an instance be passed wherever a click lambda is taken.
     */
    override fun invoke(v: View) {
        onMuteClick((v))
    }
}
