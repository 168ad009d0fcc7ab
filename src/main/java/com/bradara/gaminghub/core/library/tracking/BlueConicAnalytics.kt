/*
 * Sends profile values, custom events and page views to BlueConic through the shared
 * IdpBlueConicClient kept in BlueconicProvider.client. Each call is also mirrored to
 * AnalyticsInspector under the platform id "blueconic". Calls with an Activity go through
 * getProvider, which first rewrites the base user properties and then binds the shared client to
 * that Activity. Calls with an Application build a separate client. trackEvent ignores its params
 * and non-Activity contexts, and trackBanner and trackProduct do nothing.
 */
package com.bradara.gaminghub.core.library.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.model.User
import com.bradara.idp.Idp
import com.bradara.idp.feature.blueconic_provider.BlueconicProvider
import com.bradara.idp.feature.blueconic_provider.IdpBlueConicClient
import java.util.Calendar
import java.util.HashMap

class BlueConicAnalytics(application: Application?) : AnalyticsProvider(application) {

    internal companion object {
        /**
         * Its id "blueconic" is the platform name sent with every mirrored call.
         */
        internal val PROVIDER_INFO = object : ProviderStruct() {
            override val providerImpl: String
                get() = PROVIDER

            override val id: String
                get() = "blueconic"
        }

        private const val PROVIDER = "com.bradara.idp.feature.blueconic_provider.IdpBlueConicClient"

        private const val EVENT_SCREEN_VIEW = "mobile_gh_screen_view"
        private const val EVENT_SCREEN_VIEW_LAST = "mobile_gh_last_screen_view"

        private const val EVENT_PAGE_VIEW = "PAGEVIEW"

        private const val PARAM_SCREEN_NAME = "screenName"

        private const val PROP_LOGIN_STATUS = "mobile_gh_login_status"
        private const val PROP_LOGIN_STATUS_TS = "mobile_gh_login_status_timestamp"
        private const val PROP_LAST_VISIT_TS = "mobile_gh_last_visit_timestamp"
        const val PROP_NOTIFICATIONS = "mobile_gh_app_notification"

        const val PROP_PUSH_OPENED = "mobile_gh_push_opened"
        const val PROP_PUSH_RECEIVED = "mobile_gh_push_received"

        private const val PROP_PUSH_OPENED_LAST_TS = "mobile_gh_push_last_opened_timestamp"
        private const val PROP_PUSH_RECEIVED_LAST_TS = "mobile_gh_push_last_received_timestamp"

        const val PROP_NOTIFICATIONS_PREF = "mobile_gh_app_notification_pref"

        private const val PROP_LANGUAGE = "mobile_gh_language"

        /**
         * Current epoch milliseconds as a decimal string. It is read fresh on each access, so two
         * uses in a row can differ.
         */
        private val ts: String
            get() = Calendar.getInstance().timeInMillis.toString()

        /**
         * A null map gives an empty Bundle, and each entry becomes a string value.
         */
        private fun mapToBundle(params: Map<String, String>?): Bundle {
            val bundle = Bundle()
            if (params != null) {
                for (entry in params.entries) {
                    bundle.putString(entry.key, entry.value)
                }
            }
            return bundle
        }
    }

    /**
     * Passes the Application, not the Activity, to setupUserProperties, so those writes take the
     * Application branch of setUserProperty and do not call back into getProvider. The first call
     * creates the shared client, and later calls rebind it to the given Activity.
     */
    private fun getProvider(context: Activity): IdpBlueConicClient {
        setupUserProperties(context.application)
        // the Idp instance is required before the BlueConic client is used
        Idp.getBlueConic()
        if (BlueconicProvider.client == null) {
            BlueconicProvider.client = IdpBlueConicClient(context)
        } else {
            BlueconicProvider.client!!.updateClient(context)
        }
        return BlueconicProvider.client!!
    }

    /**
     * A null value is published with a null list. The mirrored bundle maps the event id to the
     * value.
     */
    private fun trackAdvancedEvent(context: Activity, id: String, value: String?) {
        getProvider(context).publishAdvancedEvent(id, if (value != null) listOf(value) else null)
        AnalyticsInspector.send(getProviderInfo().id, AnalyticsInspector.EVENT_ADVANCED, bundleOf(Pair(id, value)))
    }

    override fun getProviderInfo(): ProviderStruct = PROVIDER_INFO

    override fun setUserProperty(context: Context?, name: String, value: String?) {
        // An Activity binds the shared client to itself. The Application (setupUserProperties) sets
        // the value on the application's client, as getProvider would run setupUserProperties again.
        if (context is Activity) {
            getProvider(context).setProfileValue(name, value)
            AnalyticsInspector.sendUserProperty(getProviderInfo().id, name, value)
        } else if (context is Application) {
            IdpBlueConicClient(context).setProfileValue(name, value)
            AnalyticsInspector.sendUserProperty(getProviderInfo().id, name, value)
        }
    }

    override fun setUserProperties(context: Context?, name: String, value: Collection<String>?) {
        if (context is Activity) {
            getProvider(context).setProfileValues(name, value)
            // Kotlin's toString on a null collection gives "null", and listOf("a", "b") gives "[a,
            // b]".
            AnalyticsInspector.sendUserProperty(getProviderInfo().id, name, value.toString())
        } else if (context is Application) {
            IdpBlueConicClient(context).setProfileValues(name, value)
            AnalyticsInspector.sendUserProperty(getProviderInfo().id, name, value.toString())
        }
    }

    override fun setupUserProperties(application: Application?) {
        // Login status is "true" only when a user exists and is not anonymous, e.g. no user or an
        // anonymous one gives "false".
        val user = GamingHubAuthManager.getUser(false).value as User?
        setUserProperty(application, PROP_LANGUAGE, language)
        setUserProperty(application, PROP_LOGIN_STATUS, (user != null && !user.anonymous).toString())
        setUserProperty(application, PROP_LOGIN_STATUS_TS, ts)
        setUserProperty(application, PROP_LAST_VISIT_TS, ts)
    }

    /**
     * Every event is first published as an advanced event with no value. The push received and
     * push opened events also publish their last-timestamp event with the current time.
     */
    override fun trackEvent(context: Context?, eventName: String, params: Bundle?) {
        if (context is Activity) {
            trackAdvancedEvent(context, eventName, null)
            if (PROP_PUSH_RECEIVED == eventName) {
                trackAdvancedEvent(context, PROP_PUSH_RECEIVED_LAST_TS, ts)
            }
            if (PROP_PUSH_OPENED == eventName) {
                trackAdvancedEvent(context, PROP_PUSH_OPENED_LAST_TS, ts)
            }
        }
    }

    /**
     * Calls getProvider twice, once here and once inside trackAdvancedEvent, so the base user
     * properties are written twice per screen. The PAGEVIEW event carries the screen name under
     * screenName, and the advanced screen-view event carries it as its value.
     */
    override fun trackScreen(context: Activity?, screenName: String, params: Bundle?) {
        if (context != null) {
            val pageParams: MutableMap<String, String> = HashMap()
            pageParams[PARAM_SCREEN_NAME] = screenName
            getProvider(context).createEvent(EVENT_PAGE_VIEW, pageParams)
            AnalyticsInspector.send(getProviderInfo().id, EVENT_PAGE_VIEW, mapToBundle(pageParams))
            trackAdvancedEvent(context, EVENT_SCREEN_VIEW, screenName)
        }
    }

    /**
     * Banner tracking is a no-op for this backend.
     */
    override fun trackBanner(
        context: Context?,
        id: String?,
        name: String?,
        creativeName: String,
        creativeSlot: String,
        promotion: Boolean,
        impression: Boolean,
        params: Bundle?
    ) {}

    /**
     * Product tracking is a no-op for this backend.
     */
    override fun trackProduct(
        context: Context?,
        event: String,
        id: String?,
        name: String,
        category: String?,
        action: String?,
        label: String?,
        position: String?,
        quantity: Int?,
        params: Bundle?
    ) {}
}
