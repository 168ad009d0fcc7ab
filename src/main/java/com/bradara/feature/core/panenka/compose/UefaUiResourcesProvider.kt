/*
 * A source of resources of type T: a default set, sets chosen by competition or phase, and a set
 * built from an untyped list.
 */
package com.bradara.feature.core.panenka.compose

interface UefaUiResourcesProvider<T> {
    fun loadFromList(list: List<*>): T

    fun getDefaultResources(): T

    fun getCompetitionResources(competitionId: String?, stageId: String? = null, phase: ThemeCompetitionPhase? = null): T

    fun getPhaseResources(competitionId: String?, phaseId: String? = null, phase: ThemeCompetitionPhase? = null): T
}
