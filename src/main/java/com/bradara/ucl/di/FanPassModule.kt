package com.bradara.ucl.di

import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.fanpass.api.models.Benefit
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FanPassModule {

    companion object {
        /**
         * Travel benefits count the user's non-fake tickets for the given match; every other
         * type uses the validity's free entries, and a null validity gives 0.
         */
        fun getBenefitCount(
            userTickets: List<EventCompanionTicket>,
            type: Benefit.Type,
            validity: Benefit.Validity?,
            location: String?,
        ): Int =
            when (type) {
                // Travel benefits count the user's non-fake tickets for the validity's match
                Benefit.Type.TRAVEL -> userTickets
                    .filter { !it.isFake }
                    .takeIf { it.isNotEmpty() }
                    ?.count { it.ticket.match.id2 == location }
                    ?: 0
                else -> validity?.cardinality ?: 0
            }
    }
}
