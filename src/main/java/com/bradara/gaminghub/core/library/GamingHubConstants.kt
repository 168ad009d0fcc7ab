/*
 * Holds shared key names and one mutable config map that setup fills with environment, client id,
 * app version and locale entries. setLocale can run alone later to change only the language and
 * locale.
 */
package com.bradara.gaminghub.core.library

class GamingHubConstants {
    companion object {
        const val PROP_PLACEHOLDER_SOURCE = "source"
        const val PROP_PLACEHOLDER_BACKGROUND = "background"
        const val PROP_PLACEHOLDER_TITLE_STYLE = "titleFont"
        const val PROP_PLACEHOLDER_SUBTITLE_STYLE = "subtitleFont"
        const val HANDLER_INSTRAGRAM = "instagram"
        const val HANDLER_INSTRAGRAM_APP_ID = "com.instagram.android"
        const val LANGUAGE = "language"
        const val LOCALE = "locale"
        const val APP_VERSION = "app_version"
        const val CLIENT_ID = "client_id"
        const val ENVIRONMENT = "environment"

        private val SUPPORTED_LOCALES = listOf("en", "de", "es", "fr", "it", "pt", "ru")

        /**
         * Builds a fresh map on every read.
         */
        val appHandlers: Map<String, String>
            get() = hashMapOf(
                Pair(HANDLER_INSTRAGRAM, HANDLER_INSTRAGRAM_APP_ID)
            )

        val config: MutableMap<String, String> = mutableMapOf()

        fun setLocale(locale: String) {
            // Shorter strings are ignored, so earlier LANGUAGE and LOCALE values stay.
            if (locale.length >= 2) {
                // "de_AT" gives language "de"; "nl_NL" gives "en", while LOCALE still stores
                // "nl_NL".
                val language = locale.substring(0, 2)
                // Unsupported languages fall back to the first supported one
                config[LANGUAGE] =
                    if (!SUPPORTED_LOCALES.contains(language)) SUPPORTED_LOCALES[0] else language
                config[LOCALE] = locale
            }
        }

        fun setup(
            env: String,
            clientId: String,
            appVersion: String,
            locale: String
        ) {
            config[ENVIRONMENT] = env
            config[CLIENT_ID] = clientId
            config[APP_VERSION] = appVersion
            // A too-short locale still leaves the other three keys written.
            setLocale(locale)
        }
    }
}
