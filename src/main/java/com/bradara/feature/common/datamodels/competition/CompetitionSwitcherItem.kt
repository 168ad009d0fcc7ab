/*
 * One selectable competition in a switcher. Because toString returns only the name, anything
 * rendering the item as text shows that name.
 */
package com.bradara.feature.common.datamodels.competition

data class CompetitionSwitcherItem(
    val competitionId: String,
    val competitionName: String,
    val competitionIcon: Int,
    val phase: String? = null,
) {
    override fun toString(): String = competitionName
}
