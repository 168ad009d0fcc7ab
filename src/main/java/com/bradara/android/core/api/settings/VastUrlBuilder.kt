/*
 * Builds a VAST pre-roll ad request url. Caller values are joined into one custom-targeting
 * string, url-encoded once and placed as cust_params among fixed request parameters. getVastUrl
 * only passes its arguments on to constructUrl.
 */
package com.bradara.android.core.api.settings

import java.net.URLEncoder
import timber.log.Timber

object VastUrlBuilder {

    /**
     * Builds the full VAST pre-roll ad request url, with the custom targeting
     * parameters url-encoded into cust_params.
     */
    private fun constructUrl(
        competitionCode: String,
        applicationId: String,
        section: String?,
        kind: String?,
        language: String,
        context: String,
        sponsor: String?
    ): String {

        // mapOf keeps insertion order. A null section, kind or sponsor becomes the text "null",
        // for example section=null.
        val custParams = mapOf(
            "application" to applicationId,
            "section" to section.toString(),
            "kind" to kind.toString(),
            "language" to language,
            "context" to context,
            "competitionCode" to competitionCode,
            "sponsor" to sponsor)
                .entries.joinToString("&") { "${it.key}=${it.value}" }

        // Only cust_params is encoded, so its inner & and = become %26 and %3D and don't split the
        // outer query. correlator is Unix time in seconds, so urls built within the same second
        // share it.
        val params = mapOf("iu" to "/YOUR_NETWORK_CODE/universal_video",
                "description_url" to "http://sports.example",
                "tfcd" to "0",
                "npa" to "0",
                "sz" to "512x288",
                "gdfp_req" to "1",
                "output" to "vast",
                "unviewed_position_start" to "1",
                "env" to "vp",
                "impl" to "s",
                "correlator" to (System.currentTimeMillis() / 1000).toString(),
                "cust_params" to URLEncoder.encode(custParams, "utf-8"))
                .entries.joinToString("&") { "${it.key}=${it.value}" }

        // The finished url is logged at debug level and then returned unchanged.
        return "https://pubads.g.doubleclick.net/gampad/ads?$params"
                .let {
                    Timber.d("Requesting Pre-Roll: $it")
                    it
                }
    }

    /**
     * Returns the VAST pre-roll ad request url for the given parameters.
     */
    fun getVastUrl(competitionCode: String,
                   applicationId: String,
                   language: String,
                   section: String?,
                   kind: String?,
                   context: String,
                   sponsor: String?): String {
        // language is the third argument here but the fifth in constructUrl, so the order must be
        // kept when editing either signature.
        return constructUrl(competitionCode, applicationId, section, kind, language, context, sponsor)
    }
}
