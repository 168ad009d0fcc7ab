/*
 * Pairs one team with its list of form guide entries for Moshi.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamFormGuide (
    val team: FormGuideTeam,
    val formguide: List<FormGuideItem>
)
