/*
 * Runs the language screen inside the full app against the stub server, which is started once for
 * the class. The first test goes from the Settings row to the list, picks an entry, confirms it in
 * a dialog, and checks that MainActivity comes back with the new locale. The second test clears
 * the saved choice and checks which language is stored from the device locale.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.main.ui.MainActivity
import com.melrotix.shotshort.profile.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** The language screen opened from Settings: a confirmed choice restarts main in that language; with no choice saved, the device's language picks one. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class LanguageSettingActivityTest {

    @Test
    fun languagePickedAndConfirmedRestartsMainInIt() {
        // Opening from the Settings row is what tags the screen's source page as "Language".
        SettingsRun.open().get().findViewById<View>(R.id.ll_language)!!.performClick()
        val language = AppRun.started(LanguageSettingActivity::class.java).get()
        assertEquals("Language", language.intent.getParcelableExtra<PageInfo>("sourcePageInfo")!!.belongPage4thLevel)
        val list = language.findViewById<RecyclerView>(R.id.recycler_view)!!
        // List rows are bound only after layout runs on the main looper, so wait until position 3
        // exists before clicking it.
        awaitMain { list.findViewHolderForAdapterPosition(3) != null }

        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // Español
        // Picking a row alone does not switch the language; it takes the confirm button in the
        // dialog that follows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()

        val main = AppRun.started(MainActivity::class.java).get()
        assertEquals("es", main.resources.configuration.locales[0].language)
        assertTrue(language.isFinishing)
    }

    @Test
    fun aHindiDeviceWithNoSavedChoiceGetsEnglish() {
        // Keep the device locale to restore in finally, so later tests do not run with a Hindi
        // default.
        val deviceLocale = Locale.getDefault()
        Locale.setDefault(Locale("hi", "IN"))
        try {
            // With no saved "language" key, setAppLanguage has to choose from Locale.getDefault().
            MmkvStore.remove("language")
            TextStyleUtils.setAppLanguage(RuntimeEnvironment.getApplication())
            // The Hindi device locale resolves to English, and that result is saved.
            assertEquals("en", MmkvStore.getString("language"))
        } finally {
            Locale.setDefault(deviceLocale)
        }
    }

    companion object {
        /**
         * One stub server serves every test in the class, and it is stopped after the last one.
         */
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
