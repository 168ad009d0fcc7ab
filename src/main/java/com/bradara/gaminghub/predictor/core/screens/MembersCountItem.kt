/*
 * Lazy-list item composable showing a members count line in muted SR text with side and bottom
 * padding, the wording built from resources by ghpGetMembers.
 */
package com.bradara.gaminghub.predictor.core.screens

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.util.ghpGetMembers
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

internal class MembersCountItem(
    private val context: Context,
    private val members: SnapshotStateList<LeaderboardItem>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // members.size is read from a SnapshotStateList during composition, so adding or removing
        // members recomposes this text with the new count, for example 3 after a third entry is
        // added.
        Text(
            text = context.resources.ghpGetMembers(members.size),
            style = Theme.typography.SR.copy(
                color = Theme.colors.neutral.text02
            ),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 8.dp
            )
        )
    }
}
