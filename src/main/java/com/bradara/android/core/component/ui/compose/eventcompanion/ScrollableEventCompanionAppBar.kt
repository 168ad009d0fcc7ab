/*
 * Builds the collapsing header of an event companion screen in Jetpack Compose.
 * ScrollableEventCompanionAppBar runs inside a collapsing-toolbar scope: it stacks a cropped
 * header image and a centred column of title and city content in a parallax box, fades that column
 * with the toolbar state's progress, and pins EventCompanionToolbar above it.
 * EventCompanionCityHeaderComponent draws the city part, either a highlighted welcome line with
 * optional action buttons or a fallback text when there is no city. ProfileActionComponent
 * supplies the toolbar's profile action. The bottom sheet state belongs to the caller and is only
 * toggled here.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.transform.CircleCropTransformation
import com.bradara.android.core.component.ui.compose.buttons.VerticalActionButton
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Used as the top margin of the content column, so the welcome content starts 112dp below the top
 * of the header box, where the pinned toolbar is drawn on top.
 */
val AppBarHeight = 112.dp

// Welcome text with the city name highlighted, followed by the city's action buttons.
// When expandable, tapping the text toggles the bottom sheet.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EventCompanionCityHeaderComponent(
    city: EventCompanionCity?,
    bottomSheetScaffoldState: ModalBottomSheetState,
    isExpandable: Boolean,
    showYourTickets: Boolean,
    showOpenMap: Boolean,
    showFanPass: Boolean,
    fanPassEnabled: Boolean,
    onOpenMapClick: (city: EventCompanionCity, openMapText: String) -> Unit,
    onYourTicketsClick: (yourTicketsText: String) -> Unit,
    onFanPassClick: () -> Unit,
    fanPassButtonText: String,
    welcomeText: String,
    openMapText: String,
    yourTicketsText: String,
    noCitiesText: String,
    ) {
    // ModalBottomSheetState.show and hide are suspend functions, so the click handler needs a
    // scope; this one is tied to the composition, and its launched work is cancelled when the
    // component leaves it.
    val coroutineScope = rememberCoroutineScope()

    // Runs only for a non-null city; the null case is drawn by the check further down, so exactly
    // one of the two branches renders.
    city?.let {
        Row(
            modifier = Modifier.run {
                // The clickable is added only when expandable, so a non-expandable header is not a
                // tap target at all.
                if (isExpandable) this.clickable {
                    coroutineScope.launch {
                        // Decides at tap time: any sheet state other than hidden counts as
                        // visible, so a half-expanded sheet is hidden by the tap rather than
                        // expanded.
                        if (bottomSheetScaffoldState.isVisible) {
                            bottomSheetScaffoldState.hide()
                        } else {
                            bottomSheetScaffoldState.show()
                        }
                    }
                } else this
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val specialText = city.name
            // welcomeText is a template in which every "%s" becomes the city name, e.g. "Welcome
            // to %s" with "Madrid" gives "Welcome to Madrid".
            val updatedWelcomeText = welcomeText.replace("%s", city.name)
            val annotatedString = buildAnnotatedString {
                append(updatedWelcomeText)
            }

            // The plain string is copied into a second builder so that a style span can be laid
            // over part of it.
            val formattedText = buildAnnotatedString {
                append(annotatedString)

                // The span covers the first occurrence of the city name; for "Welcome to Madrid"
                // that is start 11 and end 11 + 6 = 17. If the template text already contains the
                // name before the placeholder, that earlier occurrence is the one styled.
                addStyle(
                    style = SpanStyle(
                        color = UefaTheme.colors.content.primary,
                        fontSize = UefaTheme.typography.bodyEmphasis.fontSize,
                        fontWeight = UefaTheme.typography.bodyEmphasis.fontWeight,
                        fontStyle = UefaTheme.typography.bodyEmphasis.fontStyle,
                    ),
                    start = annotatedString.indexOf(specialText),
                    end = annotatedString.indexOf(specialText) + specialText.length
                )
            }

            // The base colour is secondary; the span above overrides it with the primary colour
            // and emphasis font for the city name only.
            Text(
                text = formattedText,
                color = UefaTheme.colors.content.secondary,
                style = UefaTheme.typography.body
            )
            // The arrow appears under the same flag as the click handler, so the hint matches the
            // tap behaviour.
            if (isExpandable) {
                Image(
                    painter = drawablePainter(R.drawable.ic_arrow_down_rounded),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(UefaTheme.colors.content.primary),
                )
            }

        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
        Row(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each button has its own flag, so zero to three buttons can appear in the order Open
            // Map, Fan Pass, Your Tickets.
            if (showOpenMap) {
                VerticalActionButton(
                    text = openMapText,
                    icon = R.drawable.action_open_map,
                    paddingStart = UefaTheme.sizes.spacing.large,
                    paddingEnd = UefaTheme.sizes.spacing.small,
                    onClick = {
                        onOpenMapClick(city, openMapText)
                    },
                )
            }
            // The medium gap belongs to this button rather than the one before it, so it is drawn
            // even when the Open Map button is hidden.
            if (showFanPass) {
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))
                // The Fan Pass button can be shown yet disabled, since visibility and enabled
                // state come from separate flags.
                VerticalActionButton(
                    text = fanPassButtonText,
                    icon = R.drawable.action_fanpass,
                    paddingStart = UefaTheme.sizes.spacing.large,
                    paddingEnd = UefaTheme.sizes.spacing.small,
                    onClick = onFanPassClick,
                    enabled = fanPassEnabled,
                )
            }
            if (showYourTickets) {
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))
                // The callback receives the same label text that the button shows.
                VerticalActionButton(
                    text = yourTicketsText,
                    icon = R.drawable.action_your_tickets,
                    paddingStart = UefaTheme.sizes.spacing.large,
                    paddingEnd = UefaTheme.sizes.spacing.small,
                    onClick = { onYourTicketsClick(yourTicketsText) },
                )
            }
        }
    }
    if (city == null) {
        Text(
            text = noCitiesText,
            color = UefaTheme.colors.content.secondary,
            style = UefaTheme.typography.body
        )
    }
}

/**
 * Wraps the shared Toolbar with a back arrow as navigation and the profile action as its only
 * action; the modifier is passed through so the caller can pin it.
 */
@Composable
fun EventCompanionToolbar(
    modifier: Modifier = Modifier,
    profileImageUrl: String,
    onBackPressed: () -> Unit,
    onProfileActionClicked: () -> Unit,
) {
    Toolbar(
        modifier = modifier,
        navigationIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
            )
        },
        onNavigationClick = { onBackPressed() },
        actions = {
            ProfileActionComponent(profileImageUrl = profileImageUrl) {
                onProfileActionClicked.invoke()
            }
        }
    )
}

// Parallax header image with the welcome content fading with the toolbar's collapse progress,
// and the pinned toolbar on top.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CollapsingToolbarScope.ScrollableEventCompanionAppBar(
    scaffoldState: CollapsingToolbarScaffoldState,
    uiResources: CoreUiResources,
    welcomeText: String,
    profileImageUrl: String,
    city: EventCompanionCity?,
    bottomSheetScaffoldState: ModalBottomSheetState,
    isExpandable: Boolean = true,
    showYourTickets: Boolean = false,
    showOpenMap: Boolean = false,
    showFanPass: Boolean,
    fanPassEnabled: Boolean,
    onProfileActionClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onOpenMapClick: (city: EventCompanionCity, openMapText: String) -> Unit,
    onYourTicketsClick: (yourTicketsText: String) -> Unit,
    onFanPassClick: () -> Unit,
    fanPassButtonText: String,
    welcomeTextTitle: String,
    openMapText: String,
    yourTicketsText: String,
    noCitiesText: String,
) {
    // With IntrinsicSize.Min, the box takes its height from its children's minimum intrinsic
    // height, which lets the full-size image follow the content column. parallax(0.2f) from the
    // collapsing-toolbar scope makes the box move at a fraction of the scroll while collapsing.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .parallax(0.2f)
    ) {
        // Fills whatever height the content gives the box and crops, so the image covers the area
        // without distortion.
        Image(
            painter = drawablePainter(uiResources.eventCompanionHeaderImage()),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Alpha follows the toolbar's collapse progress, which runs from 1 when expanded to 0 when
        // collapsed; halfway through the collapse the content is drawn at 0.5 alpha, and fully
        // collapsed it is invisible.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .alpha(alpha = scaffoldState.toolbarState.progress)
        ) {
            // The single reference exists only so the column can be given margins relative to the
            // parent.
            val (content) = createRefs()
            Column(
                modifier = Modifier.constrainAs(content) {
                    // The 112dp top margin pushes the content below the toolbar area, and the 24dp
                    // bottom margin leaves room beneath it; together they decide the box's height.
                    top.linkTo(parent.top, AppBarHeight)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, 24.dp)
                },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // welcomeText is shown as the title, while welcomeTextTitle is handed down as the
                // "%s" template for the city line.
                Text(
                    text = welcomeText,
                    color = UefaTheme.colors.content.primary,
                    style = UefaTheme.typography.title
                )
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraSmall))
                EventCompanionCityHeaderComponent(
                    city = city,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    isExpandable = isExpandable,
                    showYourTickets = showYourTickets,
                    showOpenMap = showOpenMap,
                    showFanPass = showFanPass,
                    fanPassEnabled = fanPassEnabled,
                    onOpenMapClick = onOpenMapClick,
                    onYourTicketsClick = onYourTicketsClick,
                    onFanPassClick = onFanPassClick,
                    fanPassButtonText = fanPassButtonText,
                    welcomeText = welcomeTextTitle,
                    openMapText = openMapText,
                    yourTicketsText = yourTicketsText,
                    noCitiesText = noCitiesText,
                )
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraLarge))
            }
        }
    }

    // Declared after the box in the same scope and pinned, so it stays in place at the top while
    // the header collapses beneath it.
    EventCompanionToolbar(
        modifier = Modifier
            .pin()
            .fillMaxWidth(),
        profileImageUrl = profileImageUrl,
        onBackPressed = onBackPressed,
        onProfileActionClicked = onProfileActionClicked,
    )
}

/**
 * Shows a default account icon when there is no image URL, otherwise the remote image; both call
 * onClick when tapped.
 */
@Composable
fun ProfileActionComponent(
    profileImageUrl: String,
    onClick: () -> Unit,
) {
    // An empty URL selects the local icon at 24dp, tinted with the primary colour.
    if (profileImageUrl.isEmpty()) {
        Icon(
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    onClick()
                },
            painter = rememberAsyncImagePainter(R.drawable.ic_account_circle),
            contentDescription = "profile",
            tint = UefaTheme.colors.content.primary,
        )
    } else {
        // The request shows the account icon as a placeholder while loading and crops the loaded
        // picture to a circle before it is drawn at 32.8dp.
        val painter = rememberAsyncImagePainter(
            model = LocalContext.current.imageRequestBuilder()
                .data(profileImageUrl)
                .placeholder(R.drawable.ic_account_circle)
                .transformations(CircleCropTransformation())
                .build()
        )
        Image(
            modifier = Modifier
                .size(32.8.dp)
                .clickable {
                    onClick()
                },
            painter = painter,
            contentDescription = "profile"
        )
    }
}
