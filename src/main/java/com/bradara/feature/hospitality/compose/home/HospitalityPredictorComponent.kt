/*
 * Shows the predictor card for a hospitality item inside a transparent box padded like the
 * more-or-less card: large sides, medium bottom and zero top.
 */
package com.bradara.feature.hospitality.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.compose.models.HospitalityPredictorItem
import com.bradara.hospitality.predictor.core.HospitalityPredictorCard
import com.bradara.hospitality.predictor.ucl.themeConfig

@Composable
fun HospitalityPredictorComponent(model: HospitalityPredictorItem) {
    // Zero top padding means all vertical spacing comes from the medium bottom inset.
    val paddingTop = 0.dp
    Box(
        modifier = Modifier
            .background(shape = RectangleShape, color = Color.Transparent)
            .wrapContentSize()
            .padding(
                start = UefaTheme.sizes.spacing.large,
                end = UefaTheme.sizes.spacing.large,
                top = paddingTop,
                bottom = UefaTheme.sizes.spacing.medium,
            )
    ) {
        // The item's matchId, converted with toInt, is passed to the card as its round, together
        // with the imported themeConfig.
        HospitalityPredictorCard(themeConfig, round = model.matchId.toInt())
    }
}
