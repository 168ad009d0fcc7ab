/*
 * Draws a full-screen background image under a toolbar and a lazy list of group standings details.
 * A launched effect keyed on the collected view-model state keeps asking the view model to select
 * the given group until the state carries group standings data. The list then shows a headerless
 * standings card followed by the state's items, each drawn by type, with every match unit given
 * flags about its neighbouring items.
 */
package com.bradara.feature.standings.presentation.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.standings.compose.all.StandingsCardComponent
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.compose.details.StandingDetailDateSeperatorItemComponent
import com.bradara.feature.standings.compose.details.StandingDetailGroupHeaderComponent
import com.bradara.feature.standings.compose.details.StandingDetailMatchItemComponent
import com.bradara.feature.standings.compose.details.model.StandingDateHeaderModel
import com.bradara.feature.standings.compose.details.model.StandingHeaderModel
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel

/**
 * groupId and model are only forwarded to selectGroup, and index is only used as the background
 * image data.
 */
@Composable
fun StandingsDetailScreen(
    vm: IStandingsDetailComposeViewModel,
    groupId: String,
    model: IGroupStandingsDataModel?,
    screenTitle: String,
    onBackButtonPressed: () -> Unit,
    onTeamClicked: (StandingsTeamRowDataModel) -> Unit,
    onStandingClicked: (FormGuideMatchModel) -> Unit,
    index: Int
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Coil loads index as the image data; FillBounds stretches it to the whole box, ignoring
        // aspect ratio.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = rememberAsyncImagePainter(model = index),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                title = screenTitle,
                backgroundColor = UefaTheme.colors.palette.toolbarBackground,
                onNavigationClick = {
                    onBackButtonPressed.invoke()
                }
            )
            val items = vm.uiState.collectAsStateWithLifecycle()
            // Loads the group's details while no standings data is present yet
            LaunchedEffect(items.value) {
                // Because the effect restarts on every new state value, each state that still
                // lacks group data triggers another selectGroup call; once data is present the
                // effect does nothing.
                if (items.value.groupStandingsDataModel == null) {
                    vm.selectGroup(groupId, model)
                }
            }

            LazyColumn(
                contentPadding = PaddingValues(bottom = UefaTheme.sizes.spacing.contentBottomPadding)
            ) {
                // All list content, including the items below, sits inside this let, so the list
                // stays empty while the group data is null even if items already exist.
                items.value.groupStandingsDataModel?.let {
                    item {
                        // The card is shown without its header and with a no-op CTA action; team
                        // and standing clicks go straight to the screen's callbacks.
                        StandingsCardComponent(
                            standingsNavigation = StandingsNavigation(
                                onCtaClicked = { },
                                onTeamClicked = onTeamClicked,
                                onStandingClicked = onStandingClicked,
                            ),
                            standingsItem = it.toGroupStandingUIModel(),
                            showHeader = false,
                        )
                    }
                    // Inside this lambda index and model are the list position and item, shadowing
                    // the function parameters of the same names; items of any other type emit
                    // nothing.
                    itemsIndexed(items.value.items) { index, model ->
                        when (model) {
                            is MatchUnitUiModel -> {
                                // Neighbour checks use getOrNull, so the first and last positions
                                // see null. Example: for [date header, match, match, group
                                // header], the match at 1 gets previous-match false, last-in-group
                                // false and roundTop true; the match at 2 gets true, true and
                                // false.
                                val previousItemIsMatch =
                                    items.value.items.getOrNull(index - 1) is MatchUnitUiModel
                                val isLastUnitInGroup =
                                    items.value.items.getOrNull(index + 1) !is MatchUnitUiModel
                                val previousItemIsHeader = items.value.items.getOrNull(
                                    index - 1
                                ) is StandingDateHeaderModel
                                StandingDetailMatchItemComponent(
                                    model,
                                    previousItemIsMatch,
                                    isLastUnitInGroup,
                                    roundTop = previousItemIsHeader
                                )
                            }

                            is StandingHeaderModel -> StandingDetailGroupHeaderComponent(model)
                            is StandingDateHeaderModel -> StandingDetailDateSeperatorItemComponent(
                                model
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Holds a composable that draws a Toolbar with its default arguments.
 */
private val toolbarLambda: @Composable () -> Unit = {
    Toolbar()
}
