/*
 * Renders an article detail screen from a view model's LiveData, switching on its loading state
 * between three views: a spinner under a transparent toolbar, the article content, or an error
 * message under a toolbar. In the idle state getTheme picks theme identifiers from the navigation
 * arguments or from the competition id the view model delivers. Those identifiers select both the
 * Compose theme and the header image resource. Content then lays out an image toolbar, an optional
 * sponsor bar and a lazy list that maps each ArticleItem subtype to its own component.
 */
package com.bradara.ucl.ui.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarComponent
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarWithImage
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.android.core.ui.view.ad.AdComponent
import com.bradara.android.core.ui.matches.components.spacingM
import com.bradara.ucl.ui.article.components.ArticleAccordionComponent
import com.bradara.ucl.ui.article.components.ArticleCTAButtonComponent
import com.bradara.ucl.ui.article.components.ArticleHeaderComponent
import com.bradara.ucl.ui.article.components.InfographicComponent
import com.bradara.ucl.ui.article.components.ArticlePhotoComponent
import com.bradara.ucl.ui.article.components.ArticleParagraphComponent
import com.bradara.ucl.ui.article.components.ArticleRelatedMatchComponent
import com.bradara.ucl.ui.article.components.ArticleTopTipComponent
import com.bradara.ucl.ui.article.components.ArticleVideoPreviewComponent
import com.bradara.ucl.ui.article.data.AccordionItem
import com.bradara.ucl.ui.article.data.AdItem
import com.bradara.ucl.ui.article.data.ArticleHelper
import com.bradara.ucl.ui.article.data.ArticleItem
import com.bradara.ucl.ui.article.data.CTAButtonIten
import com.bradara.ucl.ui.article.data.HeaderItem
import com.bradara.ucl.ui.article.data.InfographicItem
import com.bradara.ucl.ui.article.data.ParagraphItem
import com.bradara.ucl.ui.article.data.PhotoPreviewItem
import com.bradara.ucl.ui.article.data.RelatedMatchItem
import com.bradara.ucl.ui.article.data.TopTipItem
import com.bradara.ucl.ui.article.data.VideoPreviewItem
import com.bradara.ucl.ui.matches.components.ErrorStatusComponent

/**
 * Columns that holds the composable pieces of the whole screen
 */
@Composable
fun ArticlesScreen(
    viewModel: ArticleDetailScreenViewModel,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    themeProvider: ThemeProvider,
    onBackPressed: () -> Unit,
    competitionCode: String?,
    competitionId: String?
) {
    // observeAsState yields null until each LiveData has a value, so every value read below is
    // nullable and handled with safe calls.
    val articles by viewModel.articleData.observeAsState()
    val backendCompetitionId by viewModel.competitionId.observeAsState()
    val loadingState by viewModel.loadingState.observeAsState()
    val sponsorData by viewModel.sponsorData.observeAsState()

    // A null loadingState falls to the empty else branch, so nothing at all is drawn until the
    // view model publishes a state.
    when (loadingState) {
        // Loading and failure use the current theme because no competition theme is resolved in
        // these branches.
        LoadingState.LOADING -> UefaTheme(themeProvider.currentTheme) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                ToolbarComponent(
                    background = Color.Transparent,
                    elevation = 0.dp,
                    action = {},
                    onBackButtonPressed = onBackPressed
                )
                // The Box fills the remaining height of the column so the spinner is centred below
                // the toolbar rather than on the whole screen.
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White
                    )
                }
            }
        }
        LoadingState.IDLE -> {
            // The theme is recomputed on each recomposition in the idle state; explicit navigation
            // arguments take precedence over the id delivered by the view model.
            val uiTheme =
                getTheme(
                    themeProvider,
                    competitionId,
                    competitionCode,
                    backendCompetitionId
                )
            val articleHeaderImage =
                uiResources.forThemeIdentifier(uiTheme).articleHeaderImageRes()
            UefaTheme(themeProvider.forIdentifier(uiTheme)) {
                // Only the first element of the pair holds the item list; if it is null the themed
                // scope stays empty and the screen shows nothing.
                articles?.first?.let {
                    Content(
                        themeProvider,
                        articleHeaderImage,
                        it,
                        sponsorData,
                        onBackPressed
                    )
                }
            }
        }
        LoadingState.FAILED -> UefaTheme(themeProvider.currentTheme) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                ToolbarComponent(
                    background = UefaTheme.colors.elevation.background,
                    elevation = 0.dp,
                    action = {},
                    onBackButtonPressed = onBackPressed
                )
                // The second element of the same pair is what the error component receives; when
                // it is null only the toolbar is shown.
                articles?.second?.let { ErrorStatusComponent(it) }
            }
        }
        else -> {}
    }
}

/**
 * The same list both drives the lazy items in order and supplies the header used for sharing, so
 * its first element matters twice.
 */
@Composable
private fun Content(
    provider: ThemeProvider,
    articleHeaderImageRes: Int,
    list: List<ArticleItem>,
    data: SponsorBarComponentData?,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background),
        verticalArrangement = Arrangement.Top
    ) {
        // Sharing depends on the list opening with a HeaderItem; an empty list or any other first
        // item gives null here.
        val headerItem = list.getOrNull(0) as? HeaderItem
        val onShareButtonPressed =
            headerItem?.let {
                // Reading LocalContext is a composable call, allowed here because the let block
                // runs inline inside the Column's composable content.
                val context = LocalContext.current
                val content = headerItem.content
                val webReference = headerItem.webReference
                // Whatever the helper returns becomes the toolbar's share callback; without a
                // header the fallback empty lambda makes the share button do nothing.
                ArticleHelper.onShareButtonPressed(content, webReference, context)
            } ?: {}

        ToolbarWithImage(
            headerImage = articleHeaderImageRes,
            action = {},
            onBackButtonPressed = onBackPressed,
            shareIcon = {},
            onShareButtonPressed = onShareButtonPressed
        )
        // The sponsor bar is inserted between toolbar and list only once sponsor data has arrived.
        data?.let { SponsorBarComponent(data = it) }
        LazyColumn {
            // The when is a statement without an else, so an item of a subtype not listed here
            // emits nothing and takes no visible space.
            itemsIndexed(list) { index, item ->
                when (item) {
                    is HeaderItem -> ArticleHeaderComponent(item)
                    is AdItem -> AdComponent(
                        modifier = Modifier.padding(
                            bottom = UefaTheme.spacingM
                        ),
                        item = item.adViewModel
                    )
                    is InfographicItem -> InfographicComponent(item)
                    is CTAButtonIten -> ArticleCTAButtonComponent(item)
                    is VideoPreviewItem -> ArticleVideoPreviewComponent(item)
                    is PhotoPreviewItem -> ArticlePhotoComponent(item)
                    is ParagraphItem -> ArticleParagraphComponent(
                        modifier = Modifier
                            .padding(horizontal = UefaTheme.spacingM, vertical = 0.dp),
                        item = item,
                        textColor = UefaTheme.colors.neutrals.text01.toArgb(),
                        linkTextColor = UefaTheme.colors.brand.interaction.toArgb(),
                        underlineUrl = false
                    )
                    is RelatedMatchItem -> ArticleRelatedMatchComponent(provider, item)
                    is AccordionItem -> ArticleAccordionComponent(item)
                    is TopTipItem -> ArticleTopTipComponent(
                        modifier = Modifier.padding(
                            bottom = UefaTheme.spacingM
                        ),
                        item = item
                    )
                }
            }
        }
    }
}

/**
 * Resolves theme identifiers for a competition. A non-null competitionId is looked up in the core
 * configuration; otherwise a non-null competitionCode is matched against the supported competition
 * list; otherwise the backend id is kept. For example, with competitionId null and both
 * competitionCode and backendCompetitionId set, the id found for the code replaces the backend
 * one.
 */
fun getTheme(
    themeProvider: ThemeProvider,
    competitionId: String?,
    competitionCode: String?,
    backendCompetitionId: String?
): List<String> {
    var backendId = backendCompetitionId
    if (competitionId != null) {
        backendId = UefaCoreConfiguration.getCompetition(competitionId).competitionId
    } else if (competitionCode != null) {
        backendId = CompetitionHelper.getCompetitionByCode(
            UefaCoreConfiguration.get().supportedCompetitionList, competitionCode
        ).competitionId
    }

    // backendId is still null here when all three inputs are null, and it is passed on unchanged
    // to the identifier provider.
    return themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(backendId)
}
