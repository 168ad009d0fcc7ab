/*
 * Embeds the view-based MoreOrLessCard in Compose through AndroidView. The card sits in a
 * transparent box with large side padding, medium bottom padding and no top padding, and is tied
 * to the item's match id when the view is created.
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
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.compose.models.HospitalityMoreOrLessItem
import com.bradara.hospitality.moreorless.MoreOrLessCard

@Composable
fun HospitalityMoreOrLessComponent(model: HospitalityMoreOrLessItem) {
    // Top inset is zero, so unlike the sides and bottom it comes from no theme spacing.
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
        // AndroidView runs the factory only when it first creates the view and has no update block
        // here. A later recomposition with another matchId therefore leaves the existing card's
        // reference as it was set.
        AndroidView(
            factory = {
                MoreOrLessCard(it).apply {
                    // The card takes the match id in its string form.
                    setMatchRefId(model.matchId.toString())
                }
            },
            modifier = Modifier.wrapContentSize()
        )
    }
}
