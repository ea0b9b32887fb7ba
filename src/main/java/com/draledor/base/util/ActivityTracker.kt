package com.draledor.base.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the started activities in start order (the application adds and removes them from its
 * lifecycle callbacks), so code without an activity of its own can reach the top one.
 */
object ActivityTracker {

    private val activities = ArrayList<WeakReference<Activity>>()

    /** The most recently added activity still tracked, or null. */
    val topActivity: Activity?
        get() = synchronized(activities) {
            activities.asReversed().firstNotNullOfOrNull { it.get() }
        }

    fun addActivity(activity: Activity) {
        synchronized(activities) {
            activities.removeAll { it.get() == null || it.get() === activity }
            activities.add(WeakReference(activity))
        }
    }

    fun removeActivity(activity: Activity) {
        synchronized(activities) {
            activities.removeAll { it.get() == null || it.get() === activity }
        }
    }

    /** Finishes the top activity. */
    fun finishCurrentActivity() {
        topActivity?.finish()
    }

    /** Finishes every tracked activity. */
    fun finishAll() {
        snapshot().forEach { it.finish() }
    }

    /** Finishes the activities started after [activity], leaving it on top. */
    fun finishAbove(activity: Activity) {
        val list = snapshot()
        val index = list.indexOfFirst { it === activity }
        if (index < 0) return
        list.subList(index + 1, list.size).forEach { it.finish() }
    }

    private fun snapshot(): List<Activity> = synchronized(activities) {
        activities.mapNotNull { it.get() }
    }
}
