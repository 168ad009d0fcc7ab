package com.bradara.android.core.helper.tracking

import android.content.Context

/**
 * Tracking screens should implement this interface.
 */ 
interface ScreenTracking {
    val pageType: String
    val pageSubType: String?
    val contentSection2: String?
    val contentSection3: String?

    /**
     * Returns the tracking screen name.
     */
    fun screenName(context: Context): String

    /**
     * Returns the 'ItemListName' property for the screen tracking data.
     */
    fun buildItemListName(): String {
        // Joins type and sub type with a hyphen, e.g. "home" and "matches" give "home-matches".
        return pageType + "-" + pageSubType
    }
}
