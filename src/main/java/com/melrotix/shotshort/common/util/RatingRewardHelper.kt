/*
 * Builds two view intents for the app's own store listing and starts the first one that some
 * activity can handle.
 */
package com.melrotix.shotshort.common.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * After a good rating (more than 3 stars) the user is sent to the app's store listing to leave a
 * review: the Play Store app if it is installed, else the web listing. Nothing opens when neither
 * resolves.
 */
object RatingRewardHelper {
    fun openStore(context: Context) {
        // setPackage limits this intent to the store app, so it resolves only when that app is
        // installed.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .setPackage("com.android.vending")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Order matters, because the store-app intent is tried before the web one. NEW_TASK on
        // both lets a context that is not an activity start them.
        val intent = listOf(market, web).firstOrNull {
            it.resolveActivityInfo(context.packageManager, PackageManager.MATCH_DEFAULT_ONLY) != null
        } ?: return
        context.startActivity(intent)
    }
}
