/*
 * Renders an article title as plain text in the theme's primary text color and title typography.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ArticleTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.semantics(mergeDescendants = false) {
            // Gives UI tests a fixed tag for finding the title; descendant semantics are not
            // merged into this node.
            testTag = "article_details_title"
        },
        color = UefaTheme.colors.text.primary,
        style = UefaTheme.typography.title
    )
}
