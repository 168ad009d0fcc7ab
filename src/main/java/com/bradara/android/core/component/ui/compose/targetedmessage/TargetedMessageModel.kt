/*
 * Holds the texts the targeted message card shows, plus tracking and competition identifiers the
 * card does not read.
 */
package com.bradara.android.core.component.ui.compose.targetedmessage

data class TargetedMessageModel(
    val trackingName: String,
    val competitionId: String,
    val title: String,
    val content: String,
    val continueButton: String,
    val disclaimerText: String?,
)
