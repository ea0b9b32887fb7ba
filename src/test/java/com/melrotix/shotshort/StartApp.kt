/*
 * Runs the app as a launcher would and writes a screenshot of every screen. It resolves the single
 * launcher activity, then follows each activity start in turn, pressing agree on the consent
 * dialog as it appears. It then navigates a fixed list of routes from the last activity reached,
 * plus the settings screen by class. Every screen and dialog passes through show, which prints its
 * visible texts and writes a numbered PNG to outDir.
 */
package com.melrotix.shotshort

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.main.ui.PrivacyConfirmDialog
import com.melrotix.shotshort.profile.ui.activity.SettingActivity
import com.therouter.TheRouter
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not part of the test run): the host's part only. Starts the stand-in backend, boots the app from
 * its manifest, launches its launcher activity and lets the app run its own flow (agreeing to the consent as a user
 * would), then opens each area's screens by their routes. Each screen: its class and visible texts printed, a PNG
 * under target/start/.
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["com.therouter"])
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Uses the build.dir system property when it is set, otherwise target.
     */
    private val outDir = File(System.getProperty("build.dir") ?: "target", "start").apply { mkdirs() }
    /**
     * Incremented before each shot, so file names sort in the order the screens were shown.
     */
    private var count = 0

    @Test
    fun start() {
        AppTestSupport.startRouter()
        // single() throws unless the package declares exactly one launcher activity.
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).single().activityInfo
        var next: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, launcher.name)
        var main: Activity? = null
        // Follows the chain of starts: each opened activity is held until it starts the next one,
        // then shot, and the loop ends when nothing else starts.
        while (next != null) {
            // shoot is false because awaitStart shoots this activity's dialogs first and the loop
            // shoots the activity afterwards; a null return (system screen or failure) ends the
            // chain.
            val activity = open(next, shoot = false) ?: break
            main = activity
            next = awaitStart(activity)
            show(activity.javaClass.name, activity.window.decorView)
        }
        // The detail route receives this id as bookId, so it has to exist in the backend's data.
        val seedBookId = 101
        for (route in listOf(
            TheRouter.build("/watchplaylet/main").withInt("bookId", seedBookId),
            TheRouter.build("/home/activity_library"), TheRouter.build("/home/activity_history"),
            TheRouter.build("/home/activity_collection"), TheRouter.build("/home/activity_like"),
            TheRouter.build("/home/activity_search"), TheRouter.build("/home/sales_promotion").withInt("activityId", 1),
            TheRouter.build("/profile/activity_coin_store"), TheRouter.build("/profile/activity_vip_recharge"),
            TheRouter.build("/profile/activity_language"), TheRouter.build("/profile/activity_contact_us"),
            TheRouter.build("/profile/delete_account"), TheRouter.build("/account/activity_coin_detail"),
            TheRouter.build("/login/activity_login")
        )) {
            println("== route ${route.url}")
            // runCatching keeps one failing route from stopping the rest; main is the context
            // navigation starts from.
            runCatching { route.navigation(main) }.onFailure { println("FAILED ${route.url}: $it") }
            // Under Robolectric, navigation only records the intent, so the activity is built here
            // from it.
            shadowOf(app).nextStartedActivity?.let { open(it) }
        }
        // Settings has no route: the profile tab opens it by its class.
        open(Intent(main, SettingActivity::class.java))
    }

    /** Opens the screen the app asked for; with [shoot], lets it settle, then prints and shoots it. */
    private fun open(intent: Intent, shoot: Boolean = true): Activity? = if (intent.component == null) {
        println("SYSTEM $intent (a system screen, not shown)")
        null
    } else try {
        println("START $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the activity through create, start and resume before it is returned.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        if (shoot) {
            settle(1500)
            show(activity.javaClass.name, activity.window.decorView)
        }
        activity
    } catch (e: Throwable) {
        println("FAILED ${intent.component?.className}: $e")
        e.printStackTrace(System.out)
        null
    }

    /** Waits (up to 5 s) for the activity to start the next one; on the way, the consent's agree button is pressed. */
    private fun awaitStart(activity: Activity): Intent? {
        var next: Intent? = null
        // This 5 s deadline lets the condition return true without a next intent. awaitMain's 10 s
        // limit therefore trips only if a single pass stalls, and the result is then null.
        val end = System.currentTimeMillis() + 5_000
        awaitMain(10_000) {
            for (dialog in dialogs(activity)) {
                show(dialog.javaClass.name, dialog.requireDialog().window!!.decorView)
                if (dialog is PrivacyConfirmDialog) {
                    dialog.requireView().findViewById<View>(com.melrotix.shotshort.main.R.id.btn_agree)!!.performClick()
                }
            }
            // Reading nextStartedActivity removes the intent from Robolectric's queue, so it is
            // read only here.
            next = shadowOf(app).nextStartedActivity
            next != null || System.currentTimeMillis() > end
        }
        return next
    }

    /**
     * Fragment equality is identity, so a dialog recreated after a configuration change counts as
     * new.
     */
    private val shown = mutableSetOf<Any>()

    private fun dialogs(activity: Activity): List<DialogFragment> =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().filter { it.view != null && it.dialog?.isShowing == true && shown.add(it) }

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // Pumps 16 ms looper frames until the wall-clock time has passed; settle(1500) gives
        // animations and network replies 1.5 s.
        awaitMain { System.currentTimeMillis() > end }
    }

    private fun show(name: String, root: View) {
        val texts = views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
            .map { it.text.toString().replace('\n', ' ') }
        println("SCREEN $name")
        println("  texts: $texts")
        // A root that was never laid out has width 0. It is measured at the screen width exactly
        // and at most the screen height: w360dp-h640dp at xhdpi (2x) is 720 by 1280 pixels.
        if (root.width == 0) {
            val metrics = app.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST)
            )
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, the third shot of a class ending in MainActivity becomes
        // 03-MainActivity.png.
        val file = File(outDir, "%02d-%s.png".format(++count, name.substringAfterLast('.')))
        // PNG is lossless, so the quality argument of 100 does not change the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  shot: $file")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppTestSupport.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestSupport.stopServer()
    }
}
