/*
 * Renders a player ranking screen in Compose. The public entry point observes four LiveData
 * streams on a view model, fills in defaults for values not yet emitted, and passes them down to a
 * collapsing app bar layout. That layout cross-fades a toolbar against a header with an image,
 * title and optional subtitle button. Below the header sit an optional sponsor bar and a body
 * chosen by loading state. The body is a lazy list that mixes player cards with ad banners, and
 * clicks are handed to caller-supplied callbacks, so navigation happens outside this code.
 */
package com.bradara.ucl.ui.playerranking

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bradara.android.core.component.ui.compose.buttons.PrimaryArrowTextButton
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.nestedscrollview.CollapsingAppBarContainerComponent
import com.bradara.android.core.component.ui.compose.nestedscrollview.rememberNestedScrollViewState
import com.bradara.android.core.component.ui.compose.player.PlayerCardComponent
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarComponent
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.android.core.ui.view.ad.AdComponent
import com.bradara.ucl.ui.matches.components.ErrorStatusComponent
import com.bradara.ucl.ui.matches.components.SrpComponent
import com.bradara.ucl.ui.playerranking.data.PlayerCard
import com.bradara.ucl.ui.playerranking.data.PlayerRankingItem
import com.bradara.ucl.ui.playerranking.data.SponsorSrpCard
import com.bradara.ucl.ui.playerranking.data.SrpBannerCard

/**
 * The container passes the same progress value to the toolbar and header lambdas, so toolbar alpha
 * and header text alpha always sum to one. For example, progress 0.25 gives the toolbar 0.75 and
 * the header text 0.25.
 */
@Composable
private fun CollapsibleContent(
    @DrawableRes headerImage: Int,
    onBackPressed: () -> Unit,
    loadingState: LoadingState,
    data: List<PlayerRankingItem>,
    topSrp: SponsorSrpCard?,
    title: String,
    subtitle: String,
    onClickSubtitle: (String) -> Unit,
    onClickPlayer: (String, String) -> Unit,
    howItWorksArticleTag: String? = null
) {
    CollapsingAppBarContainerComponent(
        nestedScrollViewState = rememberNestedScrollViewState(),
        toolbar = { progress ->
            ToolbarComponent(
                title = title,
                alpha = 1 - progress,
                elevation = 0.dp,
                action = {},
                onBackButtonPressed = { onBackPressed() }
            )
        },
        header = { progress ->
            Header(
                progress = progress,
                headerImage = headerImage,
                title = title,
                subtitle = subtitle,
                onClickSubtitle = onClickSubtitle,
                howItWorksArticleTag = howItWorksArticleTag
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .background(UefaTheme.colors.elevation.background)
            ) {
                // The sponsor bar is drawn above the body in every loading state, but only when
                // both topSrp and its srpModel are non-null.
                topSrp?.srpModel?.let { model ->
                    SrpComponent(
                        sponsorBarViewModel = model,
                        modifier = Modifier.fillMaxWidth().padding(bottom = UefaTheme.sizes.spacing.xs2)
                    )
                }
                // In IDLE the list is shown even when data is empty, which composes no rows. Any
                // state not listed here leaves the area below the sponsor bar blank.
                when (loadingState) {
                    LoadingState.LOADING -> LoadingContent()
                    LoadingState.IDLE -> ListOfPlayers(data, onClickPlayer)
                    LoadingState.FAILED -> ErrorStatusComponent()
                    else -> Unit
                }
            }
        }
    )
}

@Composable
private fun Header(
    modifier: Modifier = Modifier,
    progress: Float,
    @DrawableRes headerImage: Int,
    title: String,
    subtitle: String,
    onClickSubtitle: (String) -> Unit,
    howItWorksArticleTag: String? = null
) {
    // The header image and the text column share this box. The column comes second, so it is drawn
    // over the image.
    BoxWithConstraints(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(UefaTheme.colors.elevation.background)
    ) {
        Image(
            painter = drawablePainter(headerImage),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Only the text column fades with progress. The image behind it stays fully opaque.
        Column(
            modifier = Modifier
                .alpha(progress)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // The bottom padding is larger when no subtitle button follows, so the title keeps
            // extra space beneath it.
            Text(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m,
                    top = 60.dp,
                    bottom = if (howItWorksArticleTag == null) UefaTheme.sizes.spacing.xl else UefaTheme.sizes.spacing.m
                ),
                text = title,
                color = UefaTheme.colors.brand.accent01,
                textAlign = TextAlign.Start,
                style = UefaTheme.typography.xl3CompetitionBold
            )
            // The button exists only once the view model has emitted a tag. Its click passes that
            // tag, not the subtitle text, to onClickSubtitle.
            if (howItWorksArticleTag != null) {
                PrimaryArrowTextButton(
                    modifier = Modifier,
                    text = subtitle,
                    onClick = { onClickSubtitle.invoke(howItWorksArticleTag) }
                )
            }
        }
    }
}

@Composable
private fun ListOfPlayers(data: List<PlayerRankingItem>, onClickPlayer: (String, String) -> Unit) {
    // The 100dp bottom content padding lets the last item scroll clear of the screen edge.
    LazyColumn(
        modifier = Modifier
            .background(UefaTheme.colors.elevation.background)
            .fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // Rows are addressed by position without stable keys. A PlayerRankingItem that is neither
        // a PlayerCard nor an SrpBannerCard composes nothing.
        items(data.size) { index ->
            when (val item = data[index]) {
                is PlayerCard -> {
                    // The arguments go in the order playerId, then competitionId, matching the two
                    // String parameters of onClickPlayer.
                    PlayerCardComponent(
                        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s),
                        data = item.data,
                        onClick = { onClickPlayer(item.data.playerId, item.data.competitionId) }
                    )
                }
                is SrpBannerCard -> {
                    AdComponent(
                        item = item.adViewModel,
                        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s)
                    )
                }
            }
        }
    }
}

@Composable
private fun LoadingContent() {
    // The box fills the space it is given, so the white spinner sits centred in the body area.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(alignment = Alignment.Center),
            color = Color.White
        )
    }
}

/**
 * The public entry point. By default the view model comes from viewModel(), which is scoped to the
 * current ViewModelStoreOwner, and a caller can pass its own instance instead.
 */
@Composable
fun PlayerRankingScreen(
    theme: Theme,
    @DrawableRes headerImage: Int,
    onBackPressed: () -> Unit,
    title: String,
    subtitle: String,
    onClickSubtitle: (String) -> Unit,
    onClickPlayer: (String, String) -> Unit,
    viewModel: PlayerRankingScreenViewModel = viewModel()
) {

    // observeAsState without an initial value yields null until each LiveData has emitted. The
    // defaults are applied when CollapsibleContent is called.
    val loadingState = viewModel.loadingState.observeAsState()
    val dataState = viewModel.dataState.observeAsState()
    val topSrpState = viewModel.topSrpState.observeAsState()
    val howItWorksArticleTagState = viewModel.howItWorksArticleTagState.observeAsState()

    // Wrapping everything in UefaTheme makes every UefaTheme colour, size and typography lookup
    // below resolve against the given theme.
    UefaTheme(theme) {
        // Before the first emissions, loading falls back to LOADING and data to an empty list, so
        // the spinner shows. topSrp and the tag stay null, which hides the sponsor bar and the
        // subtitle button.
        CollapsibleContent(
            headerImage = headerImage,
            onBackPressed = onBackPressed,
            loadingState = loadingState.value ?: LoadingState.LOADING,
            data = dataState.value ?: emptyList(),
            topSrp = topSrpState.value,
            title = title,
            subtitle = subtitle,
            onClickSubtitle = onClickSubtitle,
            onClickPlayer = onClickPlayer,
            howItWorksArticleTag = howItWorksArticleTagState.value
        )
    }
}
