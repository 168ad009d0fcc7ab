package com.bradara.android.core.component.data.season

/**
 * Where a season stands: the one being played, a past one, or one still to come.
 */
enum class SeasonStatusModel {
    ACTIVE, HISTORICAL, FUTURE
}
