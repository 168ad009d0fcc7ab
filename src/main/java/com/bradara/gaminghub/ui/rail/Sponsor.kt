/*
 * Shows a sponsor's image as a clickable card sized by competition, logs an impression when the
 * sponsor changes and a selection on tap, then opens the sponsor's link for the configured
 * language. Screen params from LocalParams go with each tracking event.
 */
package com.bradara.gaminghub.ui.rail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.core.library.GamingHubConstants
import com.bradara.gaminghub.core.library.getMultiplierRatio
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalParams
import org.json.JSONObject

private fun track(context: Context, name: String, bundle: Bundle?, click: Boolean = false) {
    GamingHubTracking.trackBanner(
        context = context,
        itemId = name,
        creativeName = GamingHubTracking.BannerCreativeName.BrandedCard.value,
        creativeSlot = GamingHubTracking.BannerCreativeSlot.Card.value,
        isSelect = click,
        bundle = bundle
    )
}

private fun sponsorAction(context: Context, sponsor: JSONObject?) {
    // Language comes from the config, uppercased, or EN when unset.
    val lang: String = GamingHubConstants.config["language"]?.uppercase() ?: LANG_EN
    sponsor?.optJSONObject("links")?.let { links ->
        links.optString(lang, links.optString(LANG_EN)).let { url ->
            if (url.isNotBlank()) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (_: Exception) { }
            }
        }
    }
}

private const val LANG_EN = "EN"
private val imageSizes = listOf(65, 130, 160)
private val logoSize = listOf(65 to 36, 60 to 36)

// Logo width and height in dp, by competition id
private val sizes = mapOf(
    1 to logoSize[0],
    14 to logoSize[0],
    2019 to logoSize[0],
    28 to logoSize[1],
    3 to logoSize[1],
    18 to logoSize[1]
)

@Composable
internal fun Sponsor(competition: Int, sponsor: JSONObject?) {
    val context = LocalContext.current
    // LocalParams must hold a Params here, or the cast throws.
    val screenParams = (LocalParams.current as Params).screenParams
    // getMultiplierRatio must return 1 to 3 to index this list; a ratio of 2 requests a 130-wide
    // image.
    val imageSize = imageSizes[getMultiplierRatio() - 1]
    // Keyed on sponsor, so the impression is sent again only when a different sponsor is passed.
    LaunchedEffect(sponsor) { sponsor?.let { track(context, sponsor.optString("name"), screenParams) } }
    if (sponsor != null && sponsor.optString("image").isNotBlank()) {
        // Competitions missing from sizes use the first entry, 65 by 36 dp.
        val card = sizes[competition] ?: sizes.values.first()
        RemoteImage(
            url = sponsor.optString("image") + "?imwidth=$imageSize",
            modifier = Modifier
                .clickable {
                    track(context, sponsor.optString("name"), screenParams, true)
                    sponsorAction(context, sponsor)
                }
                .size(width = card.first.dp, height = card.second.dp)
        )
    }
}
