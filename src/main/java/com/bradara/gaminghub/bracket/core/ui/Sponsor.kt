/*
 * Shows a sponsor strip built from a JSON object held by the view model. Sponsor asks the view
 * model to load it, then draws a tinted, clickable row with a translated label and a logo image.
 * The logo reports a banner impression whenever the sponsor object changes. A tap reports a banner
 * click and opens the sponsor's link outside the app. The label and the link both use the entry
 * for the configured language and fall back to the default language key.
 */
package com.bradara.gaminghub.bracket.core.ui

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.theme.Params
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.TrackingParam
import com.bradara.gaminghub.bracket.core.util.parseColor
import com.bradara.gaminghub.bracket.core.util.toStringHex
import com.bradara.gaminghub.bracket.core.util.trackBanner
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

import org.json.JSONObject

/**
 * Fallback language key, used when no language is configured and as the second lookup when a
 * translation or link lacks the configured language.
 */
const val DEFAULT_LANG = "EN"

@Composable
internal fun Sponsor(
    viewModel: MainViewModel,
    screen: Screen,
    creativeSlot: String = Framework.BANNER_SLOT_HEADER,
    vararg params: Pair<TrackingParam, String>
) {
    val context = LocalContext.current
    val themeParams = themeParams()

    // Keyed on Unit, so the load runs once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadSponsor(themeParams)
    }

    // Nothing is drawn until the view model exposes a sponsor; once it does, recomposition renders
    // the row.
    val sponsor = viewModel.sponsor ?: return
    // A missing "colour" falls back to the hex form of transparent, so the row then has no visible
    // background.
    val background = sponsor.optString("colour", Color.Transparent.toStringHex()).parseColor()

    Row(
        modifier = Modifier
            .clickableThemed(color = Color.White.copy(alpha = 0.5f)) { sponsorAction(context, sponsor, creativeSlot, themeParams, screen, *params) }
            .background(color = background)
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SponsorLabel(sponsor = sponsor, modifier = Modifier.weight(1f))
        SponsorLogo(sponsor = sponsor, screen = screen, creativeSlot = creativeSlot, params = *params)
        // The label and this spacer each take weight 1, which places the logo in the middle with
        // the label's end-aligned text leading up to it.
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun SponsorLabel(sponsor: JSONObject?, modifier: Modifier = Modifier, standalone: Boolean = false) {
    val translations = sponsor?.optJSONObject("introText")?.optJSONObject("translations")
    // The configured language is uppercased to match the translation keys, so "en" is looked up as
    // "EN".
    val lang = Framework.config("language")?.uppercase() ?: DEFAULT_LANG

    // Standalone text uses the theme's neutral colour; otherwise it uses the sponsor's
    // "secondaryColour", or Unspecified when there is no sponsor.
    val textStyle = if (standalone) {
        Theme.typography.SR.copy(color = Theme.colors.neutral.text01)
    } else {
        Theme.typography.XS2.copy(
            color = sponsor?.optString("secondaryColour", Color.Unspecified.toStringHex())?.parseColor() ?: Color.Unspecified
        )
    }

    // Without an "introText" translations object the label is an empty string.
    Text(
        text = translations?.optString(lang, translations.optString(DEFAULT_LANG)) ?: "",
        modifier = modifier
            .padding(horizontal = 8.dp),
        textAlign = TextAlign.End,
        style = textStyle
    )
}

@Composable
internal fun SponsorLogo(
    sponsor: JSONObject?,
    screen: Screen,
    creativeSlot: String,
    vararg params: Pair<TrackingParam, String>,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val themeParams = themeParams()

    // Track the banner impression whenever the sponsor changes
    LaunchedEffect(sponsor) {
        // The impression passes persistent = true, while the click in sponsorAction does not.
        sponsor?.let { trackBanner(context, creativeSlot = creativeSlot, params = *params, bannerName = it.optString("name"), persistent = true, localParams = themeParams, screen = screen) }
    }

    // A missing or blank image skips the logo, but the impression effect above has already been
    // launched.
    val sponsorImage = sponsor?.optString("image")?.takeIf { it.isNotBlank() } ?: return

    val (width, height) = Sizes[themeParams.competitionId]

    // imwidth asks for the image at the slot's pixel width, for example 80 dp at density 2.0 gives
    // imwidth=160.
    RemoteImage(
        url = "$sponsorImage?imwidth=${with(LocalDensity.current) { width.dp.roundToPx() }}",
        modifier = modifier.size(
            width = width.dp,
            height = height.dp,
        )
    )
}

private fun sponsorAction(
    context: Context, sponsor: JSONObject?, creativeSlot: String,
    themeParams: Params, screen: Screen, vararg params: Pair<TrackingParam, String>
) {
        val lang = Framework.config("language")?.uppercase() ?: DEFAULT_LANG
        val urls = sponsor?.optJSONObject("links") ?: return
        // The click is tracked and the link opened only for a non-blank URL, so a sponsor with no
        // link in either language records no click.
        urls.optString(lang, urls.optString(DEFAULT_LANG)).takeIf(String::isNotBlank)?.let { url ->
            trackBanner(context, bannerName = sponsor.optString("name"), creativeSlot = creativeSlot, params = *params, localParams = themeParams, screen = screen)
            Framework.openLinkExternal(context, url)
        }
}
