/*
 * Shows a sponsor banner strip built from a JSON object held in the view model. Sponsor starts the
 * load once, and when the state holds a value it lays out the intro-text label and the logo in a
 * clickable row coloured from the JSON. SponsorLogo records a banner impression whenever it is
 * given a different sponsor object. A tap goes through sponsorAction, which records a click and
 * then opens the link for the configured language. Both the label text and the link fall back to
 * the DEFAULT_LANG key.
 */
package com.bradara.gaminghub.predictor.core.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.parseColor
import com.bradara.gaminghub.predictor.core.util.toStringHex
import com.bradara.gaminghub.predictor.core.util.trackBanner
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import org.json.JSONObject

/**
 * Used when the "language" config is absent, and as the second lookup key for translations and
 * links.
 */
const val DEFAULT_LANG = "EN"

@Composable
fun Sponsor(
    viewModel: MainViewModel,
    screen: Screen,
    creativeSlot: String = Framework.BANNER_SLOT_HEADER,
    vararg params: Pair<TrackingParam, String>
) {
    // remember keeps the first holder returned by viewModel.sponsor across recompositions.
    val sponsorState = remember {
        viewModel.sponsor
    }
    val context = LocalContext.current
    val localParams = themeParams()
    // Keyed on Unit, so the load runs once when Sponsor enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadSponsor(localParams)
    }

    // Nothing is drawn while the sponsor value is null.
    sponsorState.value?.let {
        // The background comes from "colour", falling back to transparent when the key is missing.
        Row(
            modifier = Modifier
                .clickableThemed(color = Color.White.copy(alpha = 0.5f)) {
                    sponsorAction(context, it, creativeSlot, localParams, screen, *params)
                }
                .background(it.optString("colour", Color.Transparent.toStringHex()).parseColor())
                .padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label and the trailing Spacer both take weight 1, so they split the leftover
            // width equally and the logo sits centred between them.
            SponsorLabel(
                sponsor = it,
                standalone = false,
                modifier = Modifier.weight(weight = 1f, fill = true)
            )
            SponsorLogo(it, screen, creativeSlot, *params)
            Spacer(Modifier.weight(weight = 1f, fill = true))
        }
    }
}

@Composable
fun SponsorLabel(sponsor: JSONObject?, modifier: Modifier = Modifier, standalone: Boolean = false) {
    // If introText or translations is missing, this is null and the label shows an empty string.
    val translations = sponsor?.optJSONObject("introText")?.optJSONObject("translations")
    val lang = Framework.config("language")?.uppercase() ?: DEFAULT_LANG
    // Standalone labels use the theme text colour; inline ones use the sponsor's secondaryColour,
    // or Unspecified when it is absent.
    val style = if (standalone) {
        Theme.typography.SR.copy(color = Theme.colors.neutral.text01)
    } else {
        Theme.typography.XS2.copy(
            color = sponsor?.optString(
                "secondaryColour",
                Color.Unspecified.toStringHex()
            )?.parseColor() ?: Color.Unspecified
        )
    }

    Text(
        text = translations?.run {
            // A language of "de" becomes key "DE"; with no "DE" entry the "EN" text is used, and
            // with neither the result is an empty string.
            optString(lang, optString(DEFAULT_LANG))
        } ?: "",
        style = style,
        modifier = modifier.padding(horizontal = 8.dp),
        textAlign = TextAlign.End,
    )
}

@Composable
fun SponsorLogo(sponsor: JSONObject?, screen: Screen, creativeSlot: String, vararg params: Pair<TrackingParam, String>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val localParams = themeParams()
    // Keyed on sponsor, so an impression is tracked again only when a different object arrives; a
    // null sponsor tracks nothing.
    LaunchedEffect(sponsor) {
        sponsor?.let {
            trackBanner(
                context = context,
                name = it.optString("name"),
                creativeSlot = creativeSlot,
                params = localParams,
                screen = screen,
                trackingParams = *params
            )
        }
    }
    sponsor?.optString("image")?.let {
        // A missing or blank "image" draws no logo and reserves no space.
        if (it.isNotBlank()) {
            val (w, h) = Sizes.get(themeParams().competitionId)
            // the image is requested at the logo's width in pixels
            val widthPx = with(LocalDensity.current) { w.dp.roundToPx() }
            RemoteImage(
                url = "$it?imwidth=$widthPx",
                modifier = modifier
                    .size(w.dp, h.dp)
            )
        }
    }
}

/**
 * Handles a tap on the banner row; it needs a sponsor with a "links" object keyed by language.
 */
private fun sponsorAction(
    context: Context,
    sponsor: JSONObject?,
    creativeSlot: String,
    params: Params,
    screen: Screen,
    vararg trackingParams: Pair<TrackingParam, String>
) {
    val lang = Framework.config("language")?.uppercase() ?: DEFAULT_LANG
    // Returns without tracking when the sponsor or its links object is null.
    val links = sponsor?.optJSONObject("links") ?: return
    links.optString(lang, links.optString(DEFAULT_LANG))?.run {
        // A click is tracked only when a non-blank link exists, and it is tracked before the link
        // is opened externally.
        if (isNotBlank()) {
            trackBanner(
                context = context,
                name = sponsor.optString("name"),
                creativeSlot = creativeSlot,
                click = true,
                params = params,
                screen = screen,
                trackingParams = *trackingParams
            )
            Framework.openLinkExternal(context, this)
        }
    }
}
