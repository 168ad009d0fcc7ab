/*
 * Shows a tappable promo card with a title, a bordered button and a theme-provided image. The
 * theme flag isNewLeagueCardLayout picks where the image sits and how it is padded. The card and
 * the button both call the same onClick.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.Card
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/*
* CardLeagues
*
* UI component displaying a card promoting leagues
*
* */

@Composable
fun CardLeagues(show: Boolean = true, onClick: () -> Unit) {
    // Image alignment and paddings depending on the card layout
    val styles =
        if (themeParams().isNewLeagueCardLayout) Triple(Alignment.Bottom, 0, 8)
        else Triple(Alignment.Top, 16, 16)

    // When show is false nothing is emitted, though the theme params above are still read.
    if (show) Card(backgroundColor = Theme.colors.custom().bgCardLeagues, onClick = onClick) {
        // Min intrinsic width keeps the row only as wide as its content needs, so the weighted
        // column and the image share that width.
        Row(modifier = Modifier.width(IntrinsicSize.Min)) {
            // The weight gives the text column whatever width is left beside the image.
            // SpaceBetween keeps the title at the top and the button at the bottom.
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .weight(1f, true), verticalArrangement = Arrangement.SpaceBetween) {
                Text(text = stringResource(R.string.gh_predictor_card_leagues_title), modifier = Modifier.padding(bottom = 12.dp), style = Theme.typography.SM)
                ButtonBorder(R.string.gh_predictor_card_leagues_button, small = true, onClick = onClick)
            }

            // With the new layout, the image sits at the bottom with no vertical padding and 8dp
            // at the end. Otherwise it sits at the top with 16dp top, bottom and end. A null
            // description marks it as decorative.
            Image(painter = painterResource(themeDrawables().imgCardLeagues),
                contentDescription = null,
                modifier = Modifier.align(styles.first).padding(top = styles.second.dp, bottom = styles.second.dp, end = styles.third.dp))
        }
    }
}
