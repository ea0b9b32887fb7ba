/*
 * Shared text and view helpers: lazily loaded asset typefaces, span builders that color, resize or
 * make clickable the matched substrings, gradient and spacing setters, fade animations, keyboard
 * control, app locale selection and a search history kept as a JSON array string in MmkvStore.
 * Resource, color and font lookups go through BaseApplication.instance, so the application object
 * must exist before these helpers are first used. The agreement builders put a color span and a
 * routing span over the same range, and highlightKeyword delegates to highlightTextColor.
 * saveSearchHistory reads through getSearchHistory before writing back to the same key.
 */
package com.melrotix.shotshort.common.util

import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.draledor.base.R
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.LocaleUtil
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.base.BaseApplication
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.therouter.TheRouter
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException

object TextStyleUtils {
    /**
     * Each typeface is loaded from app assets on first read through loadFontFromAsset; if loading
     * throws, lazy caches nothing and the next read tries again.
     */
    val avenirNextTypeface by lazy {
        loadFontFromAsset("font/avenir_next.ttc")
    }
    val reemKufiTypeface by lazy {
        loadFontFromAsset("font/reem_kufi_regular.ttf")
    }
    val tcmTypeface by lazy {
        loadFontFromAsset("font/tcm.TTF")
    }
    /**
     * The getter is renamed so its JVM name does not clash with the getFuturaTypeface function
     * below.
     */
    @get:JvmName("futuraTypefaceValue")
    val futuraTypeface by lazy {
        loadFontFromAsset("font/futura.ttc")
    }
    val tcmBoldTypeface by lazy {
        loadFontFromAsset("font/tcm_bold.TTF")
    }
    val dinBoldTypeface by lazy {
        loadFontFromAsset("font/din_bold.otf")
    }

    /**
     * Returns the object itself, for callers that reach members through an instance property.
     */
    val instance: TextStyleUtils get() = this

    fun getFuturaTypeface() = futuraTypeface

    /**
     * The clip label is empty and only content is copied; the toast uses the application context,
     * not the given one.
     */
    fun copyToClipboard(context: Context, content: String, textRes: Int = -1) {
        // Gets a handle to the clipboard service.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Creates a new text clip to put on the clipboard
        val clip = ClipData.newPlainText("", content)
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)

        val appContext = AppContextHolder.appContext
        // Any failure while building or showing the toast is swallowed, so the clipboard write
        // already done still stands.
        try {
            makeToast(appContext, textRes, Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            // catch exception and ignore it
        }
    }

    /**
     * Month is zero-based as in Calendar, so 0 means January; hours, minutes, seconds and
     * milliseconds keep the current time, so two calls with equal arguments can return different
     * values.
     */
    fun getDateMillis(year: Int, month: Int, day: Int): Long {
        val instance = Calendar.getInstance()
        // Indexed assignment with two indices maps to Calendar.set(year, month, day).
        instance[year, month] = day
        return instance.timeInMillis
    }

    /**
     * Shows the view before a fade-in begins and removes it from layout after a fade-out ends;
     * cancel and repeat do nothing, so a cancelled fade-out leaves the view visible at whatever
     * alpha it reached.
     */
    class FadeAnimatorListener(private val hide: Boolean, private val view: View) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (!hide) {
                // Visible first
                view.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (hide) {
                // Gone after fade out
                view.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    fun dpToPx(dp: Int): Int {
        val density = AppContextHolder.appContext.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 2.625 gives
        // 7.875 + 0.5 = 8.375, so 8 px.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Fading out runs 1000 ms to alpha 0 and ends in GONE; fading in runs 300 ms to alpha 1 and
     * sets VISIBLE at the start.
     */
    fun animateAlpha(view: View, hide: Boolean) {
        view.animate()
            .alpha(if (hide) 0.0f else 1.0f)
            .setDuration((if (hide) 1000 else 300).toLong())
            .setListener(FadeAnimatorListener(hide, view)).start()
    }

    /**
     * Immediate counterpart of animateAlpha, setting the same end states without animation.
     */
    fun setViewFaded(view: View, hide: Boolean) {
        if (hide) {
            view.alpha = 0.0f
            view.visibility = View.GONE
        } else {
            view.alpha = 1.0f
            view.visibility = View.VISIBLE
        }
    }
/**
 * * 高亮 clickableText，并给其添加点击事件
 *
 * @param text             总的文本
 * @param highlightText    需要高亮的 text
 * @param normalColor      默认颜色
 * @param pressedColor     按下颜色
 * @param onClickListener  点击事件
 * @return 带点击事件的文本
 */
    fun highlightClickable(
        tv: TextView?,
        text: String,
        highlightText: String,
        normalColor: Int,
        pressedColor: Int,
        onClickListener: View.OnClickListener?
    ): SpannableString {
        val spannableString = SpannableString(text)
        // fromIndex moves past each match, so matches never overlap: "abab" with "ab" gets spans
        // [0,2) and [2,4).
        var fromIndex = 0
        while (true) {
            val index = text.indexOf(highlightText, fromIndex)
            if (index <= -1) {
                break
            }
            fromIndex = index + highlightText.length
            // INCLUSIVE_EXCLUSIVE lets text inserted at a match's start join that span.
            spannableString.setSpan(
                HighlightClickableSpan(
                    tv,
                    normalColor,
                    pressedColor,
                    onClickListener,
                    R.color.color_transparent,
                    R.color.color_transparent
                ),
                index,
                fromIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    fun highlightTextColor(
        text: String,
        highlightColor: Int,
        vararg highlightTexts: String
    ): SpannableString {
        val spannableString = SpannableString(text)
        // Each highlight text is scanned on its own from index 0, so spans from different texts
        // may overlap.
        for (highlightText in highlightTexts) {
            var fromIndex = 0
            while (true) {
                val index = text.indexOf(highlightText, fromIndex)
                if (index <= -1) {
                    break
                }
                fromIndex = index + highlightText.length
                spannableString.setSpan(
                    ForegroundColorSpan(
                        highlightColor
                    ), index, fromIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    /**
     * 一个辅助的clickable可点击Text
     */
    class HighlightClickableSpan(
        view: TextView?, normalColor: Int, pressedColor: Int,
        private val listener: View.OnClickListener?, normalBgColor: Int, pressedBgColor: Int
    ) : QMUITouchableSpan(
        view,
        normalColor,
        pressedColor,
        normalBgColor,
        pressedBgColor
    ) {
        /**
         * Touch colors are handled by QMUITouchableSpan; the click is only forwarded, and a null
         * listener makes it a no-op.
         */
        override fun onSpanClick(widget: View) {
            listener?.onClick(widget)
        }
    }

    /**
     * Read on every access from the application object.
     */
    val appResources: Resources get() = BaseApplication.instance.resources

    /**
     * resId is a color resource ID, resolved against the application context.
     */
    fun getColor(resId: Int): Int {
        return ContextCompat.getColor(BaseApplication.instance, resId)
    }

    /**
     * pressedColor is a color resource ID. The first occurrence of cusPrivacy1 and the last of
     * cusPrivacy2 are colored, so one phrase appearing twice gets its two copies handled
     * separately; if either phrase is missing, indexOf returns -1 and setSpan throws.
     */
    fun colorAgreementText(
        agreementText: String,
        cusPrivacy1: String,
        cusPrivacy2: String,
        pressedColor: Int
    ): CharSequence {
        val spannableString = SpannableString(agreementText)
        val resolvedColor = getColor(pressedColor)

        val startIndex1 = agreementText.indexOf(cusPrivacy1)
        spannableString.setSpan(
            ForegroundColorSpan(resolvedColor),
            startIndex1,
            startIndex1 + cusPrivacy1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val startIndex2 = agreementText.lastIndexOf(cusPrivacy2)
        spannableString.setSpan(
            ForegroundColorSpan(resolvedColor),
            startIndex2,
            startIndex2 + cusPrivacy2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * fontPath is relative to the assets root; Typeface.createFromAsset throws when the asset
     * cannot be loaded.
     */
    fun loadFontFromAsset(fontPath: String?): Typeface? {
        val assetManager = appResources.assets
        return Typeface.createFromAsset(assetManager, fontPath)
    }

    /**
     * Same ranges and lookups as colorAgreementText, plus a clickable span on each range; clicks
     * only reach those spans when the TextView has a movement method such as LinkMovementMethod.
     */
    fun linkAgreementText(
        agreementText: String,
        cusPrivacy1: String,
        cusPrivacy2: String,
        pressedColor: Int
    ): CharSequence {

        val spannableString = SpannableString(agreementText)
        val resolvedColor = getColor(pressedColor)
        val startIndex1 = agreementText.indexOf(cusPrivacy1)
        spannableString.setSpan(
            PrivacyClauseSpan(),
            startIndex1,
            startIndex1 + cusPrivacy1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(resolvedColor),
            startIndex1,
            startIndex1 + cusPrivacy1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val startIndex2 = agreementText.lastIndexOf(cusPrivacy2)
        spannableString.setSpan(
            PrivacyPolicySpan(),
            startIndex2,
            startIndex2 + cusPrivacy2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(resolvedColor),
            startIndex2,
            startIndex2 + cusPrivacy2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun getStringRes(resId: Int): String {
        return appResources.getString(resId)
    }

    /**
     * formatArgs fills a single format argument.
     */
    fun getFormattedString(resId: Int, formatArgs: Any?): String {
        return appResources.getString(resId, formatArgs)
    }

    /**
     * Opens the service clause page through the "/common/web" route.
     */
    class PrivacyClauseSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            TheRouter.build("/common/web")
                .withString("webUrl", "https://www.app-site.example/service_clause_android/")
                .navigation()
        }

        /**
         * Not calling super skips ClickableSpan's link color and underline, so the visible color
         * comes from the ForegroundColorSpan laid over the same range.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Opens the privacy policy page through the same web route.
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            TheRouter.build("/common/web")
                .withString("webUrl", "https://www.app-site.example/privacy.html")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            // Clears any background color so the clause shows no highlight box.
            ds.bgColor = 0
        }
    }

    /**
     * A stored "language" flag wins; only when none is stored is one derived from the device
     * locale and saved, so later device locale changes do not affect it. The flag is then mapped
     * to a Locale and handed to LocaleUtil.setLocale. Any exception is printed and no locale is
     * applied.
     */
    fun setAppLanguage(activity: Context) {
        try {
            // read the saved language
            var guideUserLangueageFlag = MmkvStore.getString("language") ?: ""
            // Chinese on a TW device yields the country code "TW"; any other Chinese region yields
            // "zh". For example, zh-TW gives "TW" and zh-HK gives "zh".
            val language: String = if (Locale.getDefault().language == "zh") {
                if (Locale.getDefault().country == "TW") {
                    Locale.getDefault().country
                } else {
                    Locale.getDefault().language
                }
            } else Locale.getDefault().language

            Logger2.logDebug("setAppLanguage " + Locale.getDefault().language + " " + Locale.getDefault().country)
            if (guideUserLangueageFlag.isEmpty()) {
                // phone local language
                when (language) {
                    "zh" -> {
                        guideUserLangueageFlag = "zh"
                    }
                    "en" -> {
                        guideUserLangueageFlag = "en"
                    }
                    "es" -> {
                        guideUserLangueageFlag = "es"
                    }
                    "fr" -> {
                        guideUserLangueageFlag = "fr"
                    }
                    "pt" -> {
                        guideUserLangueageFlag = "pt"
                    }
                    "fil" -> {
                        guideUserLangueageFlag = "fil"
                    }
                    "id" -> {
                        guideUserLangueageFlag = "id"
                    }
                    "ko" -> {
                        guideUserLangueageFlag = "ko"
                    }
                    "hi" -> {
                        // Hindi falls back to English, while "in", the legacy code Java reports
                        // for Indonesian, maps to "id".
                        guideUserLangueageFlag = "en"
                    }
                    "in" -> {
                        guideUserLangueageFlag = "id"
                    }
                    "th" -> {
                        guideUserLangueageFlag = "th"
                    }
                    "TW" -> {
                        guideUserLangueageFlag = "zh_TW"
                    }
                    "zh_TW" -> {
                        guideUserLangueageFlag = "zh_TW"
                    }
                    else -> {
                        guideUserLangueageFlag = "en"
                    }
                }

                // store the chosen language
                MmkvStore.putValue("language", guideUserLangueageFlag)
            }
            val locale: Locale
            // Unknown flags fall back to English.
            when (guideUserLangueageFlag) {
                "zh" -> {
                    locale = Locale.SIMPLIFIED_CHINESE
                }
                "zh_TW" -> {
                    locale = Locale.TRADITIONAL_CHINESE
                }
                "en" -> {
                    locale = Locale.ENGLISH
                }
                "es" -> {
                    locale = Locale("es")
                }
                "fr" -> {
                    locale = Locale.FRENCH
                }
                "pt" -> {
                    locale = Locale("pt")
                }
                "fil" -> {
                    locale = Locale("fil")
                }
                "id" -> {
                    locale = Locale("id")
                }
                "ko" -> {
                    locale = Locale.KOREAN
                }
                "th" -> {
                    locale = Locale("th")
                }
                "auto" -> {
                    val defaultLanguage = Locale.getDefault().language
                    Logger2.logDebug("phone default language $defaultLanguage")
                    if (defaultLanguage == Locale.SIMPLIFIED_CHINESE.language) locale =
                        Locale.SIMPLIFIED_CHINESE else locale = Locale.ENGLISH
                }
                else -> {
                    locale = Locale.ENGLISH
                }
            }

            LocaleUtil.setLocale(activity, locale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Futura 字体
    fun applyFutura(textView: TextView) {
        textView.typeface = futuraTypeface
    }

    fun applyFuturaBold(textView: TextView) {
        // Asks for the bold style of the Futura face instead of loading a separate bold file.
        textView.typeface = Typeface.create(futuraTypeface, Typeface.BOLD) //设置加粗
    }

    fun applyHorizontalGradient(textView: TextView, startColor: String, endColor: String) {
        // Width is estimated as text size times character count, not measured: 40 px text with 5
        // characters gives a 200 px gradient, and CLAMP paints the end color past it.
        val textWidth = textView.paint.textSize * textView.text.length
        // Color.parseColor takes "#RRGGBB" or "#AARRGGBB" and throws on anything it cannot parse.
        val shader: Shader = LinearGradient(
            0f, 0f, textWidth, 0f,
            Color.parseColor(startColor), Color.parseColor(endColor),
            Shader.TileMode.CLAMP
        )
        // The shader stays on the paint for later text changes until it is replaced; invalidate
        // redraws with it now.
        textView.paint.shader = shader
        textView.invalidate()
    }

    // tcm 字体
    fun applyTcm(textView: TextView) {
        textView.typeface = tcmTypeface
    }

    fun applyTcmBold(textView: TextView) {
        textView.typeface = Typeface.create(tcmTypeface, Typeface.BOLD) //设置加粗
    }

    /**
     * The catch covers a failed lazy font load, leaving the previous typeface in place; the same
     * view is returned for chaining and is never null.
     */
    fun applyAvenirNext(textView: TextView): TextView? {
        try {
            textView.typeface = avenirNextTypeface
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return textView
    }

    fun tryApplyFutura(textView: TextView): TextView? {
        try {
            textView.typeface = futuraTypeface
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return textView
    }

    /**
     * Same pattern as applyAvenirNext, for the Reem Kufi face.
     */
    fun applyReemKufi(textView: TextView): TextView? {
        try {
            textView.typeface = reemKufiTypeface
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return textView
    }

    /**
     * Same behavior as tryApplyFutura.
     */
    fun tryApplyFuturaAgain(textView: TextView): TextView? {
        try {
            textView.typeface = futuraTypeface
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return textView
    }

    // 设置纵向渐变色的函数
     fun applyVerticalGradient(textView: TextView, startColor: String, endColor: String) {
        // The gradient runs from y = 0 to one text size down, so with 40 px text it spans 40 px
        // and lower lines get the end color through CLAMP.
        val shader: Shader = LinearGradient(
            0f, 0f, 0f, textView.paint.textSize,
            Color.parseColor(startColor), Color.parseColor(endColor),
            Shader.TileMode.CLAMP
        )
        textView.paint.shader = shader
        textView.invalidate()
    }

    // 字间距
    fun txtLetterSpace(textView: TextView) {
        // Letter spacing is in ems: 0.05 with 40 px text adds 2 px between characters.
        textView.letterSpacing = 0.05f
    }

    /**
     * Posted, so a call during onCreate waits until the view is attached and can take focus.
     */
    fun showKeyboard(view: View) {
        // The show request runs after focus is taken, since the input method shows for a focused
        // view.
        view.post {
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard(view: View) {
        // Uses the view's window token, so the view must be attached for the hide to apply.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private const val SEARCH_HISTORY_KEY = "search_history"
    /**
     * Upper bound on stored entries; older ones are dropped on save.
     */
    private const val SEARCH_HISTORY_MAX = 20

    /**
     * Newest first. A stored value that is not a JSON array reads as empty.
     */
    fun getSearchHistory(): List<String> {
        val json = MmkvStore.getString(SEARCH_HISTORY_KEY)
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            val array = JSONArray(json)
            // Entries come back in stored order, which saveSearchHistory keeps as newest first.
            List(array.length()) { array.getString(it) }
        } catch (e: JSONException) {
            emptyList()
        }
    }

    /**
     * The trimmed keyword moves to the front; a blank keyword is not stored. Only the newest
     * SEARCH_HISTORY_MAX entries are kept.
     */
    fun saveSearchHistory(keyword: String) {
        val word = keyword.trim()
        if (word.isEmpty()) return
        // Example: stored [b, a, c] and saving " a " trims to "a", filters to [b, c] and writes
        // [a, b, c]; a 21st distinct entry pushes the oldest past the limit of 20.
        val history = getSearchHistory().filter { it != word }.toMutableList()
        history.add(0, word)
        MmkvStore.putValue(SEARCH_HISTORY_KEY, JSONArray(history.take(SEARCH_HISTORY_MAX)).toString())
    }

    fun clearSearchHistory() {
        MmkvStore.remove(SEARCH_HISTORY_KEY)
    }

    /**
     * Every occurrence of keyword in text gets the accent color. An empty keyword leaves the text
     * plain.
     */
    fun highlightKeyword(keyword: String, text: String): CharSequence {
        // Matching uses indexOf, so it is case-sensitive: "Love" does not highlight "love".
        if (keyword.isEmpty()) return text
        return highlightTextColor(text, getColor(R.color.common_text_color_ec008c), keyword)
    }

    /**
     * Only the first occurrence of highlight gets the color and the text size (in px). Text that
     * does not contain it is returned plain.
     */
    fun highlightText(text: String, highlight: String, color: Int, textSize: Int): CharSequence {
        val spannableString = SpannableString(text)
        val start = text.indexOf(highlight)
        // The empty check is needed because indexOf of an empty string returns 0, which would pass
        // the start check.
        if (highlight.isEmpty() || start < 0) return spannableString
        val end = start + highlight.length
        // For "Episode 12 of 12" with "12", only [8,10) is styled. AbsoluteSizeSpan with an int
        // takes pixels.
        spannableString.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
