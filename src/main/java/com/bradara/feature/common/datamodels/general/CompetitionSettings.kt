package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The settings of one competition: its identity, menu, the settings of each content (feature) and
 * the advertisement.
 */
@JsonClass(generateAdapter = true)
data class CompetitionSettings(
    val configuration: CompetitionConfiguration,
    val menu: Menu? = null,
    @Json(name = "features")
    val content: List<Content> = emptyList(),
    val advertisement: Advertisement? = null,
    val linkMapping: List<LinkMappingItem>? = null,
) {
    /**
     * The first valid settings of [type]; null when the competition has none.
     */
    fun getContentByType(type: CoreContent.Type?): Content? =
        type?.let { wanted -> content.firstOrNull { it.type == wanted && it.isValid() } }

    /**
     * The valid menu entries of the bottom navigation: the first `overflow.maxItems`, at most
     * [MAX_BOTTOM_NAVIGATION_ITEMS]; a `maxItems` of 0 counts as [MAX_BOTTOM_NAVIGATION_ITEMS].
     */
    val bottomNavigationMenu: List<MenuEntry>
        get() = Validator.buildValidList(menu?.entries).take(bottomNavigationCount())

    /**
     * The valid menu entries after the bottom navigation ones, which the more menu lists.
     */
    val moreMenu: List<MenuEntry>
        get() = Validator.buildValidList(menu?.entries).drop(bottomNavigationCount())

    private fun bottomNavigationCount(): Int =
        menu?.overflow?.maxItems?.takeIf { it in 1..MAX_BOTTOM_NAVIGATION_ITEMS } ?: MAX_BOTTOM_NAVIGATION_ITEMS

    companion object {
        const val MAX_BOTTOM_NAVIGATION_ITEMS = 4
    }
}
