/*
 * Text and divider flag for one schedule row.
 */
package com.bradara.android.core.component.ui.spectator.schedulecard.event

interface SpectatorScheduleCardEventViewModel {
    val title: String
    val subtitle: String
    val showDivider: Boolean
}
