/*
 * Collects app-wide values. The const vals hold preference key strings, fixed numbers and endpoint
 * URLs. The top-level vars act as process-wide shared state that any code can read or reassign.
 * The vars are not persisted: each process start resets them to the initial values shown here.
 */
package co.jp.tallavia.utils

import co.jp.tallavia.model.AdBanner
import co.jp.tallavia.ui.chat.model.User
import java.util.ArrayList

const val DEVICE_TYPE = 2

/**
 * The PREF_ strings are storage key names; changing one makes data saved under the old name
 * unreachable.
 */
const val PREF_DEVICE_TOKEN = "pref_device_token"
const val PREF_DEVICE_TOKEN_SUCCESS = "pref_device_token_success"
const val API_URL = "https://backend.example/api/"
const val PREF_CATEGORYS = "pref_categorys"
const val PREF_TITLES = "pref_titles"
const val PREF_LAST_TIME_NEW = "pref_last_time_new"
const val PREF_CONFIG = "pref_config"
const val PREF_SAVED_CODE = "pref_saved_code"
const val PREF_USER_ID = "pref_user_id"
const val PREF_ACTIVE_STAMP = "pref_active_stamp"
const val PREF_ACTIVE_STAMP_POINT = "pref_active_stamp_point"
const val PREF_ACTIVE_INTRODUCTION = "pref_active_introduction"
const val PREF_EMAIL = "pref_email"
const val PREF_PASSWORD = "pref_password"
const val PREF_USER_PROFILE = "pref_user_profile"

const val PREF_NAVIGATION_FOOTER = "pref_navigation_footer"

const val PREF_NEWS_POPUP_ID = "pref_news_popup_id"

const val PREF_CODE_SEND = "pref_code_send"

const val ACTIVE_STAMP = 1
const val ACTIVE_STAMP_POINT = 1
const val ACTIVE_INTRODUCTION = 1

const val LIMIT = 5

const val LIMIT_CONTENT = 10

/**
 * Unlike the const URLs above, these can be reassigned at runtime.
 */
var PRIVACY_POLICY_URL: String = "https://backend.example/policy.html"
var TERM_URL: String = "https://backend.example/term.html"

/**
 * A single mutable list shared by every reader; it is empty until something fills it.
 */
var AD_BANNER: ArrayList<AdBanner> = ArrayList()

var USER_ID: Int? = null

var DEVICE_TOKEN: String? = null

var LARGE_TITLE_COLOR: String = ""

var IPOST_CLIENT_ID: Int? = null
var IPOST_DOMAIN: String? = null

var NEWS_POLL_TITLE: String = ""

var STAMP_TUTORIAL: String = ""
var SHARING_TEXT: String = ""

/**
 * Starts as null and can be set by any code in the process.
 */
var SELECTED_CHAT_USER: User? = null
