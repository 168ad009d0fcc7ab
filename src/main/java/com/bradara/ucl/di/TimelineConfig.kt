package com.bradara.ucl.di

import com.bradara.feature.match.presentation.timeline.TimelineMatchData
import kotlinx.coroutines.flow.Flow

/**
 * What the match timeline needs from the app: the live updates of every polled match, each as its
 * id and whether it is live.
 */
interface TimelineConfig {
    fun subscribeAllMatchUpdates(): Flow<TimelineMatchData>
}
