/*
 * Pairs one round with its participating teams, whose list may be null; Moshi parses it and it can
 * travel as a Parcelable.
 */
package com.bradara.android.core.api.rounds.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.Round
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RoundParticipants(
    val round: Round,
    val teams: List<Team>?,
) : Parcelable
