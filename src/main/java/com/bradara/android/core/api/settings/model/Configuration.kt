/*
 * Moshi-serialisable settings record: the Language-keyed names, code, id and badge flag are
 * required, while invitee, invitedIn and relevancyCompetitionCodes may be null.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language

@JsonClass(generateAdapter = true)
data class Configuration(
    val competitionName: Map<Language, String>,
    val competitionCode: String,
    val competitionId: String,
    val invitee: Invitee?,
    val invitedIn: InvitedIn?,
    val relevancyCompetitionCodes: List<String>?,
    val shouldShowCompetitionBadge: Boolean
)
