/*
 * Builds navigation routes for the comparison home screen: a template that declares one optional
 * query argument, and concrete routes that carry a chosen position and item as URI-encoded JSON.
 */
package com.bradara.feature.stats.comparison.presentation.screen.navigation

import com.bradara.feature.core.navigation.NavigationDestination
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectedItemParam
import android.net.Uri
import kotlinx.serialization.json.Json

object StatsComparisonHomeDestination : NavigationDestination {
    override val route = "Home"

    private const val SELECTED_ITEM_PARAM = "selectedItemParam"
    /**
     * Expands to Home?selectedItemParam={selectedItemParam}, the pattern the destination
     * registers.
     */
    val routeTemplate = "$route?$SELECTED_ITEM_PARAM={$SELECTED_ITEM_PARAM}"

    fun createRoute(
        position: StatsComparisonItemPosition,
        model: StatsComparisonItemUiModel
    ): String {
        // Uri.encode escapes the JSON's quotes and braces so the whole object stays one query
        // value.
        return "$route?$SELECTED_ITEM_PARAM=${
            Uri.encode(
                Json.encodeToString(
                    SelectedItemParam.serializer(),
                    SelectedItemParam(position, model)
                )
            )
        }"
    }
}
