/*
 * Hosts a view-based DrawCompoundView inside a Compose Column and binds a DrawWrapper to it. The
 * factory creates the view, and the update lambda calls displayDrawWrapper only while a remembered
 * flag is false, then sets the flag, so later recompositions reuse the already bound view.
 */
package com.bradara.ucl.ui.matches.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.draw.card.DrawCompoundView

@Composable
fun DrawCardViewComponent(
    drawWrapper: DrawWrapper,
    theme: Theme,
    uiResources: CoreUiResources,
    model: CompetitionLabelViewModel? = null
) {
    // The flag is keyed on eventStatus and id, so a change in either recreates it as false and
    // forces one rebind. Changes to theme, uiResources or model alone do not rebind.
    var initialized by remember(drawWrapper.eventStatus, drawWrapper.id) { mutableStateOf(false) }
    Column {
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                val view = DrawCompoundView(context)
                view
            }, update = {
                // Bind the draw only once until its status or id changes
                if (!initialized) {
                    it.displayDrawWrapper(drawWrapper, theme, uiResources, model)
                    initialized = true
                }
            })
    }
}
