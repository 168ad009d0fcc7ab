/*
 * Adapts an EventCompanionCity to SwitcherItem: the image, label and id come from the city, the
 * subtitle from the next match date, and the icon is a fixed placeholder.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion

import com.bradara.android.core.component.ui.compose.switcher.SwitcherItem
import com.bradara.uel.R

data class EventCompanionCitySwitcherItem(
    val eventCompanionCity: EventCompanionCity,
    private val nextMatchDate: String?,
) : SwitcherItem {
    override val icon: Int
        get() = R.drawable.city_placeholder
    override val imageUrl
        get() = eventCompanionCity.imageUrl
    override val label: String
        get() = eventCompanionCity.displayName
    /**
     * Null when no next match date was passed.
     */
    override val subtitle
        get() = nextMatchDate
    override val id: String
        get() = eventCompanionCity.id
}
