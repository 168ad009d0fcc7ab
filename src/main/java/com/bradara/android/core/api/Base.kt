/*
 * Resolves the base URL of each backend API for a given environment. host() checks env first: in
 * TEST it joins Api.defaultHost with the port chosen by port(). Otherwise it builds a host for
 * each entry from the standartUrl template, sometimes adding a path with suffix. Outside TEST,
 * port() returns an empty string.
 */
package com.bradara.android.core.api

import com.bradara.android.core.App.Env as Environment

/**
 * isEnvAdjustable defaults to true; six entries pass false.
 */
enum class Base(val isEnvAdjustable: Boolean = true) {
    DIGITAL,
    LIVE_BLOGGING,
    RELEVANCY,
    MATCH,
    DATA_CARD,
    COMPETITION,
    MEDIA_ACCESS,
    BROADCASTER(false),
    COUNTRY(false),
    NEWSLETTER_SUBSCRIPTION(false),
    IDP_BASE_URL,
    IDP_API_DOMAIN(false),
    SETTINGS(false),
    EDITORIAL,
    UEFA_WEBSITE,
    PLAYER_STATUS,
    STANDINGS,
    MATCH_STATS,
    COMP_STATS,
    PLAYER_RANKING,
    SPONSOR_SERVICE,
    UEFA_LOCATION(false),
    TICKET_HOLDER;

    private fun standartUrl(slug: String, ) = "https://$slug%s.bradara.com"

    private infix fun String.suffix(path: String) = this + path

    /**
     * env is compared case-sensitively with "TEST"; any other value, including an unexpected one,
     * takes the per-entry branch.
     */
    fun host(@Environment env: String): String {
        return when {
            // In TEST every base shares Api.defaultHost and differs only by port, so entries
            // with an empty port all resolve to the same bare test host.
            env == "TEST" -> "https://${Api.defaultHost}${this.port(env)}"
            else -> when (this) {
                DIGITAL -> standartUrl("digital-api")
                RELEVANCY -> standartUrl("relevancy")
                LIVE_BLOGGING -> standartUrl("livebloggingdistapi") suffix "/api"
                MATCH -> standartUrl("match")
                DATA_CARD -> standartUrl("fsp-data-cards-service")
                COMPETITION -> standartUrl("comp")
                MEDIA_ACCESS -> standartUrl("mas")
                BROADCASTER -> standartUrl("broadcaster")
                // "[lang]" stays literal text in the result, so COUNTRY and UEFA_WEBSITE return
                // identical strings.
                COUNTRY -> standartUrl("[lang]")
                NEWSLETTER_SUBSCRIPTION -> standartUrl("[lang].competitions") suffix "/api/v1"
                IDP_BASE_URL -> standartUrl("idpassets") suffix "/mobile.html"
                // This is the only entry returned without a scheme and without the standartUrl
                // template.
                IDP_API_DOMAIN -> "eu1.gigya.com"
                SETTINGS -> standartUrl("appsettings")
                EDITORIAL -> standartUrl("editorial")
                UEFA_WEBSITE -> standartUrl("[lang]")
                PLAYER_STATUS -> standartUrl("pss")
                STANDINGS -> standartUrl("standings")
                MATCH_STATS -> standartUrl("matchstats")
                COMP_STATS -> standartUrl("compstats")
                PLAYER_RANKING -> standartUrl("fsp-players-ranking-service")
                SPONSOR_SERVICE -> standartUrl("sponsors")
                UEFA_LOCATION -> standartUrl("location")
                TICKET_HOLDER -> standartUrl("ticketholder")
            }
        }
    }

    fun port(@Environment env: String): String {
        if (env != "TEST") { return "" }
        return when {
            this == DIGITAL -> ":2020"
            this == RELEVANCY -> ":2010"
            this == MATCH -> ":2140"
            this == DATA_CARD -> ":2200"
            this == COMPETITION -> ":2150"
            this == MEDIA_ACCESS -> ":2160"
            this == BROADCASTER -> ":2050"
            this == LIVE_BLOGGING -> ""
            this == COUNTRY -> ""
            this == NEWSLETTER_SUBSCRIPTION -> ""
            this == IDP_BASE_URL -> ""
            this == IDP_API_DOMAIN -> ""
            this == SETTINGS -> ":2170"
            this == EDITORIAL -> ":2180"
            this == UEFA_WEBSITE -> ""
            this == PLAYER_STATUS -> ":2190"
            this == STANDINGS -> ":2210"
            this == MATCH_STATS -> ":2220"
            this == COMP_STATS -> ":2230"
            this == PLAYER_RANKING -> ":2040"
            this == SPONSOR_SERVICE -> ":2060"
            this == UEFA_LOCATION -> ":2070"
            this == TICKET_HOLDER -> ":2080"
            else -> ""
        }
    }
}
