/*
 * Gives the bracket code one object that forwards its authentication, navigation, competition
 * lookup, sharing, sponsor and analytics calls to the GamingHub core library. Most members
 * delegate directly. The few with logic look up handler keys in an app-level table, turn nullable
 * library errors into non-null strings, or pick tracking arguments from flags. The user, token and
 * event getters query the library on every read instead of caching. The suspend save and share
 * functions switch to the IO dispatcher before calling the library's callback-based methods.
 */
package com.bradara.gaminghub.bracket.core

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.GamingHubCompetitionManager
import com.bradara.gaminghub.core.library.GamingHubConstants
import com.bradara.gaminghub.core.library.GamingHubEvent
import com.bradara.gaminghub.core.library.GamingHubUtil
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.core.library.model.Token
import com.bradara.gaminghub.core.library.model.User
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow

import org.json.JSONArray

object Framework {

    const val ENV_INT = "int"
    const val ENV_PRE = "pre"
    const val ENV_PROD = "prod"

    const val COMPETITION_UCL = 1
    const val COMPETITION_UEL = 14
    const val COMPETITION_UECL = 2019
    const val COMPETITION_EURO = 3
    const val COMPETITION_WEURO = 18
    const val COMPETITION_UWCL = 28
    const val COMPETITION_UYL = 2008

    const val EVENT_REFRESH = "onRefresh"

    /**
     * Slot strings come from the library's creative-slot enum, so they stay in step with what
     * GamingHubTracking expects. trackBanner uses the header slot when no slot is given.
     */
    val BANNER_SLOT_SPLASH = GamingHubTracking.BannerCreativeSlot.Splash.value
    val BANNER_SLOT_HEADER = GamingHubTracking.BannerCreativeSlot.Header.value
    val BANNER_SLOT_FOOTER = GamingHubTracking.BannerCreativeSlot.Footer.value
    val BANNER_SLOT_BODY = GamingHubTracking.BannerCreativeSlot.Body.value

    const val PROP_COMPETITION_ID = "competitionId"
    const val PROP_SEASON = "season"
    const val PROP_GAME_ID = "gameId"
    const val PROP_DATA = "data"

    val user: LiveData<User>
        get() = GamingHubAuthManager.getUser()
    /**
     * Always passes doRefresh = false. Callers that want a refresh go through refreshToken
     * instead.
     */
    val token: LiveData<Token>
        get() = GamingHubAuthManager.getToken(doRefresh = false)
    val event: SharedFlow<GamingHubEvent>
        get() = GamingHub.event

    //Functions
    fun getCompetitionName(competitionId: Int): String {
        return GamingHubCompetitionManager.getCompetitionName(competitionId)
    }
    fun getCompetitionSeason(competitionId: Int): String {
        return GamingHubCompetitionManager.getCompetitionSeason(competitionId)
    }
    fun login(gameId: String) {
        GamingHub.login(gameId)
    }
    suspend fun refreshToken(): Token? {
        return GamingHubAuthManager.refreshToken()
    }
    fun register(gameId: String) {
        GamingHub.register(gameId)
    }
    fun open(gameId: String, bundle: Bundle? = null) {
        GamingHub.open(gameId, bundle)
    }
    fun openMenu() {
        GamingHub.openMenu()
    }
    fun close() {
        GamingHub.close()
    }
    /**
     * The handler key is first resolved through GamingHubConstants.appHandlers. For example,
     * canHandle(HANDLER_INSTAGRAM) looks up "instagram", and only a value found there reaches
     * GamingHub.canHandle. A key missing from the table returns false without asking the library.
     */
    fun canHandle(handler: String): Boolean {
        (GamingHubConstants.appHandlers[handler] as String?)?.let {
            return GamingHub.canHandle(it)
        }
        return false
    }
    fun openLink(url: String) {
        GamingHub.openLink(url)
    }
    fun openLinkExternal(context: Context, link: String) {
        GamingHubUtil.openLink(context, Uri.parse(link))
    }
    fun isGamingApp(): Boolean {
        return GamingHubUtil.isGamingApp
    }
    /**
     * Returns null when the key is absent from the config map.
     */
    fun config(key: String): String? {
        return GamingHubConstants.config[key] as String?
    }

    /**
     * A null error from the library reaches the callback as an empty string, so callers never get
     * a null message.
     */
    suspend fun saveImage(assetLink: String, callback: (success: Boolean, errorMessage: String) -> Unit): Unit = withContext(Dispatchers.IO) {
        GamingHub.savePicture(assetLink) { saved, error -> callback(saved, error.orEmpty()) }
    }
    suspend fun instagram(stickerLink: String, colorTop: String, colorBottom: String, callback: (success: Boolean, errorMessage: String) -> Unit): Unit = withContext(Dispatchers.IO) {
        // The caption is always null. Only the sticker link is handed to the library, and a null
        // error is turned into an empty string as in saveImage.
        GamingHub.shareInstagramStory(caption = null, sticker = stickerLink) { shared, error -> callback(shared, error.orEmpty()) }
    }

    suspend fun getSponsors(locale: String, competitionId: Int): JSONArray {
        return GamingHub.getSponsors(locale, competitionId)
    }

    fun trackScreen(context: Context, screenName: String, screenParams: Bundle? = null) {
        // The context is converted with activityContext before screen tracking. trackEvent passes
        // its context unchanged.
        GamingHubTracking.trackScreen(context.activityContext(), screenName, screenParams)
    }

    fun trackEvent(context: Context, eventName: String, eventParams: Bundle? = null) {
        GamingHubTracking.trackEvent(context, eventName, eventParams)
    }

    fun trackBanner(context: Context, id: String? = null, name: String? = null, creativeSlot: String = BANNER_SLOT_HEADER, isImpression: Boolean = false, useId: Boolean = false, screenParams: Bundle) {
        // With useId set, the id is sent with isDfp = true and the name is ignored. Otherwise only
        // the name is sent. isSelect is the inverse of isImpression, so an impression is recorded
        // with isSelect = false and a click with isSelect = true.
        if(useId) {
            GamingHubTracking.trackBanner(context, itemId = id, creativeSlot = creativeSlot, isDfp = true, isSelect = !isImpression, bundle = screenParams)
        } else {
            GamingHubTracking.trackBanner(context, itemName = name, creativeSlot = creativeSlot, isSelect = !isImpression, bundle = screenParams)
        }
    }

    fun trackProduct(context: Context, id: String, name: String, category: String, variant: String?, brand: String, list: String, position: Int, isImpression: Boolean, screenParams: Bundle) {
        // The flag picks the event name: true gives "product_impression" and false gives
        // "product_click". All other arguments pass through unchanged.
        val eventName = if (isImpression) {
            "product_impression"
        } else {
            "product_click"
        }

        GamingHubTracking.trackProduct(context, eventName, id, name, category, variant, brand, list, position, screenParams)
    }

    //=================================
    // Consts
    //=================================

    //Locale
    const val LOCALE = "locale"

    //Params
    const val SEASON_CURRENT = "current"
    const val BRAND = "brand"
    const val LIST = "list"
    const val INDEX = "index"

    //Language
    const val LANGUAGE = "language"

    const val CLIENT_ID = "client_id"
    const val APP_VERSION = "app_version"
    const val ENVIRONMENT = "environment"
    const val SCREEN_PARAMS = "screen_params"
    const val HANDLER_INSTAGRAM = "instagram"
}
