/*
 * Holds two shared labels as plain vars, with no synchronization between the threads that write
 * them.
 */
package com.melrotix.shotshort.common.util

// Page levels used when a page show is reported; each one can be replaced at runtime
object PageLabels {
    var rewardPage1stLevel: String = "Reward"
    var rewardPage4thLevel: String = "Task"
}
