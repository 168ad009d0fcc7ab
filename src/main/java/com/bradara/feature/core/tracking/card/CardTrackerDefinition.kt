package com.bradara.feature.core.tracking.card

/**
 * Tracks cards as items of item lists: shown lists and selected items.
 */
interface CardTrackerDefinition {
    fun trackSingleItemList(itemListName: String, cardTracking: CardTrackingModelDefinition)

    fun trackItemSelect(cardTracking: CardTrackingModelDefinition)

    fun trackItemList(itemListName: String, cardTrackings: List<CardTrackingModelDefinition>)
}
