/*
 * Routes an incoming launch intent to an in-app destination, and holds back navigation until
 * privacy consent is given. resolve asks Firebase Dynamic Links for a link when Play services and
 * Firebase are available. If they are not, if no link comes back, or if the lookup fails, it hands
 * the intent to handleIntent. handleIntent prefers a push payload's userdata over the intent's
 * data URI. Each route ends either in the GDPR screen carrying the link or in an AppLinker launch,
 * whose error callback shows a snackbar through the navigator.
 */
package com.bradara.ucl.ui.helper.deeplink

import android.content.Context
import android.net.Uri
import android.content.Intent
import android.os.Bundle
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.Api
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.ui.helper.DeepLink
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.theme.DistributionHelper
import com.bradara.ucl.applinker.AppLinker
import com.bradara.ucl.helper.UclPreferences
import com.bradara.uel.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * handleIntent and showResolveError use the injected application context, while resolve works on
 * the activity that the navigator supplies.
 */
class DeepLinkResolver @Inject constructor(
    private val appLinker: AppLinker,
    @ApplicationContext private val context: Context,
    private val gdprOpener: GDPROpener,
    private val navigator: Navigator,
    private val distributionHelper: DistributionHelper,
) {

    /**
     * Resolves a Firebase dynamic link first and falls back to the push payload or the intent data.
     */
    fun resolve(intent: Intent) {
        // The block runs with the activity as receiver, so the Task listeners below are bound to
        // it and are dropped when it stops.
        navigator.provideActivityScope { activity -> with(activity) {
            // Dynamic links need both Play services and a Firebase app, and a null from
            // initializeApp means Firebase could not be started.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
                && FirebaseApp.initializeApp(applicationContext) != null
            ) {

                // The link is read from the intent asynchronously, and the outcome arrives in one
                // of the listeners below.
                val pendingLink = FirebaseDynamicLinks
                    .getInstance()
                    .getDynamicLink(intent)

                pendingLink
                    .addOnSuccessListener(this, Function1SuccessListener<PendingDynamicLinkData> { data ->
                        if (data?.link != null) {
                            // The flag is written before the consent check, so it is set on both
                            // the GDPR route and the direct launch.
                            UclPreferences.getDefaultPreferences(this)
                                .edit()
                                .putBoolean("PREF_COMING_FROM_DEEPLINK", true)
                                .apply()

                            val deeplink = data.link
                            val hasAcceptedPrivacy = UclPreferences.hasAcceptedPrivacy(this)

                            if (!hasAcceptedPrivacy) {
                                // Without consent the link is not opened now; it is passed to the
                                // GDPR screen under the key url.
                                gdprOpener.openGdprWithDeeplink(
                                    GdprExtraParams(
                                        mapOf("url" to deeplink.toString())
                                    )
                                )
                            } else {
                                deeplink?.let { uri ->
                                    val query = uri.queryParameterNames
                                    // Only query parameters prefixed utm_ are copied, so
                                    // utm_source=a&ref=b yields a bundle holding just utm_source.
                                    val utm = Bundle().also { utmParams ->
                                        query.forEach { key ->
                                            if (key.startsWith("utm_")) {
                                                utmParams.putString(key, uri.getQueryParameter(key))
                                            }
                                        }
                                    }

                                    // The event fires only when every name in
                                    // GlobalTrackerHelper.utmParameters is present; if one is
                                    // missing, tracking is skipped but the link is still launched.
                                    if (utm.keySet().containsAll(GlobalTrackerHelper.utmParameters)) {
                                        GlobalTrackerHelper.trackEvent(
                                            utm,
                                            "campaign_open",
                                        )
                                    }
                                }

                                // The trailing lambda runs when AppLinker cannot open the URL.
                                appLinker.launchUrl(deeplink.toString(),
                                    null,
                                    allowTabbedActivity = true
                                ) {
                                    showResolveError()
                                }
                            }
                        } else {
                            // A null result or one without a link means the intent carried no
                            // dynamic link, so push and data handling take over.
                            handleIntent(intent)
                        }
                    },
                    )

                    .addOnFailureListener(this, ResolveFailureListener(this@DeepLinkResolver, intent))

            } else {
                // Without Play services or Firebase no lookup happens, and the intent goes
                // straight to push and data handling.
                handleIntent(intent)
            }
        } }
    }

    /**
     * ResolveFailureListener also calls this. A push payload takes precedence, and intent.data is
     * used only when no userdata was found.
     */
    fun handleIntent(intent: Intent) {
        // The presence of this extra marks a launch from a push notification.
        if (intent.getStringExtra("PUSH_RECEIVE_EVENT") != null) {
            // On every push launch these three calls run in this order, before the campaign event.
            distributionHelper.refresh()
            distributionHelper.prepare()
            distributionHelper.release()

            // Open campaign analytics
            val utmSource = Bundle().also {
                // Push opens are tracked with a fixed medium and source instead of parameters
                // taken from a link.
                it.putString("utm_medium", "app")
                it.putString("utm_source", "${"UEL".uppercase(Locale.ROOT)}_ANDROID")
            }
            GlobalTrackerHelper.trackEvent(
                utmSource,
                "campaign_open",
            )
        }

        // The same push extra is read again as the payload; it is null on non-push launches, which
        // makes userdata null too.
        val deeplinkString = intent.getStringExtra("PUSH_RECEIVE_EVENT")

        // This gives the payload's userdata field, or the whole payload when that field cannot be
        // read.
        val userdata = extractUserData(deeplinkString)
        if (!UclPreferences.hasAcceptedPrivacy(context)) {
            gdprOpener.openGdprWithDeeplink(
                GdprExtraParams(
                    userdata?.let {
                        // A payload that is not a flat JSON object of string values decodes
                        // to null.
                        decodeUserData(it)?.toMap()
                    // Without a push payload the intent's link is handed on as its url, as a dynamic link is.
                    } ?: intent.data?.let { mapOf("url" to it.toString()) }
                )
            )
        } else {
            // With no push payload the intent's URI is launched, and an intent without data opens
            // nothing.
            if (userdata == null) {
                intent.data?.let {
                    appLinker.launchUrl(it.toString(),
                        null,
                        allowTabbedActivity = true
                    ) {
                        showResolveError()
                    }
                }
            } else {
                // The decoded map goes to AppLinker even when decoding failed, in which case
                // AppLinker receives null.
                val userDataMap = decodeUserData(userdata)
                appLinker.launchDeeplinkData(userDataMap?.toMap(),
                    null,
                    allowTabbedActivity = true
                ) {
                    showResolveError()
                }
            }
        }
    }

    /**
     * A payload such as {"screen":"home"} yields a one-entry map. Only serialization errors are
     * caught and logged.
     */
    private fun decodeUserData(userdata: String): Map<String, String>? =
        try {
            JsonSerializer.json.decodeFromString<Map<String, String>>(userdata)
        } catch (e: SerializationException) {
            Timber.e(e)
            null
        }

    /**
     * This is the shared error callback for every launch in this class, and it takes its message
     * from app resources.
     */
    fun showResolveError() {
        navigator.showSnackbar(
            SnackbarData(
                ComposeStringBuilder(
                    context.getString(R.string.deeplink_not_working_error_message)
                ),
            )
        )
    }

    /**
     * Launches already-decoded data directly, with no consent check or tracking.
     */
    fun resolveDeeplinkData(deeplinkData: Map<String, String>?) {
        appLinker.launchDeeplinkData(deeplinkData,
            null,
            allowTabbedActivity = true
        ) {
            showResolveError()
        }
    }

    companion object {

        /**
         * True for an http(s) link to the competition website, whose host the current environment
         * sets.
         */
        fun isWebsiteDeepLink(context: Context, deepLinkUri: Uri?): Boolean {
            // The host comes from the configured website base URL. If that URL has no host, or the
            // link has no scheme, the result is false.
            val websiteHost = Uri.parse(Api.getBaseUrl(Base.UEFA_WEBSITE)).host ?: return false
            val scheme = deepLinkUri?.scheme ?: return false
            // Scheme and host are compared ignoring case, so an upper-case HTTPS link still
            // matches, while any other scheme fails.
            return (scheme.equals("https", true) || scheme.equals("http", true)) &&
                websiteHost.equals(deepLinkUri.host, true)
        }

        /**
         * Unwraps {"userdata": "..."} to its inner string. Null gives null, and input that
         * Validator treats as empty, that is not JSON, or that lacks the key comes back unchanged.
         */
        fun extractUserData(jsonString: String?): String? {
            val userdata = if (jsonString != null && !Validator.isEmpty(jsonString)) {
                try {
                    JSONObject(jsonString).getString("userdata")
                } catch (e: JSONException) {
                    Timber.e(e)
                    null
                }
            } else null

            return userdata ?: jsonString

        }

        /**
         * Maps the JSON onto DeepLink with Gson, and gives null for null or empty input and for a
         * mismatch, which is logged.
         */
        fun parseDeepLink(jsonString: String?): DeepLink? {
            return if (Validator.isEmpty(jsonString).not()) {
                try {
                    // The elvis return keeps null from reaching Gson even if Validator lets it
                    // through.
                    Gson().fromJson(jsonString ?: return null, DeepLink::class.java)
                } catch (e: JsonParseException) {
                    Timber.e(e, "json format does not match DeepLink.class")
                    null
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "json format does not match DeepLink.class")
                    null
                }
            } else {
                null
            }
        }
    }
}
