/*
 * Shows a clickable match card that loads its match through a shared view model and draws one of
 * three states: a spinner, a finished-prediction layout or an empty prompt.
 * HospitalityPredictorCard reads the repository, match id and layout params inside the
 * LocalProviders block for the given theme and round. It requests the match on first composition
 * and again whenever the signed-in user or match id changes. A tap opens the predictions sheet on
 * the host activity. The private Loading, Done and Empty composables fill the card's column; Done
 * and Empty extend ColumnScope so they can use weight.
 */
package com.bradara.hospitality.predictor.core

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.theme.currentDrawables
import com.bradara.hospitality.predictor.core.theme.currentParams
import com.bradara.hospitality.predictor.core.ui.HspText
import com.bradara.hospitality.predictor.core.ui.defaultTextStyle
import com.bradara.hospitality.predictor.core.util.showPredictionsSheet
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import com.bradara.uel.R

/**
 * The default view model is scoped to the activity found from the context, so every card in that
 * activity shares one MainViewModel; the context must resolve to an AppCompatActivity or the cast
 * fails.
 */
@Composable
fun HospitalityPredictorCard(
    theme: ThemeConfig,
    round: Int,
    viewModel: MainViewModel = viewModel(viewModelStoreOwner = LocalContext.current.activityContext() as AppCompatActivity)
) {
    LocalProviders(theme, round) {
        val ctx = LocalContext.current
        val repository = LocalRepositories.current.api
        val matchId = LocalMatchId.current
        val params = currentParams()
        val isLoading = viewModel.isLoading.value
        val match = viewModel.match.value
        // The user is observed from LiveData and is null until its first emission; it serves only
        // as an effect key here.
        val user by GamingHubAuthManager.getUser().observeAsState()
        // Reload the match whenever the signed-in user or the match changes
        LaunchedEffect(user, matchId) {
            // This call runs when the card first enters composition. A key change cancels the
            // running effect coroutine before it starts the next one.
            viewModel.requestMatch(
                api = repository,
                matchId = matchId,
                completed = null
            )
        }
        // Remembered so the same interaction source, and with it the ripple state, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }

        // Clipping comes before background and clickable, so both the fill and the ripple follow
        // the theme shape.
        Box(
            modifier = Modifier
                .height(params.cardSize.dp)
                .fillMaxWidth()
                .clip(Theme.shapes.s)
                .background(Theme.colors.base.secondary01)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = {
                        ctx.activityContext()?.let {
                            // This call runs only if activityContext() returns an activity;
                            // otherwise the tap does nothing. The theme is copied with the params
                            // resolved here so the sheet uses the same values.
                            it.showPredictionsSheet(
                                theme.copy(params = params),
                                matchId
                            )
                        }
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Cropped to fill the whole card behind the content column.
            Image(
                painter = painterResource(id = currentDrawables().cardBg),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center),
                contentScale = ContentScale.Crop
            )
            // There is no top padding, so Done and Empty can start at the card's top edge.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spinner shows only while loading with no match yet. A reload keeps the
                // current content instead of flashing. For example, isLoading true with a
                // predicted match shows Done. isLoading false with a null match shows Empty.
                when {
                    isLoading && match == null -> Loading()
                    match?.prediction != null -> Done()
                    else -> Empty()
                }
            }
        }
    }
}

@Composable
private fun Img(
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(currentDrawables().cardImg),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * Fills the column's area so the spinner sits in the card's centre.
 */
@Composable
private fun Loading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Theme.colors.base.tertiary01,
            strokeWidth = 2.dp
        )
    }
}

/**
 * The title box takes all height left over by weight(1f). The rounded text panel below it keeps
 * its own height.
 */
@Composable
private fun ColumnScope.Done() {
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        HspText(
            text = stringResource(R.string.hspcore_card_title_line1),
        )
    }

    Box(
        modifier = Modifier
            .background(Theme.colors.base.secondary02, shape = RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Top-centre alignment sits inside the 10dp vertical padding, so the -22dp offset lifts
        // the 24dp icon 12dp above the panel's edge. An offset does not change layout, so the
        // panel size stays the same.
        Img(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .width(24.dp)
                .offset(y = -22.dp)
        )
        // Long text is cut to three lines with an ellipsis so the panel cannot outgrow the fixed
        // card height.
        Text(
            text = stringResource(R.string.hspcore_card_text),
            style = Theme.typography.MR.copy(color = Theme.colors.base.tertiary01),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

/**
 * Both title lines are centred in the weighted column, and the second uses the tertiary colour.
 */
@Composable
private fun ColumnScope.Empty() {
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HspText(
            text = stringResource(R.string.hspcore_card_title_line1),
        )
        HspText(
            text = stringResource(R.string.hspcore_card_title_line2),
            style = defaultTextStyle().copy(color = Theme.colors.base.tertiary01)
        )
    }
    // Drawn after the weighted column at its own size, so the column receives whatever height
    // remains.
    Img()
}
