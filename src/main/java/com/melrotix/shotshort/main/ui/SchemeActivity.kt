/*
 * Opens a deep-link URI by dropping its scheme and host, routing the remaining path and query
 * through the router, and finishing once a matching route is found.
 */
package com.melrotix.shotshort.main.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback

class SchemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        val uri = intent.data
        val scheme = uri?.scheme
        val host = uri?.host
        // When the intent has no data, jump is null.
        val jump = uri?.toString()?.replace("${scheme}://${host}", "")
        TheRouter.build(jump).navigation(this, object : NavigationCallback() {
            override fun onFound(postcard: Navigator) {
                finish()
            }
        })
    }
}
