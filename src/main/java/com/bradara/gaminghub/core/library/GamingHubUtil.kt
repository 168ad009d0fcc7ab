/*
 * Holds shared helpers for the hub library in a companion object. Game UI is found by reflection
 * on class names built from a game id and a component name. When the id has no match the lookup is
 * retried with the game name from GamingHubCompetitionManager, and only after both fail does the
 * caller's fallback run. Downloads go through saveFile, which writes either to a
 * FileProvider-backed cache folder or to a MediaStore collection. Other helpers read
 * GamingHubConstants.config for environment and client checks, send errors to logcat or
 * Crashlytics, cache API lists in GamingHubDataStore and push enabled notification channels to
 * tracking.
 */
package com.bradara.gaminghub.core.library

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.annotation.StringDef
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.bradara.gaminghub.core.library.api.GamingHubApi
import com.bradara.gaminghub.core.library.api.Resource
import com.bradara.gaminghub.core.library.api.responses.Items
import com.bradara.gaminghub.core.library.api.responses.NotificationChannel
import com.bradara.gaminghub.core.library.api.responses.NotificationChannelGroup
import com.bradara.gaminghub.core.library.api.responses.NotificationChannelSubGroup
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.zip.CRC32

class GamingHubUtil {

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(COMPONENT_SHOWCASE, COMPONENT_CARD, COMPONENT_GAME)
    annotation class Component

    companion object {
        /**
         * isGamingApp compares the configured client_id against this value.
         */
        const val GAMING_CONSUMER = "GH_APP_ANDROID"

        const val COMPONENT_SHOWCASE = "Showcase"
        const val COMPONENT_CARD = "Card"
        const val COMPONENT_GAME = "Game"

        private const val GAME_NAMESPACE_PATTERN = "com.bradara.gaminghub.%s.%s"

        /**
         * Returns null for any failure, including a missing class. The first public method named
         * exactly like the component wins, so overloads are not told apart.
         */
        private fun getGameComposeMethod(gameId: String, component: String): Method? {
            try {
                // For example, game "quiz" and component "Card" give
                // "com.bradara.gaminghub.quiz.Card".
                val className = String.format(GAME_NAMESPACE_PATTERN, gameId, component)
                // Top-level Kotlin functions live on a class named after their file plus "Kt", so
                // the "quiz" Card lookup loads "com.bradara.gaminghub.quiz.CardKt".
                val methodsClass = Class.forName("${className}Kt")
                for (method in methodsClass.methods) {
                    if (method.name == component) return method
                }
            } catch (ex: Exception) {
                // The game does not provide this component
            }
            return null
        }

        /**
         * Unlike the compose lookup, this one uses the class name without the "Kt" suffix. The
         * class needs a public constructor taking only a Context, or null is returned.
         */
        private fun getGameViewConstructor(gameId: String, component: String): Constructor<*>? {
            try {
                val className = String.format(GAME_NAMESPACE_PATTERN, gameId, component)
                return Class.forName(className).getConstructor(Context::class.java)
            } catch (ex: Exception) {
                return null
            }
        }

        @Composable
        fun ComposableGameComponent(
            currentComposer: Any,
            component: String,
            gameId: String,
            bundle: Bundle? = null,
            fallback: @Composable () -> Unit
        ) {
            // The method is called statically with the bundle, the given composer object and two
            // zero ints. A target whose parameters don't fit this list makes invoke throw, which
            // leads to the fallback.
            @Composable
            fun tryCompose(
                component: String,
                bundle: Bundle?,
                currentComposer: Any,
                gameId: String,
                fallback: @Composable () -> Unit
            ) {
                // render becomes true only after invoke returns. So a missing method and an
                // exception thrown inside the game's code both end in fallback().
                var render = false
                try {
                    val internalComposable = getGameComposeMethod(gameId, component)
                    if (internalComposable != null) {
                        internalComposable.isAccessible = true
                        internalComposable.invoke(null, bundle, currentComposer, 0, 0)
                        render = true
                    }
                } catch (ex: Exception) {
                    // Render the fallback instead
                }
                if (!render) {
                    fallback()
                }
            }

            // Nested fallbacks give the order: id first, then the game name, then the caller's
            // fallback. For example, an id with no classes but a name with a Card method renders
            // that method on the second try.
            tryCompose(component, bundle, currentComposer, gameId) {
                val gameName = GamingHubCompetitionManager.getGameName(gameId)
                tryCompose(component, bundle, currentComposer, gameName) {
                    fallback()
                }
            }
        }

        @Composable
        fun ViewGameComponent(
            context: Context, component: String, gameId: String, bundle: Bundle? = null, fallback: @Composable () -> Unit
        ) {
            // as? drops any constructed object that isn't a GamingHubView, giving null.
            // initialize(bundle) runs before the view is handed back.
            fun getView(component: String, context: Context, bundle: Bundle?, gameId: String): View? {
                try {
                    val viewConstructor = getGameViewConstructor(gameId, component)
                    return (viewConstructor?.newInstance(context) as? GamingHubView?)?.let {
                        it.initialize(bundle)
                        it as View
                    }
                } catch (ex: Exception) {
                    // Render the fallback instead
                }
                return null
            }

            // The name lookup runs only when the id lookup yields null. Both lookups run each time
            // this body executes, because the view is not remembered.
            val view = getView(component, context, bundle, gameId)
                ?: getView(component, context, bundle, GamingHubCompetitionManager.getGameName(gameId))
            if (view != null) {
                AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
            } else {
                fallback()
            }
        }

        /**
         * Returns null when the URL is invalid, the request throws IOException, the status is not
         * successful, the body is null or saving throws IOException. URLUtil.isValidUrl rejects
         * null, which lets url!! pass.
         */
        internal fun downloadFile(
            context: Context,
            url: String?,
            publicCollection: Uri? = null,
            relativePath: String? = null
        ): Uri? {
            if (!URLUtil.isValidUrl(url)) return null
            val request = Request.Builder().url(url!!).build()
            val response = try {
                // This is a synchronous call on a new OkHttpClient, so callers must keep it off
                // the main thread. The Firebase wrapper adds performance monitoring to the call.
                FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))
            } catch (_: IOException) {
                null
            }
            if (response?.isSuccessful == true) {
                response.body?.bytes()?.let {
                    // The raw content-type header goes on as the MIME type. For a cache save it
                    // picks only the file extension.
                    val contentType = response.header("content-type")
                    return try {
                        saveFile(
                            context,
                            it,
                            contentType,
                            publicCollection,
                            relativePath
                        )
                    } catch (_: IOException) {
                        null
                    }
                }
            }
            // Reached only when the status failed or the body was null, since a successful read
            // returns from inside let.
            response?.close()
            return null
        }

        /**
         * Each access builds a fresh Moshi instance with no custom adapters.
         */
        internal val moshi: Moshi
            get() = Moshi.Builder().build()

        /**
         * Unchecked: the caller must choose T to match the given Type.
         */
        internal fun <T> getAdapter(type: Type): JsonAdapter<T> = moshi.adapter(type)

        /**
         * "pre" gives "-pre", "int" gives "-int", and a missing or other value gives an empty
         * suffix. isGamingLink builds the same suffix on its own.
         */
        val apiEnv: String
            get() {
                val environment = GamingHubConstants.config["environment"] ?: ""
                return when (environment) {
                    "pre" -> "-pre"
                    "int" -> "-int"
                    else -> ""
                }
            }

        /**
         * Only arguments that are given are written. getProps(index = 2) yields a bundle holding
         * only "index" = 2, and an empty list string is skipped like null.
         */
        fun getProps(
            list: String? = null,
            index: Int? = null,
            data: Bundle? = null,
            competitionId: Int? = null,
            season: String? = null,
            screenParams: Bundle? = null
        ): Bundle {
            val bundle = Bundle()
            competitionId?.also {
                // The competition name is stored under both "brand" and "competitionTrackingName".
                val brand = GamingHubCompetitionManager.getCompetitionName(it)
                bundle.putInt("competitionId", it)
                bundle.putString("brand", brand)
                bundle.putString("competitionTrackingName", brand)
                bundle.putString(
                    "competitionTrackingYear",
                    GamingHubCompetitionManager.getCompetitionSeason(it)
                )
            }
            season?.also { bundle.putString("season", it) }
            if (!list.isNullOrEmpty()) bundle.putString("list", list)
            index?.also { bundle.putInt("index", it) }
            screenParams?.also { bundle.putBundle("screen_params", it) }
            data?.also { bundle.putBundle("data", it) }
            return bundle
        }

        /**
         * Client "GH_APP_ANDROID" and game "quiz" give "GH_APP_ANDROID-quiz". A missing client_id
         * is formatted as "null".
         */
        internal fun getRegCampaign(gameId: String): String {
            return String.format("%s-%s", GamingHubConstants.config["client_id"], gameId)
        }

        val isGamingApp: Boolean
            get() = GamingHubConstants.config["client_id"] == GAMING_CONSUMER

        fun isGamingLink(url: String): Boolean {
            val envSuffix = when (GamingHubConstants.config["environment"]) {
                "pre" -> "-pre"
                "int" -> "-int"
                else -> ""
            }
            val baseUrl = "https://gaming$envSuffix.hub.example"
            return url
                .replace("http:", "https:")
                .indexOf(baseUrl, ignoreCase = false) == 0
        }

        /**
         * Runs the same four lookups as the two render functions. True means only that a method or
         * constructor exists: a class that isn't a GamingHubView, or a failing call, still leads
         * to the fallback.
         */
        fun isIntegratedGameComponent(gameId: String, component: String): Boolean {
            val gameName = GamingHubCompetitionManager.getGameName(gameId)
            return getGameComposeMethod(gameId, component) != null
                || getGameViewConstructor(gameId, component) != null
                || getGameComposeMethod(gameName, component) != null
                || getGameViewConstructor(gameName, component) != null
        }

        /**
         * Does nothing unless the gh_core_lib_log_errors bool resource is true. An Exception is
         * logged with its full stack trace, and anything else, other Throwables included, is
         * logged through toString at debug level.
         */
        fun log(data: Any, tag: String = "GH.CORE") {
            if (GamingHub.context.resources.getBoolean(R.bool.gh_core_lib_log_errors)) {
                val stacktrace = (data as? Exception)?.let {
                    val sw = StringWriter()
                    it.printStackTrace(PrintWriter(sw))
                    sw.toString()
                }
                Log.d(tag, (stacktrace ?: data).toString())
            }
        }

        /**
         * Only HttpException and JsonDataException are reported, and any other throwable is
         * ignored. For HTTP errors the error body and the raw request are logged before
         * recordException. Reading the error body consumes it.
         */
        fun logCrashlytics(t: Throwable, tag: String = "GH.CORE", extra: String? = null) {
            if (t is HttpException || t is JsonDataException) {
                t.printStackTrace()
                try {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    (t as? HttpException)?.response()?.apply {
                        errorBody()?.string()?.let { crashlytics.log(it) }
                        crashlytics.log(raw().request.toString())
                    }
                    extra?.let { crashlytics.log(extra) }
                    crashlytics.recordException(t)
                } catch (ex: Throwable) {
                    log("FirebaseCrashlytics is not available", tag)
                }
            }
        }

        fun openLink(context: Context, link: Uri) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, link)
                // NEW_TASK lets a non-Activity context, such as the application context, start the
                // activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Exception) {
                // Any failure, for example no app that can handle the URI, shows a short toast
                // instead of throwing.
                Toast.makeText(context, R.string.gh_core_lib_error_open_link, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Fresh data wins: when the resource carries data, its items are stored under prefKey and
         * returned. Otherwise the list last stored under that key is returned, and an empty list
         * when there is none. So a failed resource with null data still serves the cached list.
         */
        suspend fun <T>resolveApiData(
            prefKey: Preferences.Key<String>,
            type: Class<T>,
            resource: Resource<Items<T>>?
        ): List<T> {
            val data = resource?.data
            if (data != null) {
                GamingHubDataStore.put(prefKey, type, data.items)
                return data.items ?: arrayListOf()
            }
            val prefContent = GamingHubDataStore.getList(prefKey, type)
            return prefContent ?: arrayListOf()
        }

        /**
         * A null or empty relativePath writes into a cache subfolder shared through a
         * FileProvider. The authority is the package name plus a suffix string resource. Any other
         * path inserts into publicCollection through MediaStore.
         */
        internal fun saveFile(
            context: Context,
            writeContent: (stream: OutputStream) -> Unit,
            name: String,
            mimeType: String?,
            publicCollection: Uri? = null,
            relativePath: String? = null
        ): Uri? {
            val itemUri: Uri?
            val stream: OutputStream?
            val descriptor: ParcelFileDescriptor?
            if (relativePath.isNullOrEmpty()) {
                // Save in cache collection
                val path = File(context.cacheDir, context.getString(R.string.gh_core_lib__cache))
                // If the cache folder can't be created, itemUri stays null, nothing is written and
                // null is returned.
                if (path.exists() || path.mkdirs()) {
                    val authority = context.packageName + context.getString(R.string.gh_core_lib__file_provider)
                    itemUri = FileProvider.getUriForFile(context, authority, File(path, name))
                    // The descriptor is kept so the finally block can close it after the stream.
                    descriptor = context.contentResolver.openFileDescriptor(itemUri, "rw")!!
                    stream = FileOutputStream(descriptor.fileDescriptor)
                } else {
                    itemUri = null
                    stream = null
                    descriptor = null
                }
            } else {
                // Save in public collection
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    // RELATIVE_PATH exists only from Android Q on. On older versions it is left
                    // out and the item goes to the collection's default place.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                    }
                }
                // A null collection or a null insert result throws NullPointerException instead of
                // returning null. downloadFile catches only IOException.
                itemUri = resolver.insert(publicCollection!!, contentValues)!!
                stream = resolver.openOutputStream(itemUri)
                descriptor = null
            }
            try {
                stream?.use { writeContent(it) }
            } catch (e: IOException) {
                // A failed write removes the half-written item through the resolver and then
                // rethrows, so no partial file URI escapes.
                itemUri?.let { context.contentResolver.delete(it, null, null) }
                throw e
            } finally {
                descriptor?.close()
            }
            return itemUri
        }

        /**
         * The name is the CRC32 of the content as eight uppercase hex digits. A CRC of 0x1A2B3C4D
         * with "image/png" gives "GH_FILE_1A2B3C4D.png", and "tmp" is used when no extension is
         * known. Identical content gets the same cache name.
         */
        internal fun saveFile(
            context: Context,
            content: ByteArray,
            mimeType: String? = null,
            publicCollection: Uri? = null,
            relativePath: String? = null
        ): Uri? {
            val crc = CRC32()
            crc.update(content)

            val filename = String.format("GH_FILE_%08X", crc.value)
            val type = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "tmp"
            return saveFile(
                context,
                { it.write(content) },
                String.format("%s.%s", filename, type),
                mimeType,
                publicCollection,
                relativePath
            )
        }

        /**
         * The API is skipped only when the preference was never sent and save is false. Once the
         * flag is set, every call sends again.
         */
        suspend fun setNotificationsPref(context: Context, save: Boolean) {
            val sent = GamingHubDataStore.get(GamingHubDataStore.keyNotificationPrefSent, false)
            if (!sent && !save) {
                return
            }
            val apiClient = GamingHubApi()
            val availableNotifications = apiClient.notificationChannels()
            if (availableNotifications.data != null) {
                val channels: ArrayList<String> = ArrayList()
                // Gathers appId of each enabled channel, first at group level and then within each
                // game subgroup, in API order.
                for (item: NotificationChannelGroup in availableNotifications.data.items ?: arrayListOf()) {
                    for (ch: NotificationChannel in item.channels) {
                        if (ch.state) channels.add(ch.appId)
                    }
                    for (g: NotificationChannelSubGroup in item.games) {
                        for (gch: NotificationChannel in g.channels) {
                            if (gch.state) channels.add(gch.appId)
                        }
                    }
                }
                // Store the enabled channels as a tracking user property
                if (channels.isNotEmpty()) {
                    GamingHubTracking.setUserProperties(
                        context,
                        "mobile_gh_app_notification_pref",
                        channels,
                        "blueconic"
                    )
                    GamingHubDataStore.put(GamingHubDataStore.keyNotificationPrefSent, true)
                }
            }
        }
    }
}
