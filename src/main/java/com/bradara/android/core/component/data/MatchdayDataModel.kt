package com.bradara.android.core.component.data

/**
 * The matchday a match belongs to; the name may be missing.
 */
interface MatchdayDataModel {
    val id: String
    val displayName: String?
}
