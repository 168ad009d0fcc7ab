package com.bradara.android.videoplayer.utils

import java.net.URLEncoder

/**
 * Builds the VAST pre-roll ad request url of a video: the ad server's fixed parameters and the
 * custom targeting values, url-encoded into cust_params. The timestamp and description url are
 * left as placeholders; VastLoader fills them in when it requests the url.
 */
object VastUrlBuilder {

    private const val AD_SERVER_URL = "https://pubads.g.doubleclick.net/gampad/ads"
    private const val DEFAULT_ADDRESS_TAG = "/YOUR_NETWORK_CODE/universal_video"
    private const val DEFAULT_SIZE = "512x288"

    /**
     * The pre-roll url of a video of the given competition, section and kind. A null sponsor or
     * ads consent is written as the text null.
     */
    fun build(
        competition: String,
        applicationId: String,
        languageCode: String,
        section: String,
        kind: String,
        vastUrlContext: String,
        sponsorName: String?,
        adsConsent: String?,
    ): String = build(
        DEFAULT_ADDRESS_TAG,
        DEFAULT_SIZE,
        mapOf(
            "application" to applicationId,
            "section" to section,
            "kind" to kind,
            "language" to languageCode,
            "context" to vastUrlContext,
            "competitionCode" to competition,
            "sponsor" to sponsorName,
            "adsConsent" to adsConsent,
        )
    )

    /**
     * The ad request url of the ad unit [addressTag] at [size] (e.g. "480x270") with the given
     * custom targeting values.
     */
    fun build(addressTag: String, size: String, customParams: Map<String, Any?>): String {
        val custParams = customParams.entries.joinToString("&", transform = CustomParamFormatter)
        val params = mapOf(
            "iu" to addressTag,
            "description_url" to "[description_url]",
            "tfcd" to "0",
            "npa" to "0",
            "sz" to size,
            "gdfp_req" to "1",
            "output" to "vast",
            "unviewed_position_start" to "1",
            "env" to "vp",
            "impl" to "s",
            "correlator" to "[timestamp]",
            "cust_params" to URLEncoder.encode(custParams, "utf-8"),
        )
        return AD_SERVER_URL + "?" + params.entries.joinToString("&", transform = ParamFormatter)
    }
}
