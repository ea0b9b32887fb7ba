/*
 * Handles a click on a task reward item according to its status. Status 0 runs the action chosen
 * by redirectPage, which can post a LiveEventBus event, navigate with TheRouter, open notification
 * settings or open an external URL, and then logs the click with the task's type label. Status 1
 * posts a get-reward event and logs the click. Any other status does nothing. One shared instance
 * is created lazily on the first getInstance call.
 */
package com.melrotix.shotshort.home.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.DeviceInfo
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.model.bean.TaskRewardBean
import com.safedk.android.utils.Logger
import com.therouter.TheRouter
import com.jeremyliao.liveeventbus.LiveEventBus

class TaskRewardHandler {


    companion object {
        /**
         * SYNCHRONIZED makes concurrent first callers share a single created instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TaskRewardHandler()
        }

        fun getInstance(): TaskRewardHandler {
            return lazyInstance.value
        }

        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }


    /**
     * Maps a task type to a fixed analytics label. Types 2 and 4 share the same label, and unknown
     * types give an empty string.
     */
    private fun getTypeName(taskType: Int): String {
        return when (taskType) {
            1 -> {
                "新手任务"
            }

            2 -> {
                "每日任务"
            }

            3 -> {
                "阅读任务"
            }

            4 -> {
                "每日任务"
            }

            else -> ""
        }
    }

    fun handleTaskReward(bean: TaskRewardBean?, pageInfo: PageInfo) {
        bean ?: return
        when (bean.status) {
            0 -> {
                // A redirectPage value outside 1..9 performs no action, but the click is still
                // tracked below.
                when (bean.redirectPage) {
                    1 -> {
                        // Switches to the For You page
                        LiveEventBus.get("switch_for_you_fragment", String::class.java).post("")

                    }

                    2 -> {
                        // The coin store receives the caller's pageInfo as the "sourcePageInfo"
                        // parcelable extra.
                        TheRouter.build("/profile/activity_coin_store")
                            .withParcelable("sourcePageInfo", pageInfo)
                            .navigation()
                    }

                    3 -> {
                        // The !! throws NullPointerException if TheRouter returns no
                        // IUserinfoService implementation.
                        TheRouter.get(
                            IUserinfoService::class.java
                        )!!.setPageInfo(pageInfo)
                    }

                    4 -> {
                        // Navigates to watch ad
                        LiveEventBus.get("event_task_list_watch_reward_ad", TaskRewardBean::class.java)
                            .post(bean)
                    }

                    5 -> {
                        // Navigates to Home
                        LiveEventBus.get("switch_home_fragment", String::class.java).post("")
                    }

                    6 -> {
                        DeviceInfo.openNotificationSettings()
                    }

                    // Pages 7, 8 and 9 all behave the same: each opens bean.redirectUrl.
                    7 -> {
                        openRedirectUrl(bean.redirectUrl)
                    }

                    8 -> {
                        openRedirectUrl(bean.redirectUrl)
                    }

                    9 -> {
                        openRedirectUrl(bean.redirectUrl)
                    }
                }
                // Runs after whichever redirect branch was taken, including the no-op case for
                // unknown pages.
                SensorEventReporter.trackTaskButtonClickWithSecond(
                    "${bean.title}",
                    pageInfo,
                    getTypeName(bean.type)
                )
                // The extra redirect-page event is posted only for type 1 tasks whose ruleType is
                // 3.
                if (bean.type == 1 && bean.ruleType == 3) {
                    LiveEventBus.get("event_task_list_redirect_page", TaskRewardBean::class.java)
                        .post(bean)
                }
            }

            1 -> {
                LiveEventBus.get("event_task_list_get_reward", TaskRewardBean::class.java).post(bean)
                SensorEventReporter
                    .trackTaskButtonClick("${bean.title}", pageInfo)
            }
        }
    }

    /**
     * A null or empty URL shows a toast and stops. Otherwise it starts an ACTION_VIEW intent only
     * when some activity resolves it, and shows a toast when none does.
     */
    private fun openRedirectUrl(url: String?) {
        if (TextUtils.isEmpty(url)) {
            makeToast(
                AppContextHolder.appContext,
                "url is empty",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because the activity is started from the application context rather
        // than an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(url)
        val resolves = intent.resolveActivity(AppContextHolder.appContext.packageManager)
        if (resolves != null) {
            startActivityWithLog(
                AppContextHolder.appContext,
                intent
            )
        } else {
            makeToast(
                AppContextHolder.appContext,
                "No application can handle this request. Please install a web browser.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
