/*
 * Renders the how-to-play page from page data read through a database flow, starting from an empty
 * list. Group 0 gives a header item with image, title, text and a rules button. Group 1 gives the
 * block name, used as screen title and heading, and the list of content items. A tutorial view
 * model request is started once with the database and the API, and the screen reads the page only
 * from the flow. Both rules buttons track the rules screen and open the rules article only when
 * the main view model has a rules tag.
 */
package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.LocalNavDispatcher
import com.bradara.gaminghub.bracket.core.NavDispatcher
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.model.PageItem
import com.bradara.gaminghub.bracket.core.theme.Params
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.bracket.core.ui.RemoteImage
import com.bradara.gaminghub.bracket.core.ui.ScreenContainer
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel
import com.bradara.gaminghub.bracket.core.viewmodel.TutorialViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.themed
import androidx.compose.material.Text

/**
 * Bottom spacer as tall as the system bar insets, so the last rules button clears the navigation
 * bar.
 */
internal val howToPlaySpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars))
}

/**
 * Positions of the page groups in the list from the database: header group first, content group
 * second.
 */
const val INDEX_HEADER = 0
const val INDEX_CONTENT = 1

/**
 * Scrollable how-to-play page; every part is optional, so with no page data it shows only the
 * trailing rules button and spacer.
 */
@Composable
internal fun HowToPlay(mainViewModel: MainViewModel, viewModel: TutorialViewModel) {
    val (db, api) = LocalRepositories.current
    val context = LocalContext.current

    val params = themeParams()

    val pageData =
        db.pages().getPageDataChanged(API.PageType.HOW_TO_PLAY.value).collectAsState(emptyList())
    // Both stay null while fewer than two groups exist, which hides the heading and gives zero
    // content rows.
    val blockName: String? = pageData.value.getOrNull(INDEX_CONTENT)?.group?.blockName
    val content: List<PageItem>? = pageData.value.getOrNull(INDEX_CONTENT)?.items
    // Keyed on Unit, so the page request and screen tracking happen once per entry, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.request(db, api, API.PageType.HOW_TO_PLAY)
        trackScreen(context, params, Screen.HowToPlay)
    }

    // The container title is the content block name, so it is null until that group arrives.
    ScreenContainer(model = mainViewModel, screen = Screen.HowToPlay, title = blockName, navBack = true) { padding ->

        LazyColumn(modifier = Modifier.padding(paddingValues = padding)) {
            // Only the first item of the header group is drawn; with no header group or no items,
            // nothing appears in this slot.
            item {
                pageData.value
                    .getOrNull(INDEX_HEADER)?.items?.getOrNull(0)?.also { item ->
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier =
                                Modifier.background(
                                    brush =
                                        Brush.linearGradient(
                                            colorStops =
                                                arrayOf(
                                                    0f to
                                                            Theme.colors.elevation.elevation03,
                                                    1f to
                                                            Theme.colors.elevation.elevation02
                                                ),
                                            start = Offset.Zero,
                                            end = Offset(0f, Float.POSITIVE_INFINITY)
                                        )
                                )
                        ) {
                            // FillWidth keeps the aspect ratio while spanning the width;
                            // resolveSize is set so the image can take its own height.
                            RemoteImage(
                                url = item.img,
                                modifier = Modifier.fillMaxWidth(1f),
                                resolveSize = true,
                                contentScale = ContentScale.FillWidth
                            )

                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier =
                                    Modifier.padding(
                                        start = 32.dp,
                                        top = 16.dp,
                                        end = 32.dp,
                                        bottom = 48.dp
                                    )) {
                                    Text(
                                        item.title,
                                        textAlign = TextAlign.Center,
                                        style =
                                            Theme.typography.XLB.themed(),
                                    )

                                    // Body text is skipped when null, empty or only whitespace, so
                                    // no stray 12dp gap appears.
                                    item.content?.also {
                                        if (it.isNotBlank()) {
                                            Text(
                                                it,
                                                modifier = Modifier.padding(top = 12.dp),
                                                textAlign = TextAlign.Center,
                                                style = Theme.typography.MR,
                                            )
                                        }
                                    }

                                    Spacer(modifier = Modifier.size(28.dp))

                                    // First of two rules buttons; the second sits after the
                                    // content list.
                                    RulesButton(mainViewModel)
                                }
                        }
                        // The heading below the header is shown only when the content group
                        // carries a block name.
                        if (blockName != null) {
                            Text(
                                blockName,
                                modifier =
                                    Modifier.padding(start = 32.dp, top = 36.dp, end = 32.dp)
                                        .fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style =
                                    Theme.typography.XL2B.themed(),
                            )
                        }
                    }
            }

            // The count is 0 when content is null, so the non-null assertion runs only when
            // content exists.
            items(count = content?.size ?: 0) { i ->
                content!![i].also { item ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.padding(32.dp)
                    ) {
                        RemoteImage(
                            url = item.img,
                            modifier = Modifier.fillMaxWidth(1f),
                            resolveSize = true
                        )
                        Text(
                            item.title,
                            modifier = Modifier.padding(top = 28.dp),
                            textAlign = TextAlign.Center,
                            style = Theme.typography.LM
                        )

                        item.content?.also {
                            if (it.isNotBlank()) {
                                Text(
                                    it,
                                    modifier = Modifier.padding(top = 12.dp),
                                    textAlign = TextAlign.Center,
                                    style = Theme.typography.MR
                                )
                            }
                        }
                    }
                }
            }
            // Always shown, even with no page data, so the rules stay reachable.
            item { Box(modifier = Modifier.padding(32.dp)) { RulesButton(mainViewModel) } }
            item(content = howToPlaySpacerItem)
        }
    }
}

/**
 * Empty preview: it renders nothing.
 */
@Composable
@Preview
fun HowToPlayPreview() {
}

/**
 * Solid button that opens the rules with the current context, navigator and theme params.
 */
@Composable
internal fun RulesButton(viewModel: MainViewModel) {
    val context = LocalContext.current
    val navigation = LocalNavDispatcher.current
    val params = themeParams()

    ButtonSolid(R.string.gh_bracket_how_to_play_button, onClick = {
        openRules(context, navigation, viewModel, params)
    })
}

/**
 * The rules screen is tracked on every tap, but navigation happens only when rulesTag is non-null,
 * passing it as the article id, so without a tag the tap does nothing visible.
 */
internal fun openRules(
    context: Context,
    navigation: NavDispatcher,
    viewModel: MainViewModel,
    localParams: Params
) {
    trackScreen(context, localParams, Screen.Rules)
    viewModel.rulesTag?.also {
        navigation.navigate(Screens.Article.withArgs("id" to it))
    }
}
