/*
 * Fills the league settings lazy list with one header item followed by one row per member. All
 * rows are drawn by a single LeagueSettingsItemContent that shares the owner flag, league id and
 * dependencies.
 */
package com.bradara.gaminghub.predictor.core.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesSettingsViewModel

internal class LeagueSettingsListContent(
    private val members: SnapshotStateList<LeaderboardItem>,
    private val context: Context,
    private val isOwner: Boolean,
    private val localParams: Params,
    private val bottomSheet: BottomSheetDispatcher,
    private val leagueSettingsViewModel: LeaguesSettingsViewModel,
    private val api: API,
    private val leagueId: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { LeagueSettingsHeader(context, members) }

        // The count is read from members each time this runs. Item indices 0 until that count map
        // straight onto members, and an empty list shows only the header.
        lazyListScope.items(
            count = members.size,
            itemContent = LeagueSettingsItemContent(
                members,
                isOwner,
                context,
                localParams,
                bottomSheet,
                leagueSettingsViewModel,
                api,
                leagueId
            )
        )
    }
}
