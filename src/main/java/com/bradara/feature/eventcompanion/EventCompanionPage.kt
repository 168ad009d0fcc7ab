package com.bradara.feature.eventcompanion

import com.bradara.feature.common.datamodels.general.RsTab

/**
 * A tab page of the event companion hub: which tab it is and its translated title.
 */
data class EventCompanionPage(
    val tab: ECTab,
    val title: String,
) {
    /** The tab under the name the hub's deeplink handler reads. */
    val name get() = tab

    /**
     * The tabs the hub shows; each one is the remote-settings tab of the same name.
     */
    enum class ECTab {
        UPDATES,
        MATCHES,
        FESTIVAL,
        GUIDES;

        companion object {
            /** The hub tab of a remote-settings tab; a tab the hub doesn't show opens UPDATES. */
            fun fromRsTab(tab: RsTab): ECTab = values().firstOrNull { it.name == tab.name } ?: UPDATES
        }
    }
}

/**
 * The hub page of a remote-settings tab under its translated title.
 */
fun createPage(tab: RsTab, title: String) = EventCompanionPage(EventCompanionPage.ECTab.fromRsTab(tab), title)
