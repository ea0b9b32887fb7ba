/*
 * Holds the steps the offer tests share. It finds dialogs by their fragment tag, finds views
 * inside a dialog's window, and sends authenticated POST requests to the test server. Every member
 * reads shared state: the activity's fragment manager, the open dialogs, and the UserSession
 * token. Because of that, each call must come after sign-in and while the server runs.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.playet.ui.activity.PlayletActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import session.UserSession

/** The offer tests' shared steps: the dialogs the recharge sheet chains, and POSTs to the stand-in server as the guest. */
object OfferRun {

    /**
     * reified lets the as? T cast check the real class, so a different dialog under the same tag
     * keeps the wait going; the loop ends only once a T is found and showing, and the !! is then
     * safe to return.
     */
    inline fun <reified T : DialogFragment> awaitDialog(activity: PlayletActivity, tag: String): T {
        var dialog: T? = null
        awaitMain {
            dialog = activity.supportFragmentManager.findFragmentByTag(tag) as? T
            dialog?.dialog?.isShowing == true
        }
        return dialog!!
    }

    /**
     * Looks up a view by id inside the dialog's own window, which is separate from the activity's
     * view tree; the !! calls fail if the dialog is not shown.
     */
    fun view(dialog: DialogFragment, id: Int): View =
        AppTestSupport.views(dialog.dialog!!.window!!.decorView).first { it.id == id }

    /** A POST of the stand-in server's API as the guest; returns the reply's code. */
    fun post(pathAndQuery: String): Int = OkHttpClient().newCall(
        Request.Builder().url(AppTestSupport.server!!.baseUrl() + pathAndQuery).post(ByteArray(0).toRequestBody())
            .header("Authorization", UserSession.getTokenInfo()!!.let { "${it.tokenType} ${it.accessToken}" }).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("code").asInt }
}
