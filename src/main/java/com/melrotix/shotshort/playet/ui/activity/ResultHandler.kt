/*
 * Login-result callback that forwards its arguments to handleLoginResult with the Boolean moved
 * first.
 */
package com.melrotix.shotshort.playet.ui.activity

internal class ResultHandler(private val activity: PlayletActivity) : (String?, String?, Boolean?) -> Unit {
    override fun invoke(p1: String?, p2: String?, p3: Boolean?) {
        handleLoginResult(activity,p3, p1, p2)
    }

}
