/*
 * Turns card tracking models into Bundles and logs them through GlobalTrackerHelper as
 * ecommerce-style events: impressions go out as "view_search_results" and clicks as
 * "select_content". The single-card entry point wraps the card in a one-element list and passes it
 * to trackCards. trackCards converts each card with toBundle and hands the list to
 * trackCardImpressions. The click path and the interface's impression path take the item list name
 * from GlobalTrackerHelper's previously tracked screen, and they do nothing when there is no such
 * screen.
 */
package com.bradara.android.core.helper.tracking.card

import android.content.Context
import android.os.Bundle
import com.bradara.android.core.component.tracking.CardTrackerDefinition
import com.bradara.android.core.component.tracking.CardTrackingModelDefinition
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper

object CardTracker : CardTrackerDefinition {

    /**
     * Puts the card bundles under "items" and the list name under "item_list"; a null itemList is
     * still written, as a null string value.
     */
    private fun buildEcommerceBundle(cards: ArrayList<Bundle>, itemList: String?): Bundle {
        val bundle = Bundle()
        bundle.putParcelableArrayList("items", cards)
        bundle.putString("item_list", itemList)
        return bundle
    }

    @JvmStatic
    fun trackCard(context: Context, itemListName: String, card: CardTrackingModelDefinition) {
        trackCards(context, itemListName, listOf(card))
    }

    @JvmStatic
    fun trackCardClick(context: Context, card: CardTrackingModelDefinition) {
        val screen = GlobalTrackerHelper.previousTrackedScreen
        // When no screen has been tracked before, the click is dropped and no event is sent.
        if (screen == null) return

        val cards = ArrayList<Bundle>(1)
        cards.add(card.toBundle(context))
        val bundle = buildEcommerceBundle(cards, screen.buildItemListName())
        GlobalTrackerHelper.logEvent("select_content", bundle)
    }

    private fun trackCardImpressions(itemListName: String, cards: ArrayList<Bundle>) {
        // An empty card list logs nothing, so calling trackCards with an empty list sends no
        // event.
        if (cards.isNotEmpty()) {
            val bundle = buildEcommerceBundle(cards, itemListName)
            GlobalTrackerHelper.logEvent("view_search_results", bundle)
        }
    }

    @JvmStatic
    fun trackCards(context: Context, itemListName: String, cards: List<CardTrackingModelDefinition>) {
        val bundles = ArrayList<Bundle>(cards.size)
        for (card in cards) {
            bundles.add(card.toBundle(context))
        }

        trackCardImpressions(itemListName, bundles)
    }

    /**
     * Unlike trackCard, this takes the item list name from the previously tracked screen, so a
     * missing screen or a null name drops the impression.
     */
    override fun trackCardImpression(context: Context, card: CardTrackingModelDefinition) {
        val screen = GlobalTrackerHelper.previousTrackedScreen
        if (screen == null) return

        val itemListName = screen.buildItemListName()
        itemListName?.let {
            trackCard(context, itemListName, card)
        }
    }

}
