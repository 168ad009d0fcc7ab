/*
 * Renders the detail screen for one fan pass benefit. The top-level composable collects the view
 * model's state and asks it to load the benefit for the given ids. Once a benefit that is not an
 * extra benefit is present, it shows a collapsing toolbar scaffold. The scaffold body either hands
 * off to the caller's article composable, when the state holds article parameters, or draws a card
 * listing the benefit's validity sections. Nothing is drawn while the benefit is null or is an
 * extra benefit.
 */
package com.bradara.feature.fanpass.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.fanpass.ui.models.FanPassDetailBenefitData
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun FanPassBenefitDetailScreen(
    benefitId: String,
    competitionId: String,
    viewModel: FanPassBenefitDetailViewModel = hiltViewModel(),
    articleScreen: (@Composable (ArticleDetailParams, FanPassDetailBenefitData) -> Unit),
    onBackPressed: () -> Unit
) {

    // Collection pauses while the lifecycle is below started, and each new state value recomposes
    // this function.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Loads the benefit only when it is not in the state yet
    LaunchedEffect(benefitId, competitionId) {
        // The effect is keyed on both ids, so a change to either one cancels the running call and
        // starts a new one.
        viewModel.loadBenefitDetail(benefitId, competitionId)
    }

    // Copied to a local so the null check below smart-casts it to non-null inside the block.
    val benefit = state.benefit

    // A null benefit or an extra benefit leaves the screen empty, with no toolbar and no back
    // button.
    if (benefit != null && !benefit.isExtraBenefit) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            CollapsibleContent(
                benefit,
                articleDetailParams = state.articleDetailParams,
                articleScreen = articleScreen,
                onBackPressed = onBackPressed
            )
        }
    }
}

@Composable
private fun CollapsibleContent(
    benefit: FanPassDetailBenefitData,
    articleDetailParams: ArticleDetailParams?,
    articleScreen: (@Composable (ArticleDetailParams, FanPassDetailBenefitData) -> Unit),
    onBackPressed: () -> Unit
) {
    // One remembered state is passed to both the scaffold and the app bar, so the bar can follow
    // how far the toolbar has collapsed.
    val state = rememberCollapsingToolbarScaffoldState()
    // ExitUntilCollapsed shrinks the toolbar to its collapsed height as the body scrolls up. It
    // expands again only once the body is scrolled back to the top.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = state,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbar = {
            ScrollableAppBar(
                state = state,
                title = benefit.title,
                onBackPressed = onBackPressed,
            )
        },
        body = {
            if (articleDetailParams != null) {
                // Article parameters take priority: when they are present, the validity card is
                // never drawn.
                articleScreen(articleDetailParams, benefit)
            } else {
                if (!benefit.isExtraBenefit) {
                    BenefitsDetailComponent(
                        benefit = benefit
                    )
                }
            }
        }
    )
}

@Composable
fun BenefitsDetailComponent(
    benefit: FanPassDetailBenefitData,
) {
    // A null validity list draws nothing at all. An empty list still draws the padded card
    // background with no rows.
    benefit.validity?.let { validityList ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = UefaTheme.sizes.spacing.contentHorizontal)
                .clip(
                    RoundedCornerShape(
                        UefaTheme.sizes.cornerRadius.card
                    )
                )
                .background(UefaTheme.colors.surface.card)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        UefaTheme.sizes.spacing.contentHorizontal,
                        vertical = UefaTheme.sizes.spacing.contentVertical
                    ),
                verticalArrangement = Arrangement.Top,
            ) {
                // Each section becomes one row. For three sections, dividers follow only the first
                // and second rows, because the last index is skipped below.
                validityList.forEachIndexed { index, validitySection ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = UefaTheme.sizes.spacing.itemPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1f gives this column all the width left after the validFor text,
                        // which keeps that text at its natural width at the row's end.
                        Column(modifier = Modifier.weight(1f)) {
                            // Each null field is left out without a placeholder, so a section with
                            // every field null still takes a row of vertical padding.
                            validitySection.location?.let {
                                Text(
                                    text = it,
                                    color = UefaTheme.colors.content.title,
                                    style = UefaTheme.typography.heading
                                )
                            }
                            validitySection.fromDate?.let { fromDate ->
                                DateText(fromDate)
                            }
                            validitySection.toDate?.let { toDate ->
                                DateText(toDate)
                            }
                        }
                        validitySection.validFor?.let {
                            Text(
                                text = it,
                                color = UefaTheme.colors.content.secondary,
                                style = UefaTheme.typography.body
                            )
                        }
                    }
                    if (index != validityList.lastIndex) {
                        DividerComponent(color = UefaTheme.colors.content.divider)
                    }
                }
            }
        }
    }
}

/**
 * Used for both the start and end dates. The strings are shown exactly as given, with no date
 * formatting.
 */
@Composable
private fun DateText(date: String) {
    Text(
        text = date,
        color = UefaTheme.colors.content.tertiary,
        style = UefaTheme.typography.body
    )
}
