/*
 * Renders the ticketing landing page for a competition from the view model's UI state.
 * TicketingPageScreen starts the page effect keyed on the competition, then switches on the state.
 * On success, Content builds a collapsing toolbar scaffold whose header cross-fades, driven by the
 * toolbar's progress, between an expanded image with title, summary and buttons and a collapsed
 * tinted image with a toolbar title. Below the header, a lazy list stacks the optional sections
 * and ends with the FAQ accordion. Header and FAQ link taps go to the view model's openLink, while
 * article and team taps go to the caller's callbacks.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.eidos.ui.components.ArticleAccordionComponent
import com.bradara.feature.eidos.ui.components.ArticleParagraphComponent
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.ticketing.api.model.TicketingParagraphItem
import com.bradara.feature.ticketing.ui.OnlyBuyOfficialTicketsComponent
import com.bradara.feature.ticketing.ui.SelectYourTeamTicketingComponent
import com.bradara.feature.ticketing.ui.TicketCategories
import com.bradara.feature.ticketing.ui.TicketingArticleCarouselComponent
import com.bradara.feature.ticketing.ui.keysteps.StepsComponent
import com.bradara.feature.ticketing.ui.models.TicketingArticleType
import com.bradara.feature.ticketing.ui.models.ArticleHeaderUIModel
import com.bradara.feature.ticketing.ui.models.TicketingArticleFaqsUIModel
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun TicketingPageScreen(
    viewModel: TicketingViewModel = hiltViewModel(),
    competitionId: String,
    onArticleClicked: (String) -> Unit,
    onTeamClicked: (Team, String) -> Unit,
    onBackPressed: () -> Unit,
    uiResources: CoreUiResources,
    trackingConfig: TrackingConfig,
) {
    val context = LocalContext.current

    // Keyed on competitionId, so the effect object is built and invoked again only when the
    // competition changes, not on every recomposition. It is created with the view model, context
    // and tracking config, then called with no arguments.
    LaunchedEffect(competitionId) {
        TicketingPageScreenEffect(
            viewModel = viewModel,
            context = context,
            pageId = competitionId,
            trackingConfig = trackingConfig
        )()
    }

    // Collection follows the lifecycle and stops while the screen is below STARTED. Success shows
    // the page and Loading shows a spinner. Error shows a generic message that does not use the
    // error's details, and any other state draws nothing.
    when (val result = viewModel.uiState.collectAsStateWithLifecycle().value) {
        is UIState.Success -> {
            Content(result.data, viewModel, onBackPressed, onArticleClicked, onTeamClicked, uiResources, competitionId, trackingConfig)
        }

        is UIState.Loading -> {
            LoadingProgress()
        }

        is UIState.Error -> {
            AppErrorComponent(
                data = AppErrorData(
                    title = ComposeStringBuilder(com.bradara.uel.R.string.something_went_wrong_error_message)
                )
            )
        }

        else -> Unit
    }
}

/**
 * Lays out the successful page. The header is passed as the scaffold's toolbar and is drawn only
 * when the model has one; otherwise the toolbar slot stays empty.
 */
@Composable
fun Content(data: TicketingScreenUIModel, viewModel: TicketingViewModel, onBackPressed: () -> Unit, onArticleClicked: (String) -> Unit, onTeamClicked: (Team, String) -> Unit, uiResources: CoreUiResources, competitionId: String, trackingConfig: TrackingConfig) {
    // The header layers and the toolbar share this single state and read its progress for their
    // fades.
    val scaffoldState: CollapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
    val context = LocalContext.current
    // The status bar inset in pixels, given to the scaffold so the toolbar is laid out below the
    // status bar.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
    // The header takes its competition id from the view model, not from the competitionId
    // parameter. A header button's context, url and label go to openLink with null as the last
    // argument.
    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize(),
        state = scaffoldState,
        statusBarHeight = statusBarHeight,
        toolbar = {
            data.articleHeaderUIModel?.let { header -> TicketingPageHeader(
                scaffoldState = scaffoldState,
                data = header,
                competitionId = viewModel.getCompetitionId(),
                onHeaderButtonPressed = { context, url, label ->
                    viewModel.openLink(context, url, label, null)
                },
                onBackPressed = { onBackPressed.invoke() }
            ) }
        }) {
        data.let {
            LazyColumn(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The sections of the page in their order; each is only added when the page has it.
                it.yourTeams?.let { teamsData ->
                    item {
                        SelectYourTeamTicketingComponent(teamsData, onTeamClicked)
                    }
                }
                it.howCanIGetTicketsCarrousel?.let { carousel ->
                    item {
                        // Carousel items with a null article id are ignored; the rest go to
                        // onArticleClicked. Link taps go to a handler object built around the view
                        // model.
                        TicketingArticleCarouselComponent(
                            ticketingArticleType = TicketingArticleType.HOW_CAN_I_GET_TICKETS,
                            carouselData = carousel,
                            onItemClick = { articleId -> articleId?.let(onArticleClicked) },
                            onLinkClicked = HowCanIGetTicketsLinkClick(viewModel)
                        )
                    }
                }
                // The categories card appears only when a categories URL is present. That URL,
                // together with the competition and tracking config, is handed to the button's
                // handler. The card's texts are read through the Context rather than
                // stringResource.
                it.ticketCategoriesUrl?.let { url ->
                    item {
                        TicketCategories(
                            title = context.getString(com.bradara.uel.R.string.ticketing_categories_card_title),
                            description = context.getString(com.bradara.uel.R.string.ticketing_categories_card_subtitle),
                            buttonText = context.getString(com.bradara.uel.R.string.ticketing_categories_card_button_text),
                            imageRes = uiResources.ticketCategoriesImageRes(),
                            secondImageRes = uiResources.ticketCategoriesIconRes(),
                            onButtonClick = TicketCategoriesButtonClick(context, viewModel, competitionId, trackingConfig, url)
                        )
                    }
                }
                it.keySteps?.let { keySteps ->
                    item {
                        // Each of the three step interactions gets its own handler object wrapping
                        // the view model.
                        StepsComponent(
                            keyStepsUIModel = keySteps,
                            onMainStepClicked = KeyStepsMainStepClick(viewModel),
                            onShowMoreStepClicked = KeyStepsShowMoreStepClick(viewModel),
                            onShowMoreClicked = KeyStepsShowMoreClick(viewModel)
                        )
                    }
                }
                it.goodToKnowCarrousel?.let { carousel ->
                    item {
                        TicketingArticleCarouselComponent(
                            ticketingArticleType = TicketingArticleType.GOOD_TO_KNOW,
                            carouselData = carousel,
                            onItemClick = { articleId -> articleId?.let(onArticleClicked) },
                            onLinkClicked = GoodToKnowLinkClick(viewModel)
                        )
                    }
                }
                it.buyOfficialTickets?.let { buyTickets ->
                    item {
                        // Title, description and image URL come from the section model, while the
                        // icon and link text come from app resources. The whole section model goes
                        // to the click handler.
                        OnlyBuyOfficialTicketsComponent(
                            title = buyTickets.title,
                            description = buyTickets.description,
                            imageUrl = buyTickets.imageUrl,
                            imageRes = uiResources.getTicketsIconResId(),
                            linkText = context.getString(com.bradara.uel.R.string.ticketing_buy_official_card_link_text),
                            onClick = BuyOfficialTicketsLinkClick(viewModel, context, buyTickets)
                        )
                    }
                }
                it.ticketingFAQs?.let { faqs ->
                    item {
                        // FAQ links drop the competition id that the section passes back. They
                        // open through the same openLink path as the header buttons.
                        HelpAndFAQSectiion(
                            competitionId = viewModel.getCompetitionId(),
                            data = faqs,
                            onLinkClicked = { context, _, url, label -> viewModel.openLink(context, url, label, null) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stacks layers from back to front: the header image with a dark gradient, a background filling
 * the lower part, a decoration strip, a tinted copy of the image, and the text and buttons. The
 * tinted copy appears as the toolbar collapses, and the text and buttons fade out. progress is 1
 * when fully expanded and 0 when collapsed, so at 0.25 the tinted image and the toolbar title are
 * at 0.75 alpha and the header text is at 0.25.
 */
@Composable
fun CollapsingToolbarScope.TicketingPageHeader(
    scaffoldState: CollapsingToolbarScaffoldState,
    data: ArticleHeaderUIModel,
    competitionId: String?,
    onHeaderButtonPressed: (Context, String, String) -> Unit,
    onBackPressed: () -> Unit,
) {
    // With a min intrinsic height, the Box is as tall as the largest minimum height among its
    // children. road pins it to the bottom centre in both the collapsed and the expanded state.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .road(whenCollapsed = Alignment.BottomCenter, whenExpanded = Alignment.BottomCenter)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(196.dp)
        ) {
            // FillBounds stretches the image to the 196dp box without keeping its aspect ratio.
            Image(
                painter = rememberAsyncImagePainter(data.imageUrl),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // Darkens the lower half of the header image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f))))
            )
        }
        // Drawn over the image. In a 400dp tall header the painted part starts at 120dp, so the
        // image shows in full only above that line.
        HeaderBackground(modifier = Modifier.fillMaxSize())
        Image(
            painter = drawablePainter(com.bradara.uel.R.drawable.bg_ticketing_header_decoration),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 124.dp),
            contentScale = ContentScale.FillWidth
        )
        // The same image, cropped and tinted, covers everything behind it. It is invisible when
        // expanded and fully opaque when collapsed.
        Image(
            painter = rememberAsyncImagePainter(data.imageUrl),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .alpha(1 - scaffoldState.toolbarState.progress),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(UefaTheme.colors.overlay.tint)
        )
        HeaderContent(scaffoldState, data, onHeaderButtonPressed)
    }
    // A fixed tickets title, hidden when expanded and revealed as the toolbar collapses.
    Toolbar(
        title = stringResource(com.bradara.uel.R.string.core_lib_settings_general_tickets),
        titleAlpha = 1 - scaffoldState.toolbarState.progress,
        navigationIcon = {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        },
        onNavigationClick = { onBackPressed() }
    )
}

/**
 * Splits its height 30/70: the top stays transparent and the bottom is filled with the primary
 * background colour. With a height of 200dp, that is 60dp and 140dp.
 */
@Composable
fun HeaderBackground(modifier: Modifier) {
    Column(modifier = modifier.height(IntrinsicSize.Min)) {
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.3f, fill = true)
        )
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.7f, fill = true)
                .background(UefaTheme.colors.background.primary)
        )
    }
}

/**
 * Shows the title, summary and two buttons, each gated by its show flag. The column is fully
 * visible when expanded and vanishes as progress reaches 0. The 230dp top padding places it below
 * the 196dp image.
 */
@Composable
fun HeaderContent(
    state: CollapsingToolbarScaffoldState,
    data: ArticleHeaderUIModel,
    onHeaderButtonPressed: (Context, String, String) -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(
                start = UefaTheme.dimensions.spacing.medium,
                top = 230.dp,
                end = UefaTheme.dimensions.spacing.medium,
                bottom = UefaTheme.dimensions.spacing.large
            )
            .alpha(state.toolbarState.progress)
    ) {
        if (data.showTitle) {
            Text(
                text = data.title,
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.headerTitle
            )
        }
        if (data.showDescription) {
            Text(
                text = data.summary,
                modifier = Modifier.padding(top = UefaTheme.dimensions.spacing.small),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.headerDescription
            )
        }
        if (data.showPrimaryButton) {
            // A button also needs its model to be present. Tapping a button whose url is null does
            // nothing.
            data.primaryButton?.let { button ->
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = UefaTheme.dimensions.spacing.medium),
                    text = button.label,
                    backgroundColor = UefaTheme.colors.accent.primary,
                    textStyle = UefaTheme.typography.buttonLabel,
                    onClick = { button.url?.let { url -> onHeaderButtonPressed(context, url, button.label) } }
                )
            }
        }
        if (data.showSecondaryButton) {
            data.secondaryButton?.let { button ->
                OutlinePrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = UefaTheme.dimensions.spacing.medium),
                    text = button.label,
                    borderColor = UefaTheme.colors.accent.outline,
                    onClick = { button.url?.let { url -> onHeaderButtonPressed(context, url, button.label) } }
                )
            }
        }
    }
}

/**
 * Draws a title, one accordion per FAQ item, then an optional link to the full FAQ. These are
 * emitted straight into the caller's layout, which here is a single lazy list item.
 */
@Composable
fun HelpAndFAQSectiion(
    competitionId: String?,
    data: TicketingArticleFaqsUIModel,
    onLinkClicked: (Context, String?, String, String) -> Unit,
) {
    Text(
        text = data.title,
        modifier = Modifier.padding(UefaTheme.dimensions.spacing.medium),
        color = UefaTheme.colors.text.primary,
        style = UefaTheme.typography.sectionTitle
    )
    // Only TicketingParagraphItem content survives the filter; it is mapped to ParagraphItem with
    // its competition id and anchor flag, and other content types are not shown. The renderer
    // casts each paragraph back to ParagraphItem, which holds because the list contains nothing
    // else. It forwards taps in (context, competitionId, url, label) order and ignores taps
    // without a URL.
    data.items.forEach { item ->
        ArticleAccordionComponent(
            item = AccordionItem(item.title, item.content.filterIsInstance<TicketingParagraphItem>().map { ParagraphItem(it.content, it.competitionId, it.isAnchor) }, item.competitionId),
            style = UefaTheme.typography.accordionTitle,
            contentColor = UefaTheme.colors.text.primary
        ) { paragraph, _, _ ->
            ArticleParagraphComponent(
                modifier = Modifier.padding(UefaTheme.sizes.spacing.contentPadding),
                paragraphItem = paragraph as ParagraphItem,
                onUrlClicked = { context, label, url -> url?.let { onLinkClicked(context, competitionId, it, label) } }
            )
        }
    }
    Spacer(modifier = Modifier.height(UefaTheme.dimensions.spacing.medium))
    val linkLabel = data.linkLabel
    // The link needs both a non-empty label and a URL; if either is missing, the link is hidden.
    if (!linkLabel.isNullOrEmpty()) {
        data.linkUrl?.let { url ->
            GoToFullFAQLink(competitionId, linkLabel.orEmpty(), url, onLinkClicked)
        }
    }
}

/**
 * The whole row is the tap target. The visible text is a fixed string resource, so label is only
 * forwarded to the callback.
 */
@Composable
fun GoToFullFAQLink(
    competitionId: String?,
    label: String,
    url: String,
    onLinkClicked: (Context, String?, String, String) -> Unit,
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(UefaTheme.dimensions.spacing.medium)
            .clickable { onLinkClicked(context, competitionId, url, label) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(com.bradara.uel.R.string.core_lib_ticketing_go_to_full_FAQ),
            color = UefaTheme.colors.accent.primary,
            style = UefaTheme.typography.linkLabel
        )
        Spacer(modifier = Modifier.width(UefaTheme.dimensions.spacing.medium))
        // The arrow is tinted with the same accent colour as the text.
        Image(
            painter = drawablePainter(com.bradara.uel.R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.size(9.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.accent.primary)
        )
    }
}

private val pageScreenLambda: @Composable () -> Unit = {
    Toolbar()
}
