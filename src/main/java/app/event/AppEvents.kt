/*
 * Holds the app-wide event keys as string constants. Each value is its constant name in lower
 * case, so every key is distinct. Const vals are copied into the code that uses them at compile
 * time, so changing a value needs those users rebuilt.
 */
package app.event

/**
 * 全局事件名
 */
object AppEvents {
    /**
     * Listeners and senders have to use the same key, so use these constants rather than retyping
     * the strings.
     */
    const val UPDATE_REMIND_STATUS = "update_remind_status"

    const val HAS_AD_REWARDED = "has_ad_rewarded"

    const val AD_UNLOCK_CLICK = "ad_unlock_click"

    const val REPORT_REGISTER_EVENT = "report_register_event"

    const val CLEAR_PAY_STATUS = "clear_pay_status" // 清理支付的状态

    const val SET_USER_SUCCESS = "set_user_success"

    const val SWITCH_MAIN_TAB = "switch_main_tab"

    const val ENTER_PAGE = "enter_page"

    const val EXIT_PAGE = "exit_page"

    /**
     * Showing and hiding the recommend dialog use separate keys, so a receiver has to handle both.
     */
    const val SHOW_RECOMMEND_DIALOG = "show_recommend_dialog"

    const val HIDE_RECOMMEND_DIALOG = "hide_recommend_dialog"

    const val DIALOG_NAVIGATION_TASK = "dialog_navigation_task"

    const val VISIT_LOGIN_SUCCESS = "visit_login_success"

    const val VISIT_LOGIN_FAILURE = "visit_login_failure"

    const val NORMAL_LOGIN_SUCCESS = "normal_login_success"

    const val REFRESH_USER_INFO_SUCCESS = "refresh_user_info_success"

    const val SHOW_RATING_STAR_DIALOG = "show_rating_star_dialog"

    const val SWITCH_HOME_FRAGMENT = "switch_home_fragment"

    const val SWITCH_FOR_YOU_FRAGMENT = "switch_for_you_fragment"

    const val SWITCH_REWARD_FRAGMENT = "switch_reward_fragment"

    /**
     * The task-list keys keep the EVENT_ prefix inside their values too, so renaming the constant
     * without the value leaves the two out of step.
     */
    const val EVENT_TASK_LIST_WATCH_REWARD_AD = "event_task_list_watch_reward_ad"

    const val EVENT_TASK_LIST_REDIRECT_PAGE = "event_task_list_redirect_page"

    const val EVENT_TASK_LIST_GET_REWARD = "event_task_list_get_reward"

    const val EVENT_TASK_LIST_REPORT_REWARD = "event_task_list_report_reward"

    const val EVENT_TASK_LIST_REWARD_FINISHED = "event_task_list_reward_finished"

    const val EVENT_TASK_CENTER_RECEIVE_ERROR_CODE = "event_task_center_receive_error_code"

    const val CLOSE_LOGIN_DIALOG = "close_login_dialog"

    const val EVENT_VIDEO_EXPIRE = "event_video_expire"

    const val EVENT_MAIN_TOUCH_EVENT = "event_main_touch_event"

    const val PURCHASE_SUCCESS = "purchase_success"

    /**
     * This key is separate from PURCHASE_SUCCESS, so the two strings never match each other.
     */
    const val PURCHASE_SUCCESS_FROM_COIN_ACTIVITY = "purchase_success_from_coin_activity"

    const val AFTER_PURCHASE = "after_purchase"

    const val PURCHASE_FAIL = "purchase_fail"

    const val TAP_HOME_TAB = "tap_home_tab"

    const val TAP_FOR_YOU_TAB = "tap_for_you_tab"

    /**
     * This pairs with DISMISS_REMIND_DIALOG; the two are sent as separate events.
     */
    const val SHOW_REMIND_DIALOG = "show_remind_dialog"

    const val DISMISS_REMIND_DIALOG = "dismiss_remind_dialog"
}
