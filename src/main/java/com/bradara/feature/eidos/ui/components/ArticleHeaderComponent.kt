/*
 * Renders an article header as a padded column: an optional title taken from the item's content,
 * an optional date line, and a summary shown only when it is non-empty.
 */
package com.bradara.feature.eidos.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.articles.ArticleTitle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.HeaderItem

@Composable
internal fun ArticleHeaderComponent(
    item: HeaderItem,
    hideTitle: Boolean,
    hideDescription: Boolean,
) {
    Column(
        modifier = Modifier
            .padding(
                start = UefaTheme.sizes.spacing.medium,
                top = UefaTheme.sizes.spacing.medium,
                end = UefaTheme.sizes.spacing.medium,
                bottom = UefaTheme.sizes.spacing.small
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each flag is checked on its own, so both, either or neither of the title and date can
        // appear.
        if (!hideTitle) {
            ArticleTitle(text = item.content)
        }
        // The description flag controls the date text, which gets a small top gap to separate it
        // from a title above.
        if (!hideDescription) {
            Text(
                text = item.date,
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.small),
                color = UefaTheme.colors.text.primary,
            )
        }
        // An empty summary adds no Text, so no blank secondary-colored row is left at the bottom.
        if (item.summary.isNotEmpty()) {
            Text(
                text = item.summary,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.bodyText,
            )
        }
    }
}
