/*
 * Captures the collapsing-toolbar scope and state, the header model, the title and two callbacks.
 * When invoked as a composable, it draws the ticketing page header with them.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.runtime.Composable
import com.bradara.feature.ticketing.ui.models.ArticleHeaderUIModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

internal class TicketingPageHeaderContent(
    private val scope: CollapsingToolbarScope,
    private val state: CollapsingToolbarScaffoldState,
    private val header: ArticleHeaderUIModel,
    private val title: String,
    private val content: (Context, String, String) -> Unit,
    private val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // TicketingPageHeader is called with the stored scope as its receiver, so it needs that
        // toolbar scope to be available.
        scope.TicketingPageHeader(
            state, header, title, content, onBack
        )
    }
}
