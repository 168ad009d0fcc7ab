/*
 * Reports spectator analytics to the global tracker: click events through the companion, and
 * per-competition ticket-holder user properties built from the tickets passed in.
 * trackTicketHolderProperties works synchronously from the tickets map, the stored active city and
 * the benefits repository. trackTicketHolderSeasons also keeps one "competitionId-season-flag"
 * entry per competition in a current-seasons string set in shared preferences. When the active
 * season changes, the old entry moves into a last-seasons set, so a later run can report last
 * season's holder flag next to the current one.
 */
package com.bradara.android.core.helper

import android.annotation.SuppressLint
import android.content.Context
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.eventcompanion.model.collectTagsForCity
import dagger.Lazy
import javax.inject.Singleton
import timber.log.Timber

/**
 * The repository is wrapped in a dagger Lazy, so it is only resolved at the first get() call
 * inside trackTicketHolderProperties.
 */
@Singleton
class SpectatorAnalyticsHelper(
    private val context: Context,
    private val settingsHelper: SettingsHelperV2,
    private val preferences: Preferences,
    private val trackedTicketHolderInfoPreferences: TrackedTicketHolderInfoPreferences,
    private val ticketsAndBenefitsRepository: Lazy<TicketsAndBenefitsRepository>
) {

    /**
     * Companion functions need no instance, so other code can track clicks and properties without
     * injecting this helper.
     */
    companion object {
        /**
         * Every user property in this class goes through here: the event is logged at debug level
         * and then handed to the shared GlobalTracker instance.
         */
        fun trackUserProperty(event: DataTrackingEvent) {
            Timber.tag("UMA-11469").d("trackUserProperty $event")
            GlobalTracker.instance.dispatchEvent(event)
        }

        /**
         * When eventName is null it becomes "spectator", and action is copied into extraMetadata
         * under "spectator_interaction".
         */
        fun trackClick(action: String, label: String, eventName: String? = null) {
            val trackingDefinition = ClickTrackingDefinition(
                eventName = eventName ?: "spectator",
                action = action,
                label = label,
                extraMetadata = mapOf("spectator_interaction" to action)
            )
            GlobalTrackerHelper.Click.trackClick(trackingDefinition)
        }

        /**
         * For example, "Berlin" gives the action "Select host city - Berlin", with label
         * "spectator" and the default event name.
         */
        fun selectHostCity(cityENGName: String) {
            val event = String.format("Select host city - %s", cityENGName)
            trackClick(event, "spectator")
        }
    }

    /** Tracks that the login screen was surfaced for the competition, e.g. "Surface Wember login - UCL". */
    fun trackSurfaceWemberLogin(competitionCode: String) {
        trackClick(String.format("Surface Wember login - %s", competitionCode), "spectator")
    }

    /**
     * CheckResult is suppressed because the value returned by subscribe() is not kept.
     */
    @SuppressLint("CheckResult")
    fun trackTicketHolderSeasons(tickets: LinkedHashMap<String, List<EventCompanionTicket>>) {
        // Each configured competition id is handled on its own, and ids with no key pair below are
        // skipped.
        settingsHelper.getEventCompanionCompetitionIds().forEach ids@{ competitionId ->
            val keys = when (competitionId) {
                "1" -> Pair("uclf_ticket_holder_cu", "uclf_ticket_holder_la")
                "3" -> Pair("euro_ticket_holder_cu", "euro_ticket_holder_la")
                "9" -> Pair("scup_ticket_holder_cu", "scup_ticket_holder_la")
                "14" -> Pair("uelf_ticket_holder_cu", "uelf_ticket_holder_la")
                "18" -> Pair("weuro_ticket_holder_cu", "weuro_ticket_holder_la")
                "2014" -> Pair("unlf_ticket_holder_cu", "unlf_ticket_holder_la")
                "2019" -> Pair("ueclf_ticket_holder_cu", "ueclf_ticket_holder_la")

                else -> null
            }
            // The labelled return only skips this competition id; the forEach goes on with the
            // next one.
            if (keys == null) return@ids
            // The first key carries the current-season holder flag and the second carries the
            // last-season flag.
            val uclCuKey = keys.first
            val uclLaKey = keys.second

            // The season is looked up inside the Single, and a competition with no active season
            // becomes the sentinel "NO_SEASON".
            createSingle {
                SeasonProvider.getActiveSeason(context, competitionId)?.seasonYear ?: "NO_SEASON"
            }.map { activeSeason ->
                val activeTickets = tickets.filter {
                    // Only tickets stored under this competition id count, and then only those
                    // whose match season year contains the active season, ignoring case; for
                    // example, active "2024" keeps a match with seasonYear 2024.
                    it.key == competitionId && it.value.isNotEmpty()
                }.map { it.value }.flatten()
                    .filter { it.ticket.match.seasonYear.toString().contains(activeSeason, true) }

                // With no active season, nothing is reported and the stored sets are left
                // unchanged.
                if (activeSeason != "NO_SEASON") {
                    // The current-season property is "true" when at least one ticket falls in the
                    // active season, and "false" otherwise.
                    val currentSeasonEvent = DataTrackingEvent.ofValue(
                        EventType.USER_PROPERTY,
                        uclCuKey,
                        activeTickets.isNotEmpty().toString()
                    )
                    SpectatorAnalyticsHelper.trackUserProperty(currentSeasonEvent)

                    val userPreferences = trackedTicketHolderInfoPreferences.preferences
                    // A null set is treated as empty, and it is copied into a mutable list so
                    // entries can be replaced before it is written back.
                    val savedTRacks = (userPreferences.getSharedPrefs()
                        .getStringSet("PREF_TRACK_TICKET_HOLDER_CURR_SEASONS", emptySet()) ?: emptySet())
                        .toMutableList()
                    // The entry is matched on its competition id token only, so at most one entry
                    // per competition is expected in this set.
                    val trackedTicketHolderInfoForCompetition = savedTRacks
                        .firstOrNull { entry ->
                            trackedTicketHolderInfoPreferences.parseEntry(entry).first == competitionId
                        }
                    when {
                        // There was no entry, so just append new one
                        trackedTicketHolderInfoForCompetition == null -> {
                            // This is the first run for the competition, so a fresh entry is
                            // added.
                            savedTRacks.add(
                                trackedTicketHolderInfoPreferences.buildEntry(
                                    competitionId,
                                    activeSeason,
                                    activeTickets.isNotEmpty()
                                )
                            )
                        }

                        // We already tracked that season, so update that entry
                        trackedTicketHolderInfoPreferences.parseEntry(trackedTicketHolderInfoForCompetition).second == activeSeason -> {
                            // The season is unchanged, so the entry is rebuilt to refresh its
                            // holder flag.
                            savedTRacks.remove(trackedTicketHolderInfoForCompetition)
                            savedTRacks.add(
                                trackedTicketHolderInfoPreferences
                                    .buildEntry(
                                        competitionId,
                                        activeSeason,
                                        activeTickets.isNotEmpty()
                                    )
                            )
                        }

                        // seasons do not match, so it means that we were tracking last season
                        else -> {
                            // The stored season differs from the active one, so the stored entry
                            // still describes the previous season.
                            val competitionEntryToMove = trackedTicketHolderInfoPreferences
                                .parseEntry(trackedTicketHolderInfoForCompetition).first
                            // update last tracked season
                            val lastTrackedTickets = (userPreferences.getSharedPrefs()
                                .getStringSet("PREF_TRACK_TICKET_HOLDER_LAST_SEASONS", emptySet()) ?: emptySet())
                                .toMutableList()
                            // filter returns a separate list, so removing from lastTrackedTickets
                            // inside forEach does not change the list being iterated.
                            lastTrackedTickets.filter { entry ->
                                trackedTicketHolderInfoPreferences.parseEntry(entry).first == competitionEntryToMove
                            }.forEach {
                                lastTrackedTickets.remove(it)
                            }
                            // The whole old entry, with its old season and flag, becomes this
                            // competition's last-season record.
                            lastTrackedTickets.add(trackedTicketHolderInfoForCompetition)
                            // SharedPreferences apply() updates the in-memory values at once, so
                            // the read further down already sees this set.
                            userPreferences.getSharedPrefs().edit()
                                .putStringSet("PREF_TRACK_TICKET_HOLDER_LAST_SEASONS", lastTrackedTickets.toSet())
                                .apply()
                            // append current season entry instead of the replaced one
                            savedTRacks.remove(trackedTicketHolderInfoForCompetition)
                            savedTRacks.add(
                                trackedTicketHolderInfoPreferences
                                    .buildEntry(
                                        competitionId,
                                        activeSeason,
                                        activeTickets.isNotEmpty()
                                    )
                            )
                        }
                    }
                    // This stores the current-seasons set with the entry added or replaced for
                    // this competition.
                    userPreferences.getSharedPrefs().edit()
                        .putStringSet("PREF_TRACK_TICKET_HOLDER_CURR_SEASONS", savedTRacks.toSet())
                        .apply()
                    // The set is read back so it includes any entry moved to last seasons in this
                    // same run.
                    val finalLastTrackedTickets = userPreferences.getSharedPrefs()
                        .getStringSet("PREF_TRACK_TICKET_HOLDER_LAST_SEASONS", emptySet()) ?: emptySet()
                    val lastSeasonBoolean =
                        finalLastTrackedTickets.firstOrNull { entry ->
                            trackedTicketHolderInfoPreferences.parseEntry(entry)
                                .first == competitionId
                        }?.let {
                            // The third token is the holder flag; "true" gives true, and any other
                            // text, including an empty token, gives false.
                            trackedTicketHolderInfoPreferences.parseEntry(it).third.toBoolean()
                        }
                    // The last-season property is only sent once a season change has stored an
                    // entry for this competition.
                    lastSeasonBoolean?.let {
                        DataTrackingEvent.ofValue(
                            EventType.USER_PROPERTY,
                            uclLaKey, lastSeasonBoolean.toString()
                        ).also { lastSeasonEvent ->
                            SpectatorAnalyticsHelper.trackUserProperty(lastSeasonEvent)
                        }
                    }
                }
            }.subscribe()
        }
    }

    /**
     * This runs synchronously for each configured competition id; an id missing from the map is
     * treated as having no tickets.
     */
    fun trackTicketHolderProperties(tickets: LinkedHashMap<String, List<EventCompanionTicket>>) {
        settingsHelper.getEventCompanionCompetitionIds().forEach { competitionId ->
            Timber.tag("UMA-11469").d("trackUserProperty for $competitionId tickets [$tickets]")
            val competitionTickets = tickets[competitionId] ?: emptyList()
            val isTicketHolder = competitionTickets.isNotEmpty()
            // Only ids "1" and "18" get a holder property here.
            when (competitionId) {
                "1" -> {
                    DataTrackingEvent.ofValue(
                        EventType.USER_PROPERTY,
                        "spec_ucl_ticket_holder", isTicketHolder.toString()
                    ).also { event ->
                        SpectatorAnalyticsHelper.trackUserProperty(event)
                    }
                }

                "18" -> {
                    DataTrackingEvent.ofValue(
                        EventType.USER_PROPERTY,
                        "spec_weuro_ticket_holder", isTicketHolder.toString()
                    ).also { event ->
                        SpectatorAnalyticsHelper.trackUserProperty(event)
                    }
                }
            }

            // The host cities are the ticket cities plus the stored active city for the
            // competition, when there is one.
            val ticketHolderHostCities =
                competitionTickets.map { ticket -> ticket.city }.toMutableList().apply {
                    (preferences.getActiveCity(competitionId)).also {
                        if (it != null) add(it)
                    }
                }
            // Cities are de-duplicated by English name and joined with "|"; for example, Berlin,
            // Berlin, Munich gives "Berlin|Munich".
            if (competitionId == "18") {
                DataTrackingEvent.ofValue(
                    EventType.USER_PROPERTY,
                    "spec_weuro_cities",
                    ticketHolderHostCities.distinctBy { it.cityNameENG }
                        .joinToString("|") { it.cityNameENG }
                ).also { event ->
                    SpectatorAnalyticsHelper.trackUserProperty(event)
                }
            }

            // Match ids are de-duplicated, so several tickets for one match count once here and in
            // the count below.
            val ticketHolderMatches =
                competitionTickets.map { ticket -> ticket.ticket.match.id2 }.distinct()

            if (competitionId == "18") {
                // Ids are appended while length + id length + 1 stays at most 36, and ids that do
                // not fit are skipped without stopping the loop. For example, with ten-character
                // ids the lengths go 10, 21, 32, then the fourth id is skipped because 32+11=43.
                StringBuilder().apply {
                    ticketHolderMatches.forEach { match ->
                        if (length + match.length + 1 <= 36) {
                            if (isEmpty()) append(match)
                            else append("|$match")
                        }
                    }
                }.also {
                    val matchesProperty = it.toString()
                    DataTrackingEvent.ofValue(
                        EventType.USER_PROPERTY,
                        "spec_weuro_matches",
                        matchesProperty
                    ).also { event ->
                        SpectatorAnalyticsHelper.trackUserProperty(event)
                    }
                }
            }

            // The count covers every distinct match, even those left out of the 36-character
            // string above.
            val ticketHolderMatchesNo = ticketHolderMatches.count()

            if (competitionId == "18") {
                DataTrackingEvent.ofValue(
                    EventType.USER_PROPERTY,
                    key = "spec_weuro_matches_no",
                    value = ticketHolderMatchesNo.toString()
                ).also { event ->
                    SpectatorAnalyticsHelper.trackUserProperty(event)
                }
            }

            val ticketHolderTags = mutableListOf<String>()
            // Each ticket adds the article tag of every stored user benefit that is not a match id
            // plus its city's tags, so tags repeat per ticket; distinct() below removes the repeats.
            competitionTickets.forEach { ticket ->
                val cityTags = collectTagsForCity(ticket.city.id, competitionTickets)
                // The tags come from the benefit groups of every competition held locally, not
                // only this one, and any tag equal to one of this competition's match ids is
                // dropped.
                ticketHolderTags.addAll(
                    ticketsAndBenefitsRepository.get().localDataSource.getTicketGroupsByCompetition().values.flatten()
                        .map { benefit -> benefit.articleTag }
                        .filter { entity -> entity !in ticketHolderMatches } + cityTags
                )
            }
            // Only ids "1" and "18" produce a tags event; any other id gives null, so ?.also sends
            // nothing.
            when (competitionId) {
                "1" ->
                    DataTrackingEvent.ofValue(
                        EventType.USER_PROPERTY,
                        "spec_ucl_tags",
                        ticketHolderTags.distinct().joinToString("|")
                    )

                "18" ->
                    DataTrackingEvent.ofValue(
                        EventType.USER_PROPERTY,
                        "spec_weuro_tags",
                        ticketHolderTags.distinct().joinToString("|")
                    )

                else -> null
            }?.also { event ->
                SpectatorAnalyticsHelper.trackUserProperty(event)
            }
        }
    }

}
