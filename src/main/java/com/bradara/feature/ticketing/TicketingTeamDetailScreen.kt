/*
 * Shows ticketing details for one team as an article. ArticleDetailScreenViewModel loads the
 * article and theme, while TicketingViewModel supplies the content config, the competition lookup
 * and link handling. TicketingTeamDetailScreen starts loading and screen tracking whenever params
 * change, then renders the error, loading or success state inside the article's theme. On success,
 * Content draws a team image behind a collapsing toolbar whose logo row fades into a toolbar
 * title. A scrolling column of top tips, the first call-to-action link and the article's last
 * paragraph follows.
 */
package com.bradara.feature.ticketing

import android.app.Application
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import com.bradara.feature.eidos.article.ArticleDetailUIState
import com.bradara.feature.eidos.ui.components.ArticleParagraphComponent
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import retrofit2.HttpException

@Composable
fun TicketingTeamDetailScreen(
    model: ArticleDetailScreenViewModel = hiltViewModel(),
    viewModel: TicketingViewModel = hiltViewModel(),
    trackingConfig: TrackingConfig,
    params: ArticleDetailParams,
    team: Team,
    onBackPressed: () -> Unit,
) {
    // Both flows follow the lifecycle. The theme wraps every state below, so the error and loading
    // views use it too.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val theme by model.themeState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Header image URL, built once from the team detail content's format with the team code filled in
    val resolvedUrl = remember {
        // A missing competition id becomes an empty key. A missing content entry or format yields
        // an empty URL, and a null country code fills the placeholder with nothing; the format
        // a/{teamCode}.png with code ESP gives a/ESP.png. remember has no keys, so later changes
        // to params or team keep the first URL.
        val key = params.competitionId ?: ""
        val rsContent = viewModel.rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, key)
        val format = rsContent?.backgroundImageUrlFormat
        format?.replace("{teamCode}", team.countryCode.orEmpty()).orEmpty()
    }

    // Runs again only when params change. It reloads the article with a null third argument and
    // tracks the screen, using the team's display name in the screen name suffix. The competition
    // is looked up by id, with an empty id when the id is null. The cast requires the application
    // context to be an Application.
    LaunchedEffect(params) {
        model.loadArticleData(context, params, null)
        GlobalTrackerHelper.trackScreen(
            context.applicationContext as Application,
            ScreenTrackingDefinition(
                "storytelling",
                "ticketing",
                "ticketing",
                competition = viewModel.findCompetition(params.competitionId ?: ""),
                screenNameSuffix = "ticketing/${team.displayName}"
            ),
            trackingConfig
        )
    }

    ProvideUefaTheme(theme) {
        // Each state draws its own toolbar unless params hide it, and the back action always goes
        // to onBackPressed.
        when (val state = uiState) {
            is UIState.Error -> {
                Column(modifier = Modifier.fillMaxSize()) {
                    if (!params.hideToolbar) {
                        Toolbar(
                            backgroundColor = UefaTheme.colors.background.primary,
                            actions = {},
                            onNavigationClick = onBackPressed
                        )
                    }
                    Column(modifier = Modifier.fillMaxSize()) {
                        val errorResources = params.errorResources
                        // Without custom error resources, the component gets the HTTP status code
                        // when the failure is an HttpException, and null otherwise. remember is
                        // keyed on the exception, so the code is recomputed only for a new
                        // failure.
                        if (errorResources == null) {
                            val errorCode = remember(state.e) {
                                val cause = state.e
                                if (cause is HttpException) cause.code() else null
                            }
                            ErrorStatusComponent(errorCode)
                        } else {
                            // A ready message string takes precedence over the message resource
                            // id.
                            val errorText = errorResources.errorMessageString
                                ?: context.getString(errorResources.errorMessageResId)
                            AppErrorComponent(
                                data = AppErrorData(
                                    ComposeStringBuilder(errorText),
                                    errorResources.errorImageResId
                                )
                            )
                        }
                    }
                }
            }
            UIState.Loading -> {
                Column(modifier = Modifier.fillMaxSize()) {
                    if (!params.hideToolbar) {
                        // Transparent here, unlike the error toolbar, which uses the primary
                        // background.
                        Toolbar(
                            backgroundColor = Color.Transparent,
                            actions = {},
                            onNavigationClick = onBackPressed
                        )
                    }
                    Box(modifier = Modifier.fillMaxSize()) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.Green
                        )
                    }
                }
            }
            is UIState.Success -> {
                ProvideUefaTheme(theme) {
                    // On success, data must be an ArticleDetailUIState; the cast throws for any
                    // other type.
                    Content(
                        viewModel = viewModel,
                        state = state.data as ArticleDetailUIState,
                        backgroundUrl = resolvedUrl,
                        team = team,
                        onBackPressed = onBackPressed
                    )
                }
            }
            else -> Unit
        }
    }
}


/**
 * Draws the article body below a 138dp team image. The image sits in an outer Box behind the
 * scaffold, and the toolbar header has the same height, so the logo row lies over the image's
 * bottom edge.
 */
@Composable
fun Content(viewModel: TicketingViewModel, state: ArticleDetailUIState, backgroundUrl: String, team: Team, onBackPressed: () -> Unit) {
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val paragraphItems = state.paragraphItems
    Box {
        // The URL loads asynchronously, so the rest of the screen can appear before the image
        // does.
        val painter = rememberAsyncImagePainter(backgroundUrl)
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().height(138.dp),
            contentScale = ContentScale.Crop
        )
        // Top system bar inset in pixels
        val windowInsets = WindowInsets.statusBars.getTop(LocalDensity.current)
        val topTips = state.topTipsList
        val ctaButtons = state.ctaList
        // progress is 1 when expanded and 0 when collapsed. At 0.4, the logo row is at 0.4 alpha
        // and the toolbar title at 0.6.
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = scaffoldState,
            toolbar = {
                // Team header fades out as the toolbar collapses
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(138.dp)
                        .road(Alignment.TopStart, Alignment.TopStart)
                        .alpha(scaffoldState.toolbarState.progress)
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(
                                horizontal = UefaTheme.sizes.spacing.medium,
                                vertical = UefaTheme.sizes.spacing.small
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The club logo component receives all three logo URLs and draws at size S
                        // in a 32dp box.
                        val data = ClubLogoData.of(team.logoUrl, team.mediumLogoUrl, team.bigLogoUrl)
                        ClubLogoComponent(modifier = Modifier.size(32.dp), data = data, size = ClubLogoSize.S)
                        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
                        // Auto-downscaling keeps long team names on a single line.
                        AutoDownscaleText(
                            text = team.displayName,
                            textStyle = UefaTheme.typography.title,
                            maxLines = 1,
                            color = UefaTheme.colors.content.primary
                        )
                    }
                }
                // The toolbar title fades in as the header fades out
                Toolbar(
                    title = team.displayName,
                    titleAlpha = 1f - scaffoldState.toolbarState.progress,
                    actions = {},
                    onNavigationClick = { onBackPressed() }
                )
            },
            windowInsets = windowInsets
        ) {
            Column(
                modifier = Modifier
                    .background(UefaTheme.colors.background.primary)
                    .padding(horizontal = UefaTheme.sizes.spacing.large)
                    .verticalScroll(rememberScrollState())
            ) {
                val context = LocalContext.current
                // Each tip gets a small 32 by 20dp badge with its title, followed by its
                // paragraphs. Only ParagraphItem content is shown, rebuilt with the tip's
                // competition id and the anchor flag off.
                topTips?.forEachIndexed { index, topTip ->
                    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
                    Box(
                        modifier = Modifier
                            .height(20.dp)
                            .width(32.dp)
                            .background(
                                UefaTheme.colors.content.accent.copy(alpha = 0.1f),
                                RoundedCornerShape(UefaTheme.sizes.radius.medium)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = topTip.title,
                            color = UefaTheme.colors.content.emphasis,
                            style = UefaTheme.typography.label
                        )
                    }

                    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
                    for (articleItem in topTip.content) {
                        if (articleItem is ParagraphItem) {
                            // Links inside tip paragraphs open through the view model's
                            // onArticleLinkClicked.
                            ArticleParagraphComponent(
                                modifier = Modifier,
                                paragraphItem = ParagraphItem(articleItem.content, topTip.competitionId, false),
                                textColor = UefaTheme.colors.content.primary.toArgb(),
                                onUrlClicked = viewModel::onArticleLinkClicked,
                                textViewStyle = TextViewStyle.fromTextStyle(LocalContext.current, UefaTheme.typography.body)
                            )
                        }
                    }

                    // Dividers go between tips only: with 3 tips, they follow indices 0 and 1.
                    if (index != topTips.size - 1) {
                        Divider(
                            color = UefaTheme.colors.content.divider.copy(alpha = 0.25f),
                            thickness = 1.dp
                        )
                    }
                }
                // Only the first call to action is drawn. Tapping anywhere on its row opens its
                // URL through the view model with no label.
                ctaButtons?.firstOrNull()?.let { ctaButton ->
                    val modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            viewModel.onArticleLinkClicked(context, ctaButton.url, null)
                        }
                    Row(
                        modifier = modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = ctaButton.text,
                            color = UefaTheme.colors.brand.link,
                            style = UefaTheme.typography.bodyStrong
                        )
                        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))
                        // The arrow is drawn at 6 by 12dp and tinted the link colour to match the
                        // text.
                        Image(
                            painter = painterResource(com.bradara.uel.R.drawable.ic_arrow),
                            contentDescription = null,
                            modifier = Modifier.width(6.dp).height(12.dp),
                            contentScale = ContentScale.FillBounds,
                            colorFilter = ColorFilter.tint(UefaTheme.colors.brand.link)
                        )
                    }
                }
                (paragraphItems?.lastOrNull() as? ParagraphItem)?.let { paragraphItem ->
                    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))

                    // Only the article's last item is shown, and only when it is a paragraph. It
                    // uses the secondary colour and the strong body style.
                    ArticleParagraphComponent(
                        modifier = Modifier,
                        paragraphItem = paragraphItem,
                        textColor = UefaTheme.colors.content.secondary.toArgb(),
                        onUrlClicked = viewModel::onArticleLinkClicked,
                        textViewStyle = TextViewStyle.fromTextStyle(context, UefaTheme.typography.bodyStrong)
                    )
                }
            }
        }
    }
}

private val teamDetailToolbarLambda1: @Composable () -> Unit = {
    Toolbar()
}

private val teamDetailToolbarLambda2: @Composable () -> Unit = {
    Toolbar()
}

private val teamDetailToolbarLambda3: @Composable () -> Unit = {
    Toolbar()
}
