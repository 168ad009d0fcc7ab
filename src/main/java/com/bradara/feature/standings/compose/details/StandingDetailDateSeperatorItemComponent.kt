/*
 * Shows one date separator row in the standings detail list by formatting the model's date as a
 * single themed text line, inset from the start and top edges only.
 */
package com.bradara.feature.standings.compose.details

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.details.model.StandingDateHeaderModel
import java.text.SimpleDateFormat

/**
 * Date seperator item.
 *
 * @param item Date seperator model
 */
@Composable
fun StandingDetailDateSeperatorItemComponent(
    item: StandingDateHeaderModel,
) {
    Column(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.itemPadding,
            top = UefaTheme.sizes.spacing.itemPadding,
        ),
    ) {
        // The pattern gives an abbreviated weekday, the day of month without zero padding, an
        // abbreviated month and a four-digit year, with names in the device's default locale. A
        // new formatter is built on each composition.
        Text(
            text = SimpleDateFormat("EEE d MMM yyyy").format(item.date),
            color = UefaTheme.colors.content.primary,
            style = UefaTheme.typography.dateHeader,
        )
    }
}
