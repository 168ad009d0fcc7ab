/*
 * Gives the predictor game one entry point to the gaming hub by forwarding each call to GamingHub,
 * GamingHubAuthManager, GamingHubCompetitionManager, GamingHubUtil or GamingHubTracking. It also
 * holds the string and integer keys used with it. The object keeps no state of its own beyond
 * constants. Its getters are re-evaluated on every read, so they show the hub's current state. The
 * share and save helpers run the hub call on Dispatchers.Default and turn a null error into an
 * empty string for their callbacks.
 */
package com.bradara.gaminghub.predictor.core

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.GamingHubCompetitionManager
import com.bradara.gaminghub.core.library.GamingHubConstants
import com.bradara.gaminghub.core.library.GamingHubUtil
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Framework {

    /**
     * Read anew on each access and requested with doRefresh = false; refreshToken below is the
     * suspend call that goes through the auth manager's refresh.
     */
    val token get() = GamingHubAuthManager.getToken(doRefresh = false)

    fun isLoggedIn() = GamingHubAuthManager.isLoggedIn()

    val user get() = GamingHubAuthManager.getUser()

    val event get() = GamingHub.event

    /**
     * The application context the hub was started with.
     */
    val context: Context get() = GamingHub.context

    fun isGamingApp() = GamingHubUtil.isGamingApp

    /**
     * Maps the handler name through appHandlers before asking the hub. A name missing from the map
     * returns false without any hub call, so for example canHandle(HANDLER_INSTAGRAM) depends
     * first on an "instagram" entry existing.
     */
    fun canHandle(handler: String): Boolean {
        return GamingHubConstants.appHandlers[handler]?.let {
            GamingHub.canHandle(it)
        } ?: false
    }

    /**
     * A missing key gives null. Values stored under a key must be strings or null, because the
     * cast throws for any other type.
     */
    fun config(key: String): String? {
        return GamingHubConstants.config[key] as String?
    }

    fun register(gameId: String) {
        GamingHub.register(gameId)
    }

    fun close() {
        GamingHub.close()
    }

    fun login(gameId: String) {
        GamingHub.login(gameId)
    }

    fun open(gameId: String, data: Bundle? = null) {
        GamingHub.open(gameId, data)
    }

    fun openScreen(gameId: String, screen: String, data: Bundle? = null) {
        GamingHub.openScreen(gameId, screen, data)
    }

    fun openLink(url: String) {
        GamingHub.openLink(url)
    }

    /**
     * Unlike openLink, which hands the raw string to the hub, this parses the link with Uri.parse
     * and opens it through GamingHubUtil with the caller's context.
     */
    fun openLinkExternal(context: Context, link: String) {
        GamingHubUtil.openLink(context, Uri.parse(link))
    }

    fun openProfile() {
        GamingHub.openUefaProfile()
    }

    fun getCompetitionName(id: Int) = GamingHubCompetitionManager.getCompetitionName(id)

    fun getCompetitionSeason(id: Int) = GamingHubCompetitionManager.getCompetitionSeason(id)

    fun openMenu() {
        GamingHub.openMenu()
    }

    /**
     * Passes the result of the hub's suspend call straight back, so the return type is whatever
     * GamingHub.setNotificationChannel returns.
     */
    suspend fun setNotificationChannel(
        gameId: String, channel: String, enabled: Boolean
    ) = GamingHub.setNotificationChannel(gameId, channel, enabled)

    /**
     * The callback is optional and is handed to the hub unchanged; null means the caller gets no
     * result notification.
     */
    fun enableNotifications(gameId: String, callback: ((Boolean) -> Unit)? = null) =
        GamingHub.enableNotifications(gameId, callback)

    suspend fun areNotificationsEnabled(gameId: String) =
        GamingHub.areNotificationsEnabled(gameId)

    suspend fun refreshToken() = GamingHubAuthManager.refreshToken()


    suspend fun getSponsors(gameId: String, sponsorLimit: Int) =
        GamingHub.getSponsors(gameId, sponsorLimit)


    suspend fun instagram(
        stickerLink: String,
        colorTop: String,
        colorBottom: String,
        callback: (Boolean, String) -> Unit
    ) {
        // The hub call is started on the Default dispatcher. The callback gets the shared flag and
        // the error text, with a null error replaced by an empty string so callers always receive
        // a non-null String.
        withContext(Dispatchers.Default) {
            // The hub's story share takes the sticker only; the background colours are not passed on.
            GamingHub.shareInstagramStory(caption = null, sticker = stickerLink) { shared, error ->
                callback(shared, error.orEmpty())
            }
        }
    }

    /**
     * Same pattern as instagram: the hub saves the picture behind assetLink and a null error
     * reaches the callback as an empty string.
     */
    suspend fun saveImage(assetLink: String, callback: (Boolean, String) -> Unit) {
        withContext(Dispatchers.Default) {
            GamingHub.savePicture(assetLink) { saved, error -> callback(saved, error.orEmpty()) }
        }
    }

    /**
     * Screens are tracked with the activity context derived from the given context, while
     * trackEvent below passes the context through unchanged.
     */
    fun trackScreen(context: Context, screenName: String, data: Bundle? = null) {
        GamingHubTracking.trackScreen(context.activityContext(), screenName, data)
    }

    fun trackEvent(context: Context, eventName: String, data: Bundle? = null) {
        GamingHubTracking.trackEvent(context, eventName, data)
    }

    /**
     * Read once, when Framework is first initialised; the header slot is the default creativeSlot
     * for trackBanner.
     */
    val BANNER_SLOT_HEADER = GamingHubTracking.BannerCreativeSlot.Header.value
    val BANNER_SLOT_SPLASH = GamingHubTracking.BannerCreativeSlot.Splash.value
    val BANNER_SLOT_BODY = GamingHubTracking.BannerCreativeSlot.Body.value
    val BANNER_SLOT_FOOTER = GamingHubTracking.BannerCreativeSlot.Footer.value

    fun trackBanner(
        context: Context,
        bannerId: String? = null,
        creativeName: String? = null,
        creativeSlot: String = BANNER_SLOT_HEADER,
        promotion: Boolean = false,
        isCid: Boolean = false,
        screenParams: Bundle
    ) {
        // A CID banner is tracked by its banner id, any other by its creative name
        if (isCid) {
            // Passes bannerId positionally and marks the banner as DFP; creativeName is ignored in
            // this branch.
            GamingHubTracking.trackBanner(
                context,
                bannerId,
                creativeSlot = creativeSlot,
                isDfp = true,
                isSelect = promotion,
                bundle = screenParams
            )
        } else {
            // Uses creativeName as the item name and leaves isDfp at the tracker's default;
            // bannerId is ignored here.
            GamingHubTracking.trackBanner(
                context,
                itemName = creativeName,
                creativeSlot = creativeSlot,
                isSelect = promotion,
                bundle = screenParams
            )
        }
    }

    fun trackProduct(
        context: Context,
        id: String,
        name: String,
        category: String,
        variant: String?,
        brand: String,
        list: String,
        position: Int,
        isImpression: Boolean,
        screenParams: Bundle

    ) {

        // The flag picks the event name: true sends "product_impression", false sends
        // "product_click". All other fields are forwarded unchanged.
        val type = if (isImpression) "product_impression" else "product_click"

        GamingHubTracking.trackProduct(
            context = context,
            event = type,
            itemId = id,
            name = name,
            itemCategory = category,
            itemVariant = variant,
            brand = brand,
            listName = list,
            index = position,
            bundle = screenParams
        )
    }

    const val SCREEN_PARAMS = "screen_params"

    /**
     * Integer competition ids, the same Int type that getCompetitionName and getCompetitionSeason
     * take.
     */
    const val COMPETITION_UCL = 1
    const val COMPETITION_UEL = 14
    const val COMPETITION_UECL = 2019
    const val COMPETITION_EURO = 3
    const val COMPETITION_WEURO = 18
    const val COMPETITION_UYL = 2008
    const val COMPETITION_UWCL = 28

    /**
     * Environment names, kept as plain strings.
     */
    const val ENV_INT = "int"
    const val ENV_PRE = "pre"
    const val ENV_PROD = "prod"

    const val PROP_DATA = "data"
    const val PROP_LINK = "link"
    const val PROP_COMPETITION_ID = "competitionId"
    const val PROP_SEASON = "season"
    const val PROP_GAME_ID = "gameId"

    /**
     * Event names, each prefixed with "on".
     */
    const val EVENT_PUSH = "onPush"
    const val EVENT_REFRESH = "onRefresh"
    const val EVENT_LINK = "onLink"

    const val CLIENT_ID = "client_id"
    const val APP_VERSION = "app_version"
    const val LANGUAGE = "language"
    const val ENVIRONMENT = "environment"
    const val LOCALE = "locale"

    /**
     * Season value naming the current season instead of a specific year.
     */
    const val SEASON_CURRENT = "current"
    const val HANDLER_INSTAGRAM = "instagram"

    const val BRAND = "brand"
    const val LIST = "list"
    const val INDEX = "index"
}
