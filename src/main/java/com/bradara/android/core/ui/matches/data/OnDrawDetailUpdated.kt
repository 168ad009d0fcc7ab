package com.bradara.android.core.ui.matches.data

import com.bradara.feature.draw.DrawCardMapper
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.match.ui.match.data.DrawItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun FixturesAndResultScreenDataContainer.updateDrawDetail(drawData: DrawAPIModel) =
    coroutineScope {
        // The cast means every entry in drawItems must be a DrawItem. An unknown draw id leaves
        // the list untouched.
        drawItems.indexOfFirst { (it as DrawItem).drawCardData.id == drawData.drawId }
            .takeIf { it > -1 }
            ?.let { itemIndex ->
                drawItems[itemIndex] = drawItems[itemIndex].let { item ->
                    (item as DrawItem).copy(
                        drawCardData = DrawCardMapper.toDrawCardData(drawData),
                    )
                }
            }

        // Launched in the container's scope rather than this coroutineScope, so this function does
        // not wait for the update.
        scope.launch(Dispatchers.IO) {
            this@updateDrawDetail.pagingState.update { pagingState ->
                val items = pagingState.items
                // The list is always re-emitted, even when no DrawItem matches.
                    pagingState.copy(
                        items = items.toMutableList().also { list ->
                            items.indexOfFirst { it is DrawItem && it.drawCardData.id == drawData.drawId }
                                .also { index ->
                                    if (index > -1) {
                                        // Only the first DrawItem for the draw is replaced,
                                        // in a copy of the list.
                                        list[index] = (items[index] as DrawItem).copy(
                                            drawCardData = DrawCardMapper.toDrawCardData(drawData),
                                        )
                                    }
                                }
                        },
                    )
            }
        }
    }
