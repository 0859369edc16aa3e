package com.jalbedor.lib.ui.splash

import com.jalbedor.module.base.utils.MMKVUtils

/**
 * Ids and addresses of the outside services the app talks to. This build carries none of them:
 * an empty id means the service is not set up, and the code that needs it gets no answer.
 */
object ADConstant {
    /** WeChat app id (login, pay, share). */
    const val WE_CHAT_ID = ""

    /** Key of the one-tap phone login service. */
    const val ONE_LOGIN = ""

    /** Customer-service contact shown on the VIP page. */
    const val KF_NUMBER = ""
    const val BD_APPID = ""
    const val BAIDU_URL = ""

    /** CSJ (Pangle) app id and the ad slots' code ids. */
    const val CSJ_APPID = ""
    const val CSJ_SPLASH_ID = ""
    const val CSJ_BANNER_ID = ""
    const val CSJ_INTERACTION_ID = ""
    const val CSJ_REWARD_VIP_CODE_ID = ""
    const val CSJ_BANNER_TASK_FINISH_ID = ""

    /**
     * Base URL of the app maker's own server (reports, uploads, ad and page config): the "api_host"
     * setting. When it is set, the other servers' addresses point at it too (ApiUtils.host(url)).
     */
    @JvmStatic
    val API_HOST: String get() = MMKVUtils.getString("api_host", "")

    /** Web pages of the privacy policy and the user agreement, on the maker's site. */
    const val PRIVACY_URL = "https://web.example/privacy.html"
    const val AGREEMENT_URL = "https://web.example/agreement.html"

    /** Interstitial ads: at most one per this time. */
    const val AD_MIN_DURATION = 24 * 60 * 60 * 1000L

    /** Banners while AdManager.isAdFree is set: none until the app has been installed this long. */
    const val AD_AUDITING_DURATION = 3 * 24 * 60 * 60 * 1000L

    /** The maker's own ad SDK: app id and positions of the splash and the lock-screen splash. */
    val APPID = ""
    val START_SCREEN = ""
    val LOCK_START_SCREEN = ""
    val CONFIG_ID = ""

    /** Whether the own SDK's splash ad is on screen. */
    var IS_SCREEN = false
}
