/*
 * Helpers that the player tests share; all of them read the guest session in UserSession, so a
 * sign-in must come first. open routes to the player and builds the activity that Robolectric
 * queued. pageOf, awaitPlaying and shown then find and watch its page view. balance and get ask
 * the server directly with the guest's token, to see what it recorded apart from the app's
 * screens.
 */
package com.melrotix.shotshort.playet

import android.view.View
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playet.ui.activity.PlayletActivity
import com.melrotix.shotshort.playet.widget.PlayletVideoPageView
import com.therouter.TheRouter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** The player tests' shared steps: the player opened by its route, its views and the server's view of the guest. */
object PlayerRun {

    /**
     * Throws when no one is signed in, which every helper below relies on.
     */
    fun token(): String = UserSession.getTokenInfo()!!.accessToken!!

    /** Coins plus bonus coins the server holds for the guest. */
    fun balance(): Int = AppTestSupport.server!!.let { it.coins(token()) + it.bonus(token()) }

    /** Opens the player by its route as the app's screens do. */
    fun open(bookId: Int, chapterId: Int = 0): PlayletActivity {
        TheRouter.build("/watchplaylet/main").withInt("bookId", bookId).withInt("chapterId", chapterId)
            .navigation(RuntimeEnvironment.getApplication())
        // navigation only queues the intent, so it is taken off the queue here and built with its
        // bookId and chapterId extras.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(PlayletActivity::class.java, intent).setup().get()
    }

    fun pageOf(activity: PlayletActivity): PlayletVideoPageView =
        AppTestSupport.views(activity.window.decorView).filterIsInstance<PlayletVideoPageView>().single()

    /** Waits until the page shows episode [order] playing. */
    fun awaitPlaying(page: PlayletVideoPageView, order: Int) = awaitMain {
        (page.currentVideoItem as? PlayletVideoItem)?.item?.chapterOrder == order &&
            page.getMController().player()?.isPlaying == true
    }

    /** The shown view with this id on the current page. */
    fun shown(page: PlayletVideoPageView, id: Int): View? =
        AppTestSupport.views(page).firstOrNull { it.id == id && it.isShown }

    /** A GET of the stand-in server's API as the guest (what the server has recorded). */
    fun get(path: String): JsonElement = OkHttpClient().newCall(
        Request.Builder().url(AppTestSupport.server!!.baseUrl() + path)
            .header("Authorization", UserSession.getTokenInfo()!!.let { "${it.tokenType} ${it.accessToken}" }).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("data") }
}
