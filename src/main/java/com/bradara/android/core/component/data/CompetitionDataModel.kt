/*
 * Minimal read-only shape of a competition: an id and a display name.
 */
package com.bradara.android.core.component.data

interface CompetitionDataModel {
    val id: String
    val displayName: String
}
