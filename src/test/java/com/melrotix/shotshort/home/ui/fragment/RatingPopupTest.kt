/*
 * Waits for the rating dialog that the Discover fragment adds to its child fragment manager, sets
 * two stars and submits. It checks the outcome in three places: the latest toast, the star count
 * the server keeps for the session's access token, and the dialog's removal. After MainActivity
 * pauses and resumes, the test waits for the view model's rating LiveData to report isShow false.
 * It then checks that no new dialog was added.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.common.view.RatingStarDialog
import com.melrotix.shotshort.home.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSession

/**
 * The Discover tab's rating popup against the stand-in server: it shows when /app/user/pop/get
 * says so, its stars reach /app/user/pop/save, and once rated the server no longer asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class RatingPopupTest {

    @Test
    fun thePopupShowsWhenTheServerAsksAndSendsTheStars() {
        val (main, discover) = DiscoverRun.open()
        // The dialog appears only after the popup answer arrives, so the test waits instead of
        // looking it up at once.
        awaitMain { discover.childFragmentManager.fragments.any { it is RatingStarDialog } }
        val dialog = discover.childFragmentManager.fragments.single { it is RatingStarDialog } as RatingStarDialog
        // The rating bar and submit button come from the common module's R, which sits in a
        // package different from this test's.
        dialog.requireView().findViewById<RatingBar>(com.branono.shotshort.common.R.id.rating_bar)!!.rating = 2f
        dialog.requireView().findViewById<View>(com.branono.shotshort.common.R.id.btn_submit)!!.performClick()
        // Returns the text of every TextView in the latest toast's custom view, or null while no
        // toast has been shown.
        fun toast() = ShadowToast.getLatestToast()?.let { t -> views(t.view).filterIsInstance<TextView>().map { it.text.toString() } }
        // Comparing with a one-element list requires the toast to hold exactly the success string
        // and no other text.
        awaitMain { toast() == listOf(discover.getString(R.string.rate_success)) }
        // The server records stars per access token, so the 2f rating must arrive there as 2.
        assertEquals(2, AppTestSupport.server!!.stars(UserSession.getTokenInfo()!!.accessToken!!))
        assertFalse(dialog.isAdded)

        // Once rated, the server no longer asks: coming back to Discover shows no popup.
        main.pause().resume()
        // Waiting for false, not just a non-null value, means the answer after the resume has been
        // applied.
        awaitMain { discover.viewModel.ratingStarLiveData.value?.isShow == false }
        assertFalse(discover.childFragmentManager.fragments.any { it is RatingStarDialog })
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
