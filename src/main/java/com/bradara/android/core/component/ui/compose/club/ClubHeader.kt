/*
 * Renders a full-width, horizontally centered header column with a club logo, the club's
 * international name and an optional subtitle stacked from the top. The header always ends with an
 * extraLarge bottom gap. That gap goes under the name when the subtitle is null or empty, and
 * under the subtitle otherwise. ClubName and Label supply the two text styles: a primary-colored
 * title and a secondary-colored label, each capped at two lines.
 */
package com.bradara.android.core.component.ui.compose.club

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The caller's modifier is applied only to the outer column, with fillMaxWidth appended after it;
 * the children build their own modifiers.
 */
@Composable
fun ClubHeader(modifier: Modifier = Modifier, model: ClubHeaderModel) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo is requested at ClubLogoSize.L but laid out in a fixed 88dp box, and its large
        // top padding is the only space above the header content.
        ClubLogoComponent(
            modifier = Modifier
                .padding(top = UefaTheme.sizes.spacing.large)
                .size(88.dp),
            data = model.clubLogoData,
            size = ClubLogoSize.L
        )
        val subtitle = model.subtitle
        // Without a subtitle, the club name carries the bottom spacing itself
        val labelPadding = if (subtitle.isNullOrEmpty()) {
            UefaTheme.sizes.spacing.extraLarge
        } else {
            0.dp
        }
        // Start and end padding of large keep a two-line name away from the column edges, and
        // wrapContentSize lets the centered alignment place it.
        ClubName(
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = UefaTheme.sizes.spacing.large,
                    top = UefaTheme.sizes.spacing.extraSmall,
                    end = UefaTheme.sizes.spacing.large,
                    bottom = labelPadding
                ),
            name = model.internationalName
        )
        // Any non-empty subtitle is shown here, and its bottom padding ends the header.
        subtitle?.takeIf { it.isNotEmpty() }?.let {
            // Unlike the name, the subtitle gets no horizontal or top padding, so it sits directly
            // under the name.
            Label(
                modifier = Modifier.padding(
                    bottom = UefaTheme.sizes.spacing.extraLarge
                ),
                text = it
            )
        }
    }
}

/**
 * All layout comes from the caller's modifier; names longer than two lines are cut off using
 * Text's default overflow.
 */
@Composable
fun ClubName(modifier: Modifier, name: String) {
    Text(
        text = name,
        modifier = modifier,
        color = UefaTheme.colors.text.primary,
        maxLines = 2,
        style = UefaTheme.typography.title
    )
}

/**
 * Follows the same pattern as ClubName, but uses the secondary text color and label typography.
 */
@Composable
fun Label(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = UefaTheme.colors.text.secondary,
        maxLines = 2,
        style = UefaTheme.typography.label
    )
}
