/*
 * Renders one fixed-height rail card and wires its taps and analytics. The card's look comes from
 * the server-supplied RailItem: up to three gradient colours, optional background and front
 * images, an optional sponsor matched through the view model, and a title, text and button. Its
 * behaviour comes from the game status and whether the game is integrated. A single track lambda
 * reports an impression when the card is first composed and a click before each navigation. An
 * integrated game opens inside GamingHub; any other game opens its URL in an external app.
 */
package com.bradara.gaminghub.ui.rail

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.GamingHubCompetitionManager
import com.bradara.gaminghub.core.library.GamingHubUtil
import com.bradara.gaminghub.core.library.api.responses.RailItem
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalParams
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.ThemeProvider

// The item of the carousel.
//
// Composed by a gradient background, an optional background image,
// an optional sponsor, the front image, a title with the competition logo,
// an optional text and a call to action.
@Composable
fun Item(data: RailItem, index: Int, fullWidth: Boolean, viewModel: RailViewModel) {
    val context = LocalContext.current
    val theme = Theme

    // The cast throws if the nearest provided params are not Params, so this card must be composed
    // under a provider that supplies Params.
    val params = LocalParams.current as Params

    // Determine if the item is actived or disabled (through the server value).
    val gameStatus = data.gameStatus
    // Only the exact ENABLED status string enables the card; any other or missing status disables
    // both tap targets and greys the button text.
    val enabled = gameStatus == RailItem.Status.ENABLED.value

    // Try to find out a sponsor for the current item if exist.
    // The sponsor server value if present is winning over for the query or by default the game name.
    val sponsors by remember { viewModel.sponsors }

    // A null or empty sponsorTags falls back to the game's API name as the sponsor query.
    val sponsorSearch = if (data.sponsorTags.isNullOrEmpty()) data.gameApiName else data.sponsorTags
    // Keyed on the sponsor list, so the search runs again when the view model's sponsors change,
    // and not on every recomposition.
    val sponsor = remember(sponsors) { viewModel.searchSponsor(sponsorSearch) }

    // The two transparent entries keep the gradient valid when there are fewer than two custom
    // colours. With none the card is fully transparent; with one, [transparent, transparent, c1]
    // fades in toward that colour.
    val colors = mutableListOf(Color.Transparent, Color.Transparent)

    // If the item have custom colors, we add them to the gradient.
    data.colorBackground1.takeIf { !it.isNullOrBlank() }?.let {
        colors.add(it.parseColor())
    }

    data.colorBackground2.takeIf { !it.isNullOrBlank() }?.let {
        colors.add(it.parseColor())
    }

    data.colorBackground3.takeIf { !it.isNullOrBlank() }?.let {
        colors.add(it.parseColor())
    }

    // With at least two custom colors, the two placeholder colors are dropped.
    if (colors.size > 3) {
        // Reached only when two or three custom colours were added, e.g. [T, T, c1, c2] becomes
        // [c1, c2].
        colors.removeAt(0)
        colors.removeAt(0)
    }

    // Decides both the navigation path in goto and whether the external-link icon is shown.
    val integrated =
        GamingHubUtil.isIntegratedGameComponent(data.gameApiName, "Game")

    // A null event is reported as a product impression and a non-null event as a product click.
    // Missing round ids and list names fall back to fixed defaults, and the item's index is passed
    // along as its position.
    val track = { event: String? ->
        GamingHubTracking.trackProduct(
            context,
            if (event != null) "product_click" else "product_impression",
            params.roundId ?: "ucl-unknown",
            "Gaming Hub - ${data.trackingId}",
            "gaminghub",
            event,
            GamingHubCompetitionManager.getCompetitionName(data.competitionId),
            params.list ?: "-",
            index,
            params.screenParams
        )
    }

    // Records the click before navigating, so it is tracked even if the launch below fails.
    val goto = {
        track("Play now")

        if (integrated) {
            GamingHub.open(data.gameApiName, null)
        } else {
            try {
                // If startActivity throws, for example when no app handles the link, the exception
                // is swallowed and the tap simply does nothing.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
            } catch (exception: Exception) {
                // No op
            }
        }
    }

    // Track the impression once when the item enters the composition.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so recompositions do not repeat the impression. Leaving the composition
        // and coming back does send it again.
        track(null)
    }

    // The content is styled with the theme chosen for the item's competition.
    ThemeProvider(getTheme(data.competitionId)) {
        Box(
            modifier = Modifier
                // Fixed item width, or the full width.
                .let {
                    // Full width fills the parent, for example when there is a single item;
                    // otherwise the card is a fixed 248dp wide.
                    if (fullWidth) {
                        it.fillMaxWidth()
                    } else {
                        it.width(248.dp)
                    }
                }
                .height(332.dp)
                .clip(theme.shapes.l)
                .background(Brush.linearGradient(colors = colors))
                .clickable(enabled = enabled) {
                    goto()
                }
        ) {
            // The background image is drawn over the gradient, is cropped to fill the card, and
            // sits beneath the content column.
            data.bg?.let { bg ->
                RemoteImage(
                    url = bg,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
            ) {
                // If the item has a sponsor, we show it on the top of the image.
                sponsor?.let { s ->
                    Sponsor(
                        data.competitionId,
                        s
                    )
                }

                // Weight makes the front image take whatever height the sponsor, title, text and
                // button leave. The aspect ratio keeps it square and centred.
                RemoteImage(
                    url = data.frontSmallImage,
                    modifier =
                    Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally)
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The logo and its 6dp gap appear only when a non-empty logo URL is present,
                    // so the title then starts at the left edge.
                    data.competitionLogo.takeIf { !it.isNullOrEmpty() }?.let {
                        RemoteImage(
                            url = data.competitionLogo,
                            modifier = Modifier.size(24.dp)

                        )
                        Spacer(Modifier.size(6.dp))
                    }

                    // Weight lets the title fill the rest of the row width next to the logo. A
                    // null title renders as empty text.
                    Text(
                        text = data.titleText ?: "",
                        style = theme.typography.XLM,
                        modifier =
                        Modifier
                            .weight(1f)
                    )
                }

                data.text?.let { text ->
                    Text(
                        text = text,
                        style = theme.typography.SR.copy(
                            color = theme.colors.neutral.text02
                        ),
                        modifier =
                        Modifier.padding(
                            top = 8.dp
                        )
                    )
                }

                Spacer(
                    Modifier
                        .size(8.dp)
                )

                // The button row has its own clickable with the same enabled flag as the card, so
                // the button area also triggers goto.
                Row(
                    modifier =
                    Modifier
                        .clickable(enabled = enabled) {
                            goto()
                        }
                        .padding(
                            vertical = 8.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The external-link icon appears only on enabled, non-integrated items,
                    // because only those leave the app through a view intent.
                    if (!integrated && enabled) {
                        Icon(
                            painter = painterResource(R.drawable.gh_core_ui_rail_ic_external),
                            contentDescription = null,
                            tint = theme.colors.base.interaction
                        )
                        Spacer(
                            Modifier
                                .size(8.dp)
                        )
                    }

                    // The interaction colour marks an enabled call to action. A disabled item
                    // shows the button text in a neutral colour.
                    Text(
                        text = data.buttonText ?: "",
                        style = theme.typography.SM.copy(
                            color = if (enabled) theme.colors.base.interaction
                            else theme.colors.neutral.text01
                        ),
                    )
                }
            }
        }
    }
}
