/*
 * Mirrors analytics calls to an optional HTTP endpoint as JSON POST requests. setup stores the
 * shared client, base URL and consumer id in the companion object, and until it gets a non-empty
 * endpoint send does nothing. send starts a thread that runs sendInternal. sendInternal builds the
 * URL from the ACTION_POST template and turns the Bundle into a JSON body through bundleToJson,
 * which recurses into nested Bundles.
 */
package com.bradara.gaminghub.core.library.tracking

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.bradara.gaminghub.core.library.GamingHubConstants
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AnalyticsInspector {

    companion object {
        private const val EVENT_USER_PROPERTY = "setting_user_property"
        const val EVENT_ADVANCED = "setting_advance_event"

        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

        private const val PARAM_EVENT = "{event_name}"
        private const val PARAM_CONSUMER = "{consumer}"
        private const val PARAM_PLATFORM = "{platform}"
        /**
         * Path template whose placeholders url() fills, e.g. event "PAGEVIEW", consumer "c1" and
         * platform "blueconic" give
         * "/events/PAGEVIEW?consumer_uid=c1&analytics_platform=blueconic" after the base URL.
         */
        private val ACTION_POST = String.format(
            "/events/%s?consumer_uid=%s&analytics_platform=%s",
            PARAM_EVENT,
            PARAM_CONSUMER,
            PARAM_PLATFORM
        )

        /**
         * A null client means inspection is off; send and sendInternal check it and return without
         * sending.
         */
        private var client: OkHttpClient? = null
        private var url: String? = null
        private var consumer: String? = null

        private fun body(bundle: Bundle?): String {
            return bundleToJson(bundle).toString()
        }

        private fun bundleToJson(bundle: Bundle?): JSONObject {
            val obj = JSONObject()
            // Nested Bundles become JSON objects, and Bundles inside an ArrayList become objects
            // in a JSON array. Other values go through JSONObject.wrap.
            for (key in bundle!!.keySet()) {
                try {
                    when (val value = bundle[key]) {
                        is Bundle -> obj.put(key, bundleToJson(value))
                        is ArrayList<*> -> {
                            val array = JSONArray()
                            for (item in value) {
                                if (item is Bundle) {
                                    array.put(bundleToJson(item))
                                } else {
                                    array.put(JSONObject.wrap(item))
                                }
                            }
                            obj.put(key, array)
                        }
                        else -> obj.put(key, JSONObject.wrap(value))
                    }
                } catch (e: JSONException) {}
            }
            return obj
        }

        internal fun sendInternal(eventName: String, platform: String, bundle: Bundle?) {
            // Reads the shared client once, so this call keeps working with the client it saw even
            // if setup changes it meanwhile.
            val httpClient = client ?: return
            try {
                // Runs the call synchronously with Firebase Performance instrumentation. The
                // response is closed at once because its body is never read, and an IOException
                // drops the event.
                FirebasePerfOkHttpClient.execute(
                    httpClient.newCall(Request.Builder()
                        .url(url(eventName, platform))
                        .post(body(bundle).toRequestBody(JSON))
                        .build()
                    )
                ).close()
            } catch (e: IOException) {}
        }

        // Fills the event, consumer and platform placeholders of the endpoint path
        private fun url(eventName: String, platform: String): String {
            return (url + ACTION_POST)
                .replace(PARAM_EVENT, eventName)
                .replace(PARAM_CONSUMER, consumer!!)
                .replace(PARAM_PLATFORM, platform)
        }

        /**
         * Each event gets its own new thread because the blocking execute call cannot run on
         * Android's main thread. Note that the argument order differs from sendInternal.
         */
        internal fun send(platform: String, eventName: String, bundle: Bundle?) {
            if (client != null) {
                Thread { sendInternal(eventName, platform, bundle) }.start()
            }
        }

        internal fun sendUserProperty(platform: String, name: String, value: String?) {
            send(platform, EVENT_USER_PROPERTY, bundleOf(Pair(name, value)))
        }

        /**
         * An empty or null endpoint turns inspection off. A non-empty one creates the client and
         * reads client_id only when no client exists, so setup("a") followed by setup("b") only
         * changes the URL. Calling setup("") in between makes the next setup create a new client
         * and read client_id again.
         */
        fun setup(endpoint: String?) {
            if (TextUtils.isEmpty(endpoint)) {
                client = null
                url = null
            } else {
                if (client == null) {
                    client = OkHttpClient()
                    consumer = GamingHubConstants.config["client_id"] as String?
                }
                url = endpoint
            }
        }
    }
}
