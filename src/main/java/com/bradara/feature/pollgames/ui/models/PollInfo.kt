package com.bradara.feature.pollgames.ui.models

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A poll as the poll games screens show it: what it is, its heading (a string resource, 0 when it
 * has none), state, votes, sponsor and winners.
 */
@Parcelize
data class PollInfo(
    val id: String,
    val competitionId: String,
    val type: Type,
    val subtype: SubType?,
    @StringRes val headingId: Int,
    val title: String,
    val trackingTitle: String,
    val status: Status,
    val votes: Int,
    val sponsor: PollgameSponsorModel?,
    val subtitle: String?,
    val isWinner: Boolean,
    val statusLabel: PollgamesStatusLabelUiModel?,
    val prerollUrl: String?,
    val winners: List<String>,
    val isCurrent: Boolean,
) : Parcelable {
    enum class Type {
        GOT,
        POTW,
        UNKNOWN,
    }

    enum class SubType {
        MATCHDAY,
        WEEK,
        ROUND,
        SEASON,
        TOURNAMENT,
        COMPETITION,
        UNKNOWN,
    }

    enum class Status {
        OPEN,
        CLOSED,
        RESULTS_AVAILABLE,
        UPCOMING,
        SCHEDULED,
        UNPUBLISHED,
        UNKNOWN,
    }

    /**
     * The sponsor of the poll and the colours of its bar.
     */
    @Parcelize
    data class PollgameSponsorModel(
        val title: String,
        val logoUrl: String,
        val trackingName: String,
        @ColorInt val titleColorValue: Int,
        @ColorInt val backgroundColor: Int,
    ) : Parcelable
}
