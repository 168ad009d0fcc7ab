/*
 * Builds the Matches screen: a collapsing top app bar with a back arrow and a more-menu, then a
 * sponsor strip, a banner ad and either a pager of match rounds or a placeholder. MatchScreen
 * reads rounds from MatchesViewModel's state flow and the sponsor from SharedSponsorViewModel's
 * LiveData, turned into a flow. It asks for matches once, when the screen first composes. The
 * sponsor's colour arrives as a string, and toSafeComposeColor turns it into a Compose colour, or
 * a colour resource if parsing throws.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.compose

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Scaffold
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import coil.compose.rememberAsyncImagePainter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.framework.MenuItemEnum
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesEvent
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesViewModel
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

/**
 * Overrides only the two title styles; all other styles keep Material3 defaults. MediumTopAppBar
 * uses headlineSmall for the expanded title and titleLarge for the collapsed one.
 */
val APP_BAR_TYPOGRAPHY =Typography(
    headlineSmall = theme.typography.headerTitleExpanded,
    titleLarge = theme.typography.headerTitle
)

/**
 * Hosts an Ad Manager banner view inside Compose. The factory runs only when the view is created,
 * so the ad unit id and request are set once per view. onRelease destroys the view when it leaves
 * composition.
 */
@SuppressLint("MissingPermission")
@Composable
fun GoogleAd(modifier: Modifier = Modifier,adUnitId:String){
    AndroidView(factory = {context->
        AdManagerAdView(context).apply {
            // The view asks for wrap-content height, but the modifier below fixes its size to full
            // width and 50dp.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Gives the view an id that is unique among generated ids in the process.
            id = ViewCompat.generateViewId()
            // The standard banner size is 320x50dp, which matches the 50dp height set on the
            // modifier.
            setAdSizes(AdSize.BANNER)
            this.adUnitId = adUnitId
            val request = AdManagerAdRequest.Builder()
                .apply {
                    // Sends a custom targeting pair with the request.
                    addCustomTargeting("pos", "top")
                }.build()
            loadAd(request)
        }
        },
        modifier.fillMaxWidth().height(50.dp),
        onRelease = { it.destroy() })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchScreen(
    fantasyViewModel: FantasyViewModel = hiltViewModel(),
    sponsorViewModel: SharedSponsorViewModel = hiltViewModel(),
    onMatchClick:(MatchItemUiModel.MatchItem) -> Unit = {},
    onMoreMenuItemClick:(MenuItemEnum)->Unit = {},
    onPS5BannerClick:(String)->Unit = {},
    onMatchTabChangeTrackEvent:(Int)->Unit = {},
) {
    // This view model comes from Hilt inside the function rather than as a parameter, so callers
    // cannot supply it.
    val viewModel: MatchesViewModel = hiltViewModel()
    // rememberSaveable keeps the menu's open state across configuration changes.
    var isMoreMenuExpanded by rememberSaveable { mutableStateOf(false) }
    val uiState = viewModel.uiState.collectAsState()
    // The placeholder Sponsor is what PresentedBySponsor draws until the LiveData first emits.
    val sponsors = sponsorViewModel.sponsor.asFlow().collectAsState(
        Sponsor("", "", "", "", null)
    )
    // With this behaviour, the bar collapses as content scrolls up and expands again only once the
    // content is back at its top. It receives those scrolls through the nestedScroll modifier on
    // the Scaffold.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        rememberTopAppBarState()
    )
    // The back arrow goes back as the device's back does.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Material's (not Material3's) Scaffold, hence the backgroundColor parameter. nestedScroll
    // routes the content's scroll deltas to the app bar.
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            MaterialTheme(typography = APP_BAR_TYPOGRAPHY) {
                MediumTopAppBar(
                    scrollBehavior = scrollBehavior,
                    title = { Text("Matches") },
                    navigationIcon = {Image(
                        painterResource(id = R.drawable.uclfantasy_ic_rounded_arrow_back_24),
                        contentDescription = "Localized description",
                        modifier = Modifier.clickable { backDispatcher?.onBackPressed() }.padding(10.dp)) }, actions = {
                        Image(
                            painterResource(id = R.drawable.uclfantasy_ic_round_more_vert_24),
                            contentDescription = "More menu",
                            Modifier
                                .clickable { isMoreMenuExpanded = true }
                                .padding(10.dp),
                            colorFilter = ColorFilter.tint(theme.colors.neutral.text01)
                        )
                        DropdownMenu(
                            expanded = isMoreMenuExpanded, onDismissRequest = {
                                isMoreMenuExpanded = false
                            }) {
                            // The items come from the helper for the Matches screen.
                            fantasyViewModel.menuItemHelper.getMenuItems(MenuItemHelper.Screens.Matches).forEach{menuItem->
                                DropdownMenuItem(onClick = {menuItem.data?.let(onMoreMenuItemClick);isMoreMenuExpanded = false}){
                                    Text(text = menuItem.label,
                                        Modifier
                                            .padding(horizontal = 0.dp, vertical = 12.dp)
                                            .fillMaxWidth(),
                                    color = theme.colors.base.primary01,
                                    style = theme.typography.SR,
                                        textAlign = TextAlign.Left)
                                }
                            }
                        }
                    },
                    windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
                    colors = TopAppBarDefaults.mediumTopAppBarColors(containerColor = theme.colors.base.secondary03)
                )
            }
        }, backgroundColor = theme.colors.elevation.background) {
        Column {
            PresentedBySponsor(sponsor = sponsors.value, onClick = onPS5BannerClick)
            Box(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp)
            ){
                // Falls back to an empty id when the store has none.
                GoogleAd(adUnitId = fantasyViewModel.store.adUnitId?:"")
            }
            // The placeholder shows while rounds are empty, which includes the time before
            // FetchMatches completes. The pager is built only once at least one round exists.
            if (uiState.value.rounds.isNotEmpty()) {
                MatchesPager(
                    uiState.value.rounds,
                    uiState.value.defaultSelectedMdId,
                    onMatchClick,
                    onMatchTabChangeTrackEvent
                )
            } else {
                MatchPagerPlaceHolder()
            }
        }
    }
    // With a Unit key, the effect runs once each time MatchScreen enters composition, not on
    // recompositions. Its place after the Scaffold does not matter, because effects run after
    // composition is applied.
    LaunchedEffect(key1 = Unit){
        viewModel.setEvent(MatchesEvent.FetchMatches)
    }
}

/**
 * Draws a 50dp strip filled with the sponsor's colour, with the logo centred and the intro text to
 * its left. A tap anywhere on the strip passes the sponsor's hyperLink to onClick.
 */
@Composable
fun PresentedBySponsor(
    sponsor: Sponsor,
    onClick:(String)->Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .background(
            sponsor.backgroundColor.toSafeComposeColor(
                R.color.uclfantasy_ps5_bg_color
            )).clickable { onClick(sponsor.hyperLink) }
    ) {
        // Creates constraint references for the text and the logo.
        val (introText, logo) = createRefs()

        Text(text = sponsor.introText,
            modifier = Modifier
                .constrainAs(introText) {
                    // Ends the text at the logo's start and centres it vertically on the logo. The
                    // padding applied after constrainAs leaves a 10dp gap before the logo.
                    end.linkTo(logo.start)
                    top.linkTo(logo.top)
                    bottom.linkTo(logo.bottom)
                }
                .padding(end = 10.dp),
            style = theme.typography.XS2,
            color = FantasyUtils.getNeutralText01Color())
        Image(
            painter = rememberAsyncImagePainter(sponsor.imageUrl),
            modifier = Modifier
                .height(40.dp)
                .width(72.dp)
                .constrainAs(logo) {
                    // Linking all four sides to the parent centres the 72x40dp logo in the strip.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            contentDescription = "Sponsor logo"
        )
    }
}

/**
 * Must be Composable, because the fallback uses colorResource, which reads resources from the
 * composition. parseColor accepts #RRGGBB, #AARRGGBB and some colour names. For example, "#FF0000"
 * gives opaque red, while a string it cannot parse throws and the fallback resource is used
 * instead. The default fallback is transparent.
 */
@Composable
fun String.toSafeComposeColor(
    @ColorRes fallBackColor:Int = android.R.color.transparent
):Color{
    return try {
        Color(
            android.graphics.Color.parseColor(
                this
            )
        )
    } catch (e:Exception){
        colorResource(id = fallBackColor)
    }
}

/**
 * Preview of MatchScreen with every other argument left at its default.
 */
@Preview
@Composable
fun PreviewMatchScreen(){
    MatchScreen(
        onMatchTabChangeTrackEvent = {}
    )
}
