/*
 * Two layout wrappers for a showcase screen. A group stacks its title and items with 16dp gaps,
 * and each item stacks an optional caption over its component with 8dp gaps. The 16dp horizontal
 * inset sits on the group title and on each item, not on the group column, so items line up with
 * the title.
 */
package com.bradara.gaminghub.ui.shared.showcase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * A titled section of a game's showcase (the component catalogue), holding its [ShowcaseItem]s one
 * under the other.
 */
@Composable
fun ShowcaseGroup(title: String, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = Theme.typography.LM.copy(color = Theme.colors.neutral.text01),
        )
        content()
    }
}

/**
 * One entry of a [ShowcaseGroup]: the component drawn under its caption.
 */
@Composable
fun ShowcaseItem(title: String = "", content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty title adds no Text, so no 8dp gap is left above the component either.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            )
        }
        content()
    }
}
