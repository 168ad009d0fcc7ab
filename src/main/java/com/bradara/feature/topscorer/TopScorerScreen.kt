/*
 * Renders a top-scorers screen from a view model's UI state. The screen collects the state,
 * provides the theme, and hands everything to a collapsing-toolbar layout that shows a spinner, an
 * error view or a lazy list. The list picks a composable for each item by its type: a full card, a
 * compact row, ranking-criteria text, a trophy article card, or an ad drawn by a caller-supplied
 * renderer. Taps leave through callbacks. Player taps pass the player id, the trophy card calls a
 * header callback, and share builds text from the article title and link. The incoming title
 * string is used as a format pattern whose one argument is the data's title, or empty when there
 * is none.
 */
package com.bradara.feature.topscorer

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.articles.ArticleViewTitleComponent
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListItemComponent
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.eidos.ui.components.card.RoundedCardType
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Wraps the video card in a box sized to its content and passes the TOP rounded-card type; the
 * click callback is forwarded unchanged.
 */
@Composable
internal fun TopScorerInnerVideo(
    videoCardUiModel: VideoCardUiModel,
    onVideoCardClicked: () -> Unit
) {
    Box(modifier = Modifier.wrapContentSize()) {
        VideoCardComposeComponent(
            model = videoCardUiModel,
            type = RoundedCardType.TOP,
            onCardClicked = onVideoCardClicked
        )
    }
}

/**
 * The card's image with the player image drawn over it, when there is one. A tap opens the player.
 */
@Composable
internal fun TopScorerInnerImage(
    cardImageUrl: String,
    playerImageUrl: String,
    playerId: String,
    onItemClicked: (String) -> Unit
) {
    // The box takes a widescreen aspect ratio and is one click target that reports playerId.
    // Bottom-centre alignment puts the overlaid player image at the bottom middle of the cropped
    // background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .withAspectRatio(AspectRatio.WIDE_SCREEN)
            .clickable { onItemClicked(playerId) },
        contentAlignment = Alignment.BottomCenter
    ) {
        Image(
            painter = rememberAsyncImagePainter(model = imageRequestBuilder(LocalContext.current).data(cardImageUrl).build()),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // An empty player image means the card image already shows the player.
        if (playerImageUrl.isNotEmpty()) {
            // Full height with Fit scaling shows the whole player image at the box's height, and
            // its width follows the image's own ratio.
            Image(
                painter = rememberAsyncImagePainter(model = imageRequestBuilder(LocalContext.current).data(playerImageUrl).build()),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Entry point: reads the view model's state and passes the view model's player, trophy and share
 * handlers down. The theme is provided around the whole tree, so every theme value read below
 * comes from it.
 */
@Composable
fun TopScorerScreen(
    theme: Theme,
    uiResources: CoreUiResources,
    title: String,
    onBackPressed: () -> Unit,
    renderAdView: @Composable (adViewModel: UiAdViewModel) -> Unit,
    viewModel: ITopScorerViewModel,
    environment: Environment,
) {
    // Starts from Loading until the flow emits, and collects only while the lifecycle is at least
    // started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(UIState.Loading)

    ProvideUefaTheme(theme) {
        Box(modifier = Modifier.fillMaxSize()) {
            CollapsibleContent(
                uiState,
                title,
                uiResources,
                onBackPressed,
                viewModel.onPlayerClick,
                viewModel.onTrophyClick,
                viewModel.onShareClick,
                renderAdView,
                environment
            )
        }
    }
}

@Composable
fun CollapsibleContent(
    uiState: UIState<TopScorerUiData>,
    title: String,
    resources: CoreUiResources,
    onBackPressed: () -> Unit,
    onItemClicked: (String) -> Unit,
    onHeaderClicked: () -> Unit,
    onShare: (Context, String) -> Unit,
    renderAdView: @Composable (adViewModel: UiAdViewModel) -> Unit,
    environment: Environment
) {
    // Formats the pattern with an empty argument and trims it to get a fallback title, for example
    // "%s Top scorers" becomes "Top scorers".
    val defaultTitle = String.format(title, "").trim()
    // Loading sets nothing, so the toolbar shows no text until data or an error arrives.
    var toolbarTitle: String = ""
    when (uiState) {
        UIState.Loading -> {}
        is UIState.Error -> {
            toolbarTitle = defaultTitle
        }

        is UIState.Success -> {
            // Example: pattern "%s Top scorers" with data title "2023/24" gives "2023/24 Top
            // scorers".
            toolbarTitle = String.format(title, uiState.data.title).trim()
        }
    }
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    // The scaffold state is remembered across recompositions, and the toolbar reads the same state
    // to follow the collapse.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.Small,
        toolbar = {
            ScrollableAppBar(
                scaffoldState,
                toolbarTitle,
                resources.navigationIcon(),
                onBackPressed = onBackPressed
            )
        },
    ) {
        // The primary background is painted behind all three states, not only the list.
        Column(
            modifier = Modifier.background(
                color = UefaTheme.colors.background.primary,
                shape = RectangleShape
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (uiState) {
                UIState.Loading -> LoadingContent()

                is UIState.Error -> ErrorStatusComponent()

                is UIState.Success -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The sponsor bar is optional and appears above the list only when the
                        // data carries one.
                        val sponsorBar = uiState.data.sponsorBar
                        if (sponsorBar != null) {
                            SponsorBarComponent(data = sponsorBar)
                        }

                        // The list gets the fallback title, not the formatted toolbar title, so
                        // the first-ranked card's label leaves out the data's title.
                        ListOfTopScorers(
                            resources,
                            defaultTitle,
                            uiState.data.items,
                            onItemClicked,
                            onHeaderClicked,
                            onShare,
                            renderAdView,
                            environment
                        )
                    }

                }
            }
        }
    }
}

@Composable
fun ListOfTopScorers(
    resources: CoreUiResources,
    title: String,
    items: List<TopScorerItem>,
    onItemClicked: (String) -> Unit,
    onHeaderClicked: () -> Unit,
    onShare: (Context, String) -> Unit,
    renderAdView: @Composable (adViewModel: UiAdViewModel) -> Unit,
    environment: Environment
) {
    // The 100dp bottom content padding lets the list scroll past its last item by that amount.
    LazyColumn(
        modifier = Modifier
            .background(
                color = UefaTheme.colors.background.primary,
                shape = RectangleShape
            )
            .fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // Items are given no keys and the index is ignored. An item of any type not matched below
        // renders nothing.
        itemsIndexed(items) { _, item ->

            when (item) {
                is TopScorerCardItem -> {
                    // isFullCard chooses between the large media card and the compact list row.
                    if (item.isFullCard) {
                        TopScorerMainCard(
                            item = item,
                            title = title,
                            onItemClicked = onItemClicked
                        )
                    } else {
                        // The secondary background travels in the modifier. The mini card reuses
                        // that modifier for its divider, so the divider gets the same background.
                        TopScorerMiniCard(
                            modifier =
                            Modifier.background(
                                color = UefaTheme.colors.background.secondary,
                                shape = RectangleShape
                            ),
                            item = item,
                            onItemClicked = onItemClicked
                        )
                    }
                }

                is TopScorerRankingCriteriaItem -> {
                    // Shows the criteria title and description as one styled paragraph.
                    TopScorerRankingCriteriaCard(item = item)
                }

                is TopScorerTrophyItem -> {
                    // The trophy card's tap goes to the header callback, and its share action goes
                    // to onShare.
                    TopScorerTrophyCard(item, resources, onHeaderClicked, onShare, environment)
                }

                is AdBannerItem -> renderAdView(item.adViewModel)
                else -> {}
            }

        }
    }
}

@Composable
private fun LoadingContent() {
    // Fills the available space and centres a white spinner whatever the theme's colours are.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Color.White
        )
    }
}

/**
 * A large card with video or imagery, a rank label and a footer. Only rank 1 gets extra space
 * above it, and addDivider adds space below rather than a line.
 */
@Composable
fun TopScorerMainCard(
    item: TopScorerCardItem,
    title: String,
    onItemClicked: (String) -> Unit
) {
    if (item.rank == 1) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = UefaTheme.sizes.spacing.medium,
                vertical = UefaTheme.sizes.spacing.small
            ),
        shape = RoundedCornerShape(UefaTheme.sizes.radius.medium),
        backgroundColor = UefaTheme.colors.background.secondary
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Box(contentAlignment = Alignment.BottomStart) {
                // Video is shown only when the flag is set and the model is non-null. A video item
                // without a model falls back to the image branch.
                if (item.isVideoCard && item.topScorerVideoCardUiModel != null) {
                    TopScorerInnerVideo(
                        item.topScorerVideoCardUiModel,
                        { item.onVideoCardClicked() }
                    )
                } else {
                    // The card's own image, when set, replaces the player's images
                    val data = item.imageUrl?.let { return@let it to "" }
                        ?: (item.topScorer.cardImageUrl to item.topScorer.imageUrl)
                    // The pair is (background, overlay). With item.imageUrl set it is (imageUrl,
                    // ""), so no player overlay is drawn. Otherwise the player's card image gets
                    // the player image drawn on top.
                    TopScorerInnerImage(data.first, data.second, item.topScorer.id, onItemClicked)
                }
                // Only rank 1 carries the title, e.g. "#1 Top scorers". Other ranks show just
                // "#3".
                val rankText = if (item.rank == 1) "#${item.rank} $title" else "#${item.rank}"
                // TopStart alignment overrides the box's BottomStart default, so the rank sits in
                // the top-left corner over the media.
                Text(
                    rankText,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(UefaTheme.sizes.spacing.medium)
                        .align(Alignment.TopStart),
                    color = UefaTheme.colors.text.secondary,
                    style = UefaTheme.typography.caption
                )
            }
            // The footer receives the same player click handler as the image.
            TopScorerCardFooter(item.topScorer, onItemClicked)
        }
    }
    // Here addDivider adds a small spacer, not a drawn divider.
    if (item.addDivider) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
    }
}

@Composable
fun TopScorerMiniCard(
    modifier: Modifier,
    item: TopScorerCardItem,
    onItemClicked: (String) -> Unit
) {
    // Maps the scorer onto the shared list-item model. A null shirt number stays null and is not
    // turned into text.
    val model = ListItemModel(
        id = item.topScorer.id,
        avatarUrl = item.topScorer.imageUrl,
        primaryText = item.topScorer.name,
        country = item.topScorer.country,
        clubLogoUrl = item.topScorer.clubLogoUrl,
        shirtNumber = item.topScorer.shirtNumber?.toString()
    )

    // The click state gives back the model, whose id is the scorer's id, so the callback gets the
    // same id as on the full card. The position label is "#" plus the rank.
    ListItemComponent(
        model = model,
        modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.medium),
        state = ItemState.Clickable<ListItemModel>(onClick = { onItemClicked.invoke(it.id) }),
        showPosition = true,
        position = "#${item.rank}"
    )

    if (item.addDivider) {
        // The divider uses the caller's modifier with the same horizontal padding, so it lines up
        // with the row.
        DividerComponent(modifier.padding(horizontal = UefaTheme.sizes.spacing.medium))
    }
}

@Composable
fun TopScorerRankingCriteriaCard(item: TopScorerRankingCriteriaItem) {
    // Span styles copy only size, weight and style from the typography and force the tertiary
    // colour, so other typography settings are not carried over.
    val titleStyle = UefaTheme.typography.subtitle
    val titleSpanStyle = SpanStyle(
        color = UefaTheme.colors.text.tertiary,
        fontSize = titleStyle.fontSize,
        fontWeight = titleStyle.fontWeight,
        fontStyle = titleStyle.fontStyle
    )
    val descriptionStyle = UefaTheme.typography.body
    val descriptionSpanStyle = SpanStyle(
        color = UefaTheme.colors.text.tertiary,
        fontSize = descriptionStyle.fontSize,
        fontWeight = descriptionStyle.fontWeight,
        fontStyle = descriptionStyle.fontStyle
    )
    // Title and description join in one paragraph, parted by a space. For example, "Criteria" and
    // "Goals scored" become "Criteria Goals scored" with two styles.
    val text = buildAnnotatedString {
        withStyle(titleSpanStyle) {
            append(item.title.resolveComposable())
        }
        withStyle(descriptionSpanStyle) {
            append(" ${item.description.resolveComposable()}")
        }
    }

    // Padding is set on the start, top and end only, so nothing is added below the text.
    Text(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = UefaTheme.sizes.spacing.medium,
                top = UefaTheme.sizes.spacing.medium,
                end = UefaTheme.sizes.spacing.medium
            ),
        textAlign = TextAlign.Start
    )
}

/**
 * A widescreen article card with rounded corners: a cropped photo with the article title drawn
 * over its bottom. Tapping the photo or the title calls onClick, and share sends title plus link.
 */
@Composable
private fun TopScorerTrophyCard(
    item: TopScorerTrophyItem,
    resources: CoreUiResources,
    onClick: () -> Unit,
    onShare: (Context, String) -> Unit,
    environment: Environment
) {
    Box(
        modifier = Modifier
            .padding(
                start = UefaTheme.sizes.spacing.medium,
                top = UefaTheme.sizes.spacing.medium,
                end = UefaTheme.sizes.spacing.medium
            )
            .withAspectRatio(AspectRatio.WIDE_SCREEN)
            .clip(RoundedCornerShape(UefaTheme.sizes.radius.medium)),
        contentAlignment = Alignment.BottomCenter
    ) {
        // One error image serves as placeholder while loading, as the error image and as fallback.
        val placeholder = resources.errorImage()
        // Picks the first photo that has a wide image URL. With no photos or no usable URL, the
        // result is null.
        val url = item.article.data.document.photos.let { photos ->
            photos.firstOrNull { it.wideImageUrl != null }
                ?.wideImageUrl
        }

        // When url is null, the request's fallback shows the placeholder image instead of an empty
        // area.
        val request = imageRequestBuilder(LocalContext.current)
            .data(url)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .build()
        // The image takes the box's full height at the same widescreen ratio and crops to fill it.
        Image(
            painter = rememberAsyncImagePainter(model = request),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .withAspectRatio(AspectRatio.WIDE_SCREEN)
                .clickable { onClick() },
            contentScale = ContentScale.Crop,
        )
        val title = item.article.data.title
        // The context is read during composition because the share lambda runs outside
        // composition, where LocalContext cannot be read.
        val context = LocalContext.current
        // A missing web reference becomes empty, so the shared text is the title followed by a
        // space.
        val link = item.article.data.webReference.orEmpty()
        ArticleViewTitleComponent(
            title = title,
            onClick = onClick,
            showShare = true,
            onShareClick = {
                onShare(
                    context,
                    "$title $link"
                )
            }
        )
    }
}
