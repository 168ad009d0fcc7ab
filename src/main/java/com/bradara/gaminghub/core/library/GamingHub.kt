/*
 * Exposes a static facade for the gaming library. `init` stores the application context, then sets
 * up constants, the API clients, auth and tracking. `init` must run before any member that reads
 * `context`, because reading it earlier throws. Most other calls forward to `listener`, cast to
 * `GamingHubListener` or `GamingHubHostListener`. When the cast fails, they do nothing or return a
 * default. The rest saves and shares pictures, fetches sponsors with a cached fallback, and
 * exposes library events through a shared flow.
 */
package com.bradara.gaminghub.core.library

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

import androidx.annotation.RestrictTo
import androidx.annotation.StringDef

import com.bradara.gaminghub.core.library.api.GamingHubApi
import com.bradara.gaminghub.core.library.api.GamingHubSponsorsApi
import com.bradara.gaminghub.core.library.api.responses.RailItem
import com.bradara.gaminghub.core.library.model.Avatar
import com.bradara.gaminghub.core.library.model.NotificationChannel
import com.bradara.gaminghub.core.library.model.NotificationsData
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking

import java.io.IOException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

import kotlin.annotation.AnnotationRetention.SOURCE

import kotlinx.coroutines.flow.SharedFlow

import org.json.JSONArray

class GamingHub {

    companion object {
        /**
         * Stays unset until `setContext` runs; reading it before then throws
         * `UninitializedPropertyAccessException`.
         */
        private lateinit var application: Application
        val context: Application
            @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
            get() = application

        /**
         * Set by the host; its runtime type decides which forwarding calls below reach it and
         * which are silently dropped.
         */
        var listener: GamingHubBaseListener? = null

        @Synchronized
        fun init(context: Context, env: String, clientId: String, appVersion: String, locale: String = Locale.getDefault().toLanguageTag()) {
            setContext(context)
            GamingHubConstants.setup(env, clientId, appVersion, locale)
            GamingHubApi.init(context)
            GamingHubAuthManager.init()
            GamingHubSponsorsApi.build(this.context)
            GamingHubTracking.init(this.context)
        }

        fun setContext(context: Context) {
            // Keeps the application context rather than the caller's, so no short-lived context is
            // held. The cast throws if `applicationContext` is not an `Application`.
            application = context.applicationContext as Application
        }

        const val ENV_INT = "int"
        const val ENV_PRE = "pre"
        const val ENV_PROD = "prod"

        const val PROP_GAME_ID = "gameId"
        const val PROP_LIST = "list"
        const val PROP_SCREEN_PARAMS = "screen_params"
        const val PROP_INDEX = "index"
        const val PROP_BRAND = "brand"
        const val PROP_DATA = "data"
        const val PROP_COMPETITION = "competitionId"
        const val PROP_SEASON = "season"
        const val PROP_COMP_TRACKING_NAME = "competitionTrackingName"
        const val PROP_COMP_TRACKING_SEASON = "competitionTrackingYear"

        /**
         * Read-only view of the shared flow that `emitEvent` pushes into.
         */
        val event: SharedFlow<GamingHubEvent> get() = GamingHubEventFlow.eventFlow
        fun canHandle(appHandler: String): Boolean {
            return if (appHandler.contains("://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appHandler))
                context.canResolveActivity(intent)
            } else {
                GamingHubConstants.appHandlers.containsValue(appHandler) && try {
                    context.getPackageInfo(appHandler, PackageManager.GET_ACTIVITIES)
                    true
                } catch (_: PackageManager.NameNotFoundException) {
                    false
                }
            }
        }

        fun close() {
            (listener as? GamingHubListener)?.close()
        }

        internal fun emitEvent(newEvent: GamingHubEvent) {
            GamingHubEventFlow.emit(newEvent)
        }

        /**
         * Without a `GamingHubListener`, the callback gets false. A null callback is replaced by a
         * no-op, so the listener always receives a function.
         */
        fun enableNotifications(gameId: String, success: ((Boolean) -> Unit)? = null) {
            if (listener is GamingHubListener) {
                (listener as GamingHubListener).enableNotifications(gameId, success ?: {})
            } else success?.invoke(false)
        }

        /**
         * The registration campaign for this game is looked up and passed along with the game id.
         */
        fun login(gameId: String) {
            (listener as? GamingHubListener)?.login(gameId, GamingHubUtil.getRegCampaign(gameId))
        }

        fun logout() {
            (listener as? GamingHubListener)?.logout()
        }

        fun notifyGamePlayed(gameId: String, userId: String, productId: Int) {
            (listener as? GamingHubListener)?.notifyGamePlayed(gameId, userId, productId)
        }

        fun open(gameId: String, data: Bundle?) {
            (listener as? GamingHubListener)?.open(gameId, data)
        }

        fun openLink(url: String) {
            (listener as? GamingHubListener)?.openLink(url)
        }

        fun openMenu() {
            (listener as? GamingHubListener)?.openMenu()
        }

        /**
         * Screen, profile, email, avatar and username calls need the host listener type, not
         * `GamingHubListener`.
         */
        fun openScreen(gameId: String, screen: String, data: Bundle?) {
            (listener as? GamingHubHostListener)?.openScreen(gameId, screen, data)
        }

        fun openUefaProfile() {
            (listener as? GamingHubHostListener)?.openUefaProfile()
        }

        fun register(gameId: String) {
            (listener as? GamingHubListener)?.register(gameId, GamingHubUtil.getRegCampaign(gameId))
        }

        @Throws(IOException::class)
        fun savePicture(
            context: Context,
            bitmap: Bitmap,
            format: CompressFormat = CompressFormat.PNG,
            quality: Int = 95,
            name: String? = null
        ): Uri? {
            // Any format other than PNG or JPEG, such as the WEBP variants, is saved with the
            // "webp" extension.
            val extension = when(format) {
                CompressFormat.PNG -> "png"
                CompressFormat.JPEG -> "jpg"
                else -> "webp"
            }
            // With `name` "score" and JPEG the file is "GH_FILE_score.jpg". Without a name, the
            // current time in milliseconds fills that slot.
            val finalFileName = "GH_FILE_${name ?: System.currentTimeMillis()}.${extension}".format()
            // The bitmap is compressed straight into the stream that `saveFile` opens. The MIME
            // type comes from the extension. The result is whatever URI `saveFile` returns,
            // possibly null.
            return GamingHubUtil.saveFile(
                context,
                { stream -> bitmap.compress(format, quality, stream) },
                finalFileName,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            )
        }

        fun setMenuGestured(enabled: Boolean = true) {
            (listener as? GamingHubListener)?.setMenuGestured(enabled)
        }

        fun showTabBar(visible: Boolean) {
            (listener as? GamingHubListener)?.showTabBar(visible)
        }

        /**
         * An invalid URL fails at once with a message. Otherwise, success means `downloadFile`
         * returned non-null, and the error is always null.
         */
        fun savePicture(assetLink: String, callback: (Boolean, String?) -> Unit) {
            val isUrl = URLUtil.isValidUrl(assetLink)
            if(!isUrl) callback(false, "Cannot download a picture: wrong assetLink %s.".format(assetLink))
            else callback(
                GamingHubUtil.downloadFile(
                    context,
                    assetLink,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    Environment.DIRECTORY_PICTURES
                ) != null,
                null
            )
        }

        @Throws(IOException::class)
        fun shareImage(
            context: Context,
            bitmap: Bitmap,
            format: CompressFormat = CompressFormat.PNG,
            quality: Int = 95,
            name: String? = null,
            title: String? = null,
            extras: Bundle? = null
        ) {
            // Nothing is shared when saving yields no URI.
            savePicture(context, bitmap, format, quality, name)?.let { uri ->
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // The `ClipData` entry plus the read-grant flag let the receiving app open the
                // content URI. `EXTRA_STREAM` carries the same URI for `ACTION_SEND`.
                intent.clipData = ClipData.newRawUri(null, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Caller extras are merged last, so a key they share with those set above replaces
                // the earlier value.
                extras?.let(intent::putExtras)
                // The MIME type is derived from the extension found in the URI string.
                val mimeType =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                intent.setType(mimeType)
                context.startActivity(Intent.createChooser(intent, title))
            }
        }

        fun shareInstagramStory(
            caption: String?,
            id: String? = null,
            image: String? = null,
            sticker: String? = null,
            onFinish: (shared: Boolean, error: String?) -> Unit
        ) {
            // Only `kotlin.Error` subclasses are turned into a failed callback; exceptions
            // propagate to the caller.
            try {
                onFinish(GamingHubAppInstagram.shareStory(context, caption, id, image, sticker), null)
            } catch (e: kotlin.Error) {
                onFinish(false, e.message)
            }
        }

        suspend fun getEmailSubscriptions(): Pair<Set<String>, String>? {
            return (listener as? GamingHubHostListener)?.getEmailSubscriptions()
        }

        /**
         * With no `GamingHubListener`, notifications count as enabled and the channel list is
         * empty.
         */
        suspend fun areNotificationsEnabled(gameId: String): NotificationsData {
            val enabled = (listener as? GamingHubListener)?.areNotificationsEnabled(gameId) ?: true
            return NotificationsData(enabled, getNotificationChannels(gameId))
        }

        suspend fun getNotificationChannels(gameId: String): List<NotificationChannel> {
            return (listener as? GamingHubListener)?.getNotificationChannels(gameId) ?: emptyList()
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        suspend fun getRailCards(collectionIds: Collection<Int>): List<RailItem> {
            // The rail key, the target type and the raw response are handed to `resolveApiData`,
            // which produces the list.
            val key = GamingHubDataStore.keyRail
            val response = GamingHubApi().getGamingRail(collectionIds)
            return GamingHubUtil.resolveApiData(key, RailItem::class.java, response)
        }

        suspend fun getSponsors(game: String, competitionId: Int): JSONArray {
            // Each game/competition pair gets its own cache entry; competition 5 and game "x" build
            // "sponsors_5_x" before getKey.
            val key = GamingHubDataStore.getKey("sponsors_${competitionId}_$game")
            // Any failure other than cancellation, including a malformed response, is swallowed
            // here, and only a successful parse is cached and returned from the try.
            try {
                val response = GamingHubSponsorsApi.getSponsors(game, competitionId)
                val sponsors = JSONArray(response)
                GamingHubDataStore.put(key, response)
                return sponsors

            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still propagates instead of being absorbed by
                // the `Throwable` catch below.
                throw e
            } catch (_: Throwable) {}
            // Fall back to the last cached response when the request fails
            return JSONArray(GamingHubDataStore.get(key) ?: "[]")
        }

        /**
         * Null when no host listener is set.
         */
        suspend fun setAvatar(avatar: Avatar): Pair<Boolean, String>? =
            (listener as? GamingHubHostListener)?.setAvatar(avatar)

        suspend fun setNotificationChannel(gameId: String, channelId: String, on: Boolean): Boolean {
            // Reports false when no `GamingHubListener` is set, so callers cannot tell a refusal
            // from a missing listener.
            return (listener as? GamingHubListener)?.setNotificationChannel(gameId, channelId, on) ?: false
        }
        suspend fun setUsername(username: String): Pair<Boolean, String>? =
            (listener as? GamingHubHostListener)?.setUsername(username)

        suspend fun subscribeToEmail(email: String): Pair<Boolean, String>? =
            (listener as? GamingHubHostListener)?.subscribeToEmail(email)
    }

    /**
     * Source-retained `StringDef` that lets lint check environment strings against the three
     * `ENV_` constants.
     */
    @Retention(SOURCE)
    @StringDef(ENV_INT, ENV_PRE, ENV_PROD)
    annotation class Env
}
