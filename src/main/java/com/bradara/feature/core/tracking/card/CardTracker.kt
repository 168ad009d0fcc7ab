/*
 * Sends card impressions and selections to GlobalTrackerHelper as analytics events. Each
 * CardTrackingModelDefinition is turned into a Bundle by toBundle, using the shared mutable
 * trackingConfig, and while that config is null no event is sent, so it must be set before any
 * tracking call. A list view sends "view_search_results" and "view_item_list" with the same items.
 * A selection sends "select_content" and "select_item", both named by the current screen's
 * tracking key. trackCard and trackSingleItemList both end up in trackItemList.
 */
package com.bradara.feature.core.tracking.card

import android.content.Context
import android.os.Bundle
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

/**
 * Tracker class for tracking cards
 */
object CardTracker : CardTrackerDefinition {

    @JvmField
    var trackingConfig: TrackingConfig? = null

    override fun trackSingleItemList(
        itemListName: String,
        cardTracking: CardTrackingModelDefinition
    ) {
        trackItemList(itemListName, listOf(cardTracking))
    }

    /**
     * A selection is sent only when the config is set and a current screen exists; the list name
     * always comes from that screen, never from the caller.
     */
    override fun trackItemSelect(cardTracking: CardTrackingModelDefinition) {
        (trackingConfig?.let { cardTracking.toBundle(it) })?.also { item ->
            val itemList = GlobalTrackerHelper.currentScreen?.buildTrackingKey()
            // The same single item bundle is sent as an ArrayList under "items" in select_content
            // and as an array in select_item.
            val items = ArrayList<Bundle>(1).apply {
                add(item)
            }
            if (itemList != null) {
                val selectContentPayload = Bundle().apply {
                    putParcelableArrayList("items", items)
                    putString("item_list", itemList)
                }
                GlobalTrackerHelper.trackEvent(
                    selectContentPayload,
                    "select_content"
                )

                Bundle().apply {
                    putString("item_list_name", itemList)
                    putParcelableArray("items", arrayOf(item))
                }.also {
                    GlobalTrackerHelper.trackEvent(it, "select_item")
                }
            }
        }
    }

    override fun trackItemList(itemListName: String, cardTrackings: List<CardTrackingModelDefinition>) {

        // The config is copied once so that the null check and the decision to send are made on
        // one read.
        val configLocal = trackingConfig

        if (configLocal != null) {
            val items = ArrayList<Bundle>(cardTrackings.size).apply {
                // If any card yields null, the `?: return` leaves trackItemList at once and sends
                // nothing, even for cards already converted. For example, with three cards whose
                // second gives null, no event is sent.
                cardTrackings.forEach { cardTracking ->
                    (trackingConfig?.let { cardTracking.toBundle(it) })?.also { item ->
                        add(item)
                    } ?: return
                }
            }.takeIf { it.isNotEmpty() }

            // An empty cardTrackings list becomes null through takeIf, so an empty list sends no
            // events.
            if (items != null) {
                Bundle().apply {
                    putParcelableArrayList("items", items)
                    putString("item_list", itemListName)
                }.also {
                    GlobalTrackerHelper.trackEvent(
                        it,
                        "view_search_results"
                    )
                }

                // This bundle shares the same items list object with the view_search_results
                // bundle above.
                Bundle().apply {
                    putString("item_list_name", itemListName)
                    putParcelableArrayList("items", items)
                }.also {
                    GlobalTrackerHelper.trackEvent(it, "view_item_list")
                }
            }
        }
    }

    /**
     * Tracks a custom ItemList with a single item
     *
     * @param context the context
     * @param itemListIdentifier the tracking model of the single item
     */
    fun trackCard(
        context: Context,
        itemListIdentifier: CardTrackingModelDefinition
    ) {
        // With no current screen, or a screen whose key is null, the card is not tracked.
        GlobalTrackerHelper.currentScreen?.buildTrackingKey()?.also {
            trackSingleItemList(it, itemListIdentifier)
        }
    }

}
