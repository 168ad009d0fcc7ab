package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

/**
 * Abstract representation of the Settings-API response.
 *
 * #### Valid settings
 * A settings file is valid if all following statements are true:
 *  1. It has at least one content entry ([features]).
 *  2. It has at least one menu entry ([menu]).
 */
@JsonClass(generateAdapter = true)
data class CompetitionSettings(
        val configuration: Configuration,
        val menu: Menu,
        @VisibleForApp
        internal val features: List<Content>,
        val advertisement: Advertisement? = null,
        @VisibleForApp
        internal val linkMapping: List<LinkMappingItem>? = null,
) : Validatable {

    override fun isValid(): Boolean {
        // Checks the raw lists only, so entries that fail validation still count toward
        // non-emptiness.
        return Validator.nonEmpty(features) &&
                Validator.nonEmpty(menu.entries)
    }

    /**
     * The moreMenu list holds the valid menu entries that come after the entries of
     * [bottomNavigationMenu].
     * The maximum number of items in the bottom navigation menu is set in the settings.json:
     *  "overflow": {
     *    "maxItems": 4,
     *    "enabled": true
     *  }
     *
     * @return The remaining valid menu entries, or an empty list if there are no more valid entries
     * than fit in [bottomNavigationMenu].
     */
    fun getMoreMenu(): List<MenuEntry> {
        // Invalid entries are filtered out before counting, so they never take a menu slot.
        val menuEntryList = Validator.buildValidList(menu.entries)

        // With 6 valid entries and maxItems 4 this is 2, so takeLast returns entries 5 and 6.
        // maxItems is capped and defaulted the same way as in bottomNavigationMenu.
        val remainingMenuItems: Int = menuEntryList.size - bottomNavigationMenu.size

        if (remainingMenuItems < 0) {
            return listOf()
        }
        return menuEntryList.takeLast(remainingMenuItems)
    }

    /**
     * The bottomNavigationMenu list is the visible Bottom navigation bar, which holds at most
     * [MAX_MENU_OVERFLOW_ITEMS] items.
     * The maximum number of items in the bottom navigation menu is set in the settings.json:
     *  "overflow": {
     *    "maxItems": 4,
     *    "enabled": true
     *  }
     *
     * @return The first valid menu entries, limited by `overflow.maxItems` capped at
     * [MAX_MENU_OVERFLOW_ITEMS]. A `maxItems` of 0 falls back to [MAX_MENU_OVERFLOW_ITEMS].
     */
    val bottomNavigationMenu: List<MenuEntry>
        get() {
            val menuEntryList = Validator.buildValidList(menu.entries)
            val menuItemsCount: Int = if (menu.overflow.maxItems > MAX_MENU_OVERFLOW_ITEMS) {
                MAX_MENU_OVERFLOW_ITEMS
            } else {
                menu.overflow.maxItems
            }

            // For example, maxItems 6 gives 4 entries, maxItems 0 also gives 4, and maxItems 3
            // gives 3.
            return menuEntryList.take(if (menuItemsCount != 0) menuItemsCount else MAX_MENU_OVERFLOW_ITEMS)
        }

    /**
     * Get all defined contents of the competition settings file.
     *
     * @return A list of valid contents defined in the settings. If all content definitions are
     * invalid or there are no content elements an empty list is returned.
     */
    fun getContent(): List<Content> {
        return Validator.buildValidList(features)
    }

    /**
     * Get the first content of the provided [type], or null if there is none.
     */
    fun getContentByType(type: CoreContent.Type): Content? {
        // Searches the unfiltered features, so it may return an entry that getContent drops as
        // invalid.
        return features.firstOrNull { it.type == type }
    }

    /**
     * Get a list of by the [Validator] valid [LinkMappingItem]s. If there are no valid
     * [LinkMappingItem]s defined, an empty list is returned.
     */
    fun getLinkMapping(): List<LinkMappingItem> {
        return Validator.buildValidList(linkMapping)
    }

    companion object {
        /**
         * Get the first content of the provided [type] inside the provided [contentList], or null
         * if there is none.
         */
        @JvmStatic
        fun getContentByType(contentList: List<Content>, type: CoreContent.Type): Content? {
            // As in the member version, no validation is applied to contentList.
            return contentList.firstOrNull { it.type == type }
        }
    }
}
