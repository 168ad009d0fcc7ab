package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Icon, a 4 dp gap, then the bold "perfect score" label, all in neutral text04. These are three
 * siblings with no container, so the caller's Row or Column sets their layout.
 */
internal val matchScoreLambda: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.gh_predictor_ic_correct),
        null,
        tint = Theme.colors.neutral.text04,
    )
    Spacer(Modifier.size(4.dp))
    Text(
        text = stringResource(R.string.gh_predictor_match_score_perfect),
        style = Theme.typography.XS2.copy(
            color = Theme.colors.neutral.text04,
            fontWeight = FontWeight.Bold,
        ),
    )
}
