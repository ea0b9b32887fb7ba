/*
 * Shows ten languages, marks the one stored under "language" in MmkvStore, and applies a new one
 * after the user confirms. A confirmed choice stores the language code, sets the locale, finishes
 * all tracked activities and routes to the main activity. Positions tie three places together: the
 * list order in setupListeners, the code-to-position mapping, and the position-to-locale mapping
 * in switchLanguage. Reordering one of them without the others mismatches labels and locales.
 * pageInfo is built in init, and each report method deep-clones it before overriding labels, so
 * the shared base is never mutated.
 */
package com.melrotix.shotshort.profile.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.draledor.base.base.activity.BaseBindActivity
import com.draledor.base.util.ActivityTracker
import com.draledor.base.util.LocaleUtil
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileActivityLanguageSettingLayoutBinding
import com.melrotix.shotshort.profile.ui.adapter.LanguageSettingAdapter
import com.melrotix.shotshort.profile.ui.dialog.CancelConfirmDialog
import com.therouter.TheRouter
import java.util.Locale

class LanguageSettingActivity : BaseBindActivity<ProfileActivityLanguageSettingLayoutBinding>() {

    /**
     * Created in setupListeners and null before that, hence the safe calls.
     */
    private var languageAdapter: LanguageSettingAdapter? = null
    private fun reportPageInfoOnBack() {
        // Clones the page info so the label edits below stay out of the shared pageInfo that the
        // other report methods start from.
        val pageInfo = this.pageInfo?.deepClone()
        pageInfo?.belongPage1stLevel = MenuLabels.languageLabel
        pageInfo?.belongPage2ndLevel = ""
        pageInfo?.belongPage3rdLevel = ""
        pageInfo?.belongPage4thLevel = ""
        pageInfo?.sourcePage1stLevel = MenuLabels.settingsLabel
        SensorEventReporter.trackPageShow(pageInfo)
    }

    private fun reportSwitchLanguageEvent() {
        val pageInfo = this.pageInfo?.deepClone()
        pageInfo?.belongPage1stLevel = MenuLabels.languageLabel
        pageInfo?.belongPage2ndLevel = MenuLabels.switchLanguagePopupLabel
        pageInfo?.belongPage3rdLevel = ""
        pageInfo?.belongPage4thLevel = ""
        pageInfo?.sourcePage1stLevel = ""
        pageInfo?.sourcePage1stLevel = MenuLabels.settingsLabel
        SensorEventReporter.trackPageShow(pageInfo)
    }

    private fun switchLanguage(position: Int) {
        // Stores the code and picks the matching locale. For example, position 2 stores "zh_TW"
        // and yields TRADITIONAL_CHINESE. A position outside 0..9 gives null, so nothing is stored
        // and the locale is untouched, but the activity stack is still finished and main is
        // reopened.
        val selectedLocale = when (position) {
            0 -> {
                MmkvStore.putValue("language", "zh")
                Locale.SIMPLIFIED_CHINESE
            }
            1 -> {
                MmkvStore.putValue("language", "en")
                Locale.ENGLISH
            }
            2 -> {
                MmkvStore.putValue("language", "zh_TW")
                Locale.TRADITIONAL_CHINESE
            }
            3 -> {
                MmkvStore.putValue("language", "es")
                Locale("es")
            }
            4 -> {
                MmkvStore.putValue("language", "id")
                Locale("id")
            }
            5 -> {
                MmkvStore.putValue("language", "pt")
                Locale("pt")
            }
            6 -> {
                MmkvStore.putValue("language", "th")
                Locale("th")
            }
            7 -> {
                MmkvStore.putValue("language", "fr")
                Locale.FRENCH
            }
            8 -> {
                MmkvStore.putValue("language", "ko")
                Locale.KOREAN
            }
            9 -> {
                MmkvStore.putValue("language", "fil")
                Locale("fil")
            }

            else -> null
        }
        // Moves the selection mark before the activities are finished.
        languageAdapter?.selectedPosition = position
        languageAdapter?.notifyDataSetChanged()
        selectedLocale?.let {
            LocaleUtil.setLocale(this, it)
        }
        // Finishes every tracked activity and then opens the main route, so the UI is rebuilt
        // under the new locale.
        ActivityTracker.finishAll()
        TheRouter.build("/main/activity_main")
            .navigation()
    }

    override val titleText: String get() = getString(R.string.profile_Language)

    override fun useTitleBar(): Boolean = true

    override val contentLayoutRes: Int get() = R.layout.profile_activity_language_setting_layout

    override fun setupListeners() {
        super.setupListeners()
        languageAdapter = LanguageSettingAdapter()
        val languageList = ArrayList<Pair<String, String>>()
        // first is shown in the confirm dialog text and second is the localized name. The first
        // three use fixed native text, so they read the same in every locale.
        languageList.add(Pair("简体中文", getString(R.string.profile_language_type_simplified_chinese)))
        languageList.add(Pair("English", getString(R.string.profile_language_type_english)))
        languageList.add(Pair("繁體中文", getString(R.string.profile_language_type_tw_chinese)))
        languageList.add(Pair(getString(R.string.profile_language_type_spanish), getString(R.string.profile_language_type_spanish)))
        languageList.add(Pair(getString(R.string.profile_language_type_indonesian), getString(R.string.profile_language_type_indonesian)))
        languageList.add(Pair(getString(R.string.profile_language_type_portuguese), getString(R.string.profile_language_type_portuguese)))
        languageList.add(Pair(getString(R.string.profile_language_type_thai), getString(R.string.profile_language_type_thai)))
        languageList.add(Pair(getString(R.string.profile_language_type_french), getString(R.string.profile_language_type_french)))
        languageList.add(Pair(getString(R.string.profile_language_type_korean), getString(R.string.profile_language_type_korean)))
        languageList.add(Pair(getString(R.string.profile_language_type_pilipino), getString(R.string.profile_language_type_pilipino)))
        // Maps the stored code to its row. For example, "ko" gives 8, while a missing or unknown
        // value falls to 0, Simplified Chinese.
        val language = MmkvStore.getString("language")
        TextStyleUtils.applyFutura(titleBar.titleView)
        val selectedPosition = when (language) {
            "en" -> 1
            "zh_TW" -> 2
            "es" -> 3
            "id" -> 4
            "pt" -> 5
            "th" -> 6
            "fr" -> 7
            "ko" -> 8
            "fil" -> 9
            else -> 0
        }
        // selectedPosition is set before the adapter is attached, so the first bind already shows
        // the mark.
        languageAdapter?.setNewInstance(languageList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        languageAdapter?.selectedPosition = selectedPosition
        binding.recyclerView.adapter = languageAdapter
        // The switch happens only in the confirm listener. The popup page event is reported on
        // every click, right after the dialog is shown, whatever the user then picks.
        languageAdapter?.setOnItemClickListener { _, _, position ->
            CancelConfirmDialog.Builder(this)
                .content(getString(R.string.profile_switch_language_content, languageList[position].first))
                .singleBtnMode(true)
                .confirmListener { dialog, _ ->
                    dialog.dismiss()
                    switchLanguage(position)
                    // Reports the confirm button click with the popup labels after the switch has
                    // been triggered.
                    reportLanguageChangeButton()
                }
                .cancelListener { dialog, _ ->
                    dialog.dismiss()
                }
                .build()
                .show()
            reportSwitchLanguageEvent();
        }
        // Reports the language page view each time setupListeners runs.
        reportPageInfoOnBack()
    }

    private fun reportLanguageChangeButton() {
        val pageInfo = this.pageInfo?.deepClone()
        pageInfo?.button1stLevel = MenuLabels.languageLabel
        pageInfo?.button2ndLevel = MenuLabels.switchLanguagePopupLabel
        pageInfo?.button3rdLevel = ""
        pageInfo?.button4thLevel = UiLabels.confirm
        pageInfo?.sourcePage1stLevel = MenuLabels.settingsLabel
        SensorEventReporter.trackButtonClick(pageInfo)
    }

    /**
     * Base page info that the three report methods clone. It starts with settings labels set in
     * init.
     */
    var pageInfo: PageInfo? = null

    /**
     * Runs at construction, before any lifecycle callback, so pageInfo is non-null when the
     * reports clone it.
     */
    init {
        pageInfo = PageInfo()
        pageInfo!!.button1stLevel = UiLabels.settings
        pageInfo!!.belongPage1stLevel = MenuLabels.settingsLabel
    }

    /**
     * Lets the base class apply its status bar changes first, then rebuilds this activity through
     * recreate.
     */
    override fun updateStatusBar() {
        super.updateStatusBar()
        recreate()
    }
}
