/*
 * Builds the Compose UI for sharing a league: a dashed box that copies the join code, a row that
 * copies a join deep link, and a button that hands share text plus that link to context.ghpShare.
 * The two copy widgets each keep a local highlight flag. A tap sets the flag, which switches the
 * widget to a copied look, and a LaunchedEffect clears it one second later. Both widgets use
 * CopyStatus to show either a check mark or the copy icon. Each action logs an analytics event
 * through trackEvent, tagged with the given screen.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.Checked
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.DeepLinking
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.ghpShare
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesShareViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.delay

/**
 * Draws Checked when isCorrect is true, otherwise the copy icon tinted with the interaction color;
 * the same modifier goes to whichever is drawn, so callers position both states identically.
 */
@Composable
internal fun CopyStatus(
    isCorrect: Boolean,
    modifier: Modifier = Modifier
) {
    if (isCorrect) {
        Checked(modifier)
    } else {
        Icon(
            painter = painterResource(id = R.drawable.gh_predictor_ic_copy),
            contentDescription = null,
            modifier = modifier,
            tint = Theme.colors.base.interaction
        )
    }
}

@Composable
internal fun ShareCode(screen: Screen, code: String)
{
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val localParams = themeParams()
    // remember keeps the flag across recompositions, but it starts false again if this composable
    // leaves and re-enters composition.
    var isHighlighted by remember { mutableStateOf(false) }

    // Reset the "copied" highlight after a short delay
    LaunchedEffect(isHighlighted) {
        // The effect relaunches whenever the key changes, so clearing the flag relaunches it once
        // and this branch does nothing. A second tap within the second sets true to true, which
        // leaves the key unchanged, so the first timer still clears the highlight on schedule.
        if (isHighlighted) {
            delay(1000L)
            isHighlighted = false
        }
    }

    // Tapping anywhere in the 48 dp box sets the highlight, puts the raw code on the clipboard and
    // logs ShareLeagueCode.
    Box(
        modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickableThemed(onClick = {
                    isHighlighted = true
                    clipboardManager.setText(AnnotatedString(code))
                    trackEvent(context, localParams, screen, Event.ShareLeagueCode)
                }),
        contentAlignment = Alignment.Center
    ) {
        val density = LocalDensity.current
        val colors = Theme.colors
        val strokeColor = if (isHighlighted) colors.support.support01 else colors.base.interaction
        // Resolves the theme's medium top-start corner to pixels against a zero shape size, so a
        // percentage corner would come out as 0 while a fixed dp corner scales with density.
        val cornerRadius = Theme.shapes.m.topStart.toPx(Size(0f, 0f), density)
        // Dash and gap are both 4 dp; at density 2.0 that gives an 8 px on, 8 px off pattern.
        val dashSize = with(density) { 4.dp.toPx() }

        Canvas(
            modifier = Modifier
                    .fillMaxSize(1f)
        )
        {
            val strokeWidth = with(density) { 1.dp.toPx() }
            // The outline is dashed in the interaction color normally and becomes solid support01
            // while highlighted, because the path effect is null then.
            drawRoundRect(
                color = strokeColor,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                style = Stroke(
                    width = strokeWidth,
                    pathEffect = if (isHighlighted) null else PathEffect.dashPathEffect(
                        floatArrayOf(dashSize, dashSize)
                    )
                )
            )
        }

        // Pinned 16 dp in from the right edge and drawn over the box, independent of the centered
        // text.
        CopyStatus(
            isHighlighted, modifier = Modifier.align(Alignment.CenterEnd).offset(x = (-16).dp))

        // While highlighted, the code is replaced by the copied label in the smaller MR style.
        if (isHighlighted) {
            Text(
                text = stringResource(id = R.string.gh_predictor_leagues_share_copied),
                style = Theme.typography.MR
            )
        }
        else {
            Text(
                text = code,
                textAlign = TextAlign.Center,
                style = Theme.typography.XLB
            )
        }
    }
}

/**
 * Copy row for the league join deep link; linkColor tints the link only when not highlighted, and
 * the default Unspecified lets the typography color apply.
 */
@Composable
internal fun ShareLink(screen: Screen, code: String, linkColor: Color = Color.Unspecified)
{
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val localParams = themeParams()
    var isHighlighted by remember { mutableStateOf(false) }

    // Reset the "copied" highlight after a short delay
    LaunchedEffect(isHighlighted) {
        if (isHighlighted) {
            delay(1000L)
            isHighlighted = false
        }
    }

    // The deep link is rebuilt in the click handler from the same params and code as the displayed
    // text, so the copied value matches what the row shows.
    Column(
        modifier = Modifier.clickableThemed(onClick = {
            isHighlighted = true
            val deepLink = DeepLinking.getDeepLink(localParams,
                                                   DeepLinking.Segments.LEAGUE_JOIN,
                                                   code)
            trackEvent(context, localParams, screen, Event.ShareLeagueLink)
            clipboardManager.setText(AnnotatedString(deepLink))
        })
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = if (isHighlighted) {
                stringResource(id = R.string.gh_predictor_leagues_share_copied)
            } else {
                DeepLinking.getDeepLink(
                    localParams,
                    DeepLinking.Segments.LEAGUE_JOIN,
                    code
                )
            }
            val style = Theme.typography.MR.copy(
                color = if (isHighlighted) {
                    Color.Unspecified
                }
                else {
                    linkColor
                }
            )

            Text(
                text = text,
                modifier = Modifier.weight(1f, true).padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style
                = style
            )

            CopyStatus(isHighlighted)
        }

        val colors = Theme.colors
        // The divider under the row also marks the highlight, switching to support01 for the
        // one-second copied state.
        val color = if (isHighlighted) {
            colors.support.support01
        } else {
            colors.neutral.ui02
        }

        Divider(color = color)
    }
}

/**
 * Button that, on each tap, calls viewModel.achievement for the league id, shares the localized
 * text formatted with the code followed by a space and the join deep link, then logs ShareLeague.
 */
@Composable
internal fun ShareQuick(screen: Screen, id: Int, code: String, viewModel: LeaguesShareViewModel)
{
    val context = LocalContext.current
    val api = LocalRepositories.current.api
    val localParams = themeParams()

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the onClick lambda.
    val shareText = stringResource(id = R.string.gh_predictor_leagues_share_text, code)

    ButtonBorder(
        text = R.string.gh_predictor_leagues_share_quick_button,
        icon = R.drawable.gh_predictor_ic_share,
        onClick = {
            viewModel.achievement(api, id)
            context.ghpShare("$shareText ${DeepLinking.getDeepLink(localParams,
                                                                   DeepLinking.Segments.LEAGUE_JOIN,
                                                                   code)}")
            trackEvent(context, localParams, screen, Event.ShareLeague)
        }
    )
}
