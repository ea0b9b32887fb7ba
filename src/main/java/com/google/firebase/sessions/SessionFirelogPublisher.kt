package com.google.firebase.sessions

import com.google.firebase.Firebase
import com.google.firebase.app

/**
 * Publisher for session fire log events
 *
 * @hide
 */
internal fun interface SessionFirelogPublisher {
  /** Called to publish data for a session event */
  fun a(event: w_2)

  /**
   * Resolves the implementation registered on the default Firebase app's component container.
   */
  companion object {
    /**
     * Retrieves the instance of SessionFireLogPublisher
     *
     * @hide
     */
    fun a(): SessionFirelogPublisher = Firebase.app[SessionFirelogPublisher::class.java]
  }
}
