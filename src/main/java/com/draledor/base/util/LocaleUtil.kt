package com.draledor.base.util

import android.content.Context
import java.util.Locale

/** Switches the app's language. */
object LocaleUtil {

    /**
     * Makes [locale] the default locale and applies it to the resources of [context] and of the
     * application, so strings read from then on come in that language.
     */
    @JvmStatic
    fun setLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        apply(context, locale)
        val app = context.applicationContext
        if (app != null && app !== context) apply(app, locale)
    }

    @Suppress("DEPRECATION")
    private fun apply(context: Context, locale: Locale) {
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
