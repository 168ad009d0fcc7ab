/*
 * Keeps an in-memory cache of tickets and per-competition benefit data, keyed by competition id.
 * updateTicketsAndBenefits drops cached real tickets but keeps fake ones, then appends the new
 * tickets and replaces every benefit, title and subtitle map. It then pushes the tickets to
 * analytics, user tags and push channels. For each competition it also saves a hash per
 * inaccessible benefit in preferences. A new id or changed hash against the saved copy raises a
 * per-competition "new benefits" flag. updateFakeTickets swaps only the fake tickets and refreshes
 * user tags, and isCacheExpired uses the time of the last full update.
 */
package com.bradara.android.core.service.ticketholder.modules

import android.content.Context
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.feature.core.utils.putBooleanInJsonMap
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.eventcompanion.model.TicketsAndBenefits
import com.bradara.feature.fanpass.api.models.Benefit
import javax.inject.Singleton
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Singleton
class LocalTicketsAndBenefitsDataSource(private val context: Context, private val spectatorAnalyticsHelper: SpectatorAnalyticsHelper, val userTagsDataSource: PersistenceUserTagsDataSoure) : TicketDataSource {

    /**
     * Insertion order is kept, so a competition keeps its position when its list is replaced.
     */
    private val ticketsByCompetition = LinkedHashMap<String, List<EventCompanionTicket>>()
    /**
     * Zero means the cache counts as expired until the first full update.
     */
    private var lastUpdateTime = 0L
    private val ticketGroupsByCompetition = mutableMapOf<String, List<Benefit>>()
    private val benefitsByCompetition = mutableMapOf<String, List<Benefit>>()
    private val ticketCountsByCompetition = mutableMapOf<String, List<Benefit>>()
    private val benefitFlagsByCompetition = mutableMapOf<String, List<Benefit>>()
    private val titleByCompetition = mutableMapOf<String, String>()
    private val subtitleByCompetition = mutableMapOf<String, String>()

    /**
     * The getters return the backing maps themselves, so callers see later updates.
     */
    fun getTicketsByCompetition(): Map<String, List<EventCompanionTicket>> = ticketsByCompetition

    fun getTicketGroupsByCompetition(): Map<String, List<Benefit>> = ticketGroupsByCompetition

    fun getBenefitsByCompetition(): Map<String, List<Benefit>> = benefitsByCompetition

    fun getTicketCountsByCompetition(): Map<String, List<Benefit>> = ticketCountsByCompetition

    fun getBenefitFlagsByCompetition(): Map<String, List<Benefit>> = benefitFlagsByCompetition

    fun getTitleByCompetition(): Map<String, String> = titleByCompetition

    fun getSubtitleByCompetition(): Map<String, String> = subtitleByCompetition

    /**
     * Keeps only fake tickets; a competition whose tickets are all real stays as a key with an
     * empty list.
     */
    fun retainActiveTickets() {
        val newMap = mutableMapOf<String, List<EventCompanionTicket>>()

        ticketsByCompetition.forEach { (key, tickets) ->
            newMap[key] = tickets.filter { it.isFake }
        }

        ticketsByCompetition.clear()
        ticketsByCompetition.putAll(newMap)
    }

    /**
     * Replaces the fake tickets of every competition with the given ones, grouped by their
     * ticket's competition id. Real tickets stay as they are.
     */
    fun updateFakeTickets(fakeTickets: List<EventCompanionTicket>) {
        // Removing every fake ticket first means repeated calls replace the fake tickets instead
        // of piling them up.
        ticketsByCompetition.entries.forEach { entry -> entry.setValue(entry.value.filterNot { it.isFake }) }
        fakeTickets.groupBy { it.ticket.competitionId }.forEach { (competitionId, tickets) ->
            ticketsByCompetition[competitionId] = ticketsByCompetition[competitionId].orEmpty() + tickets
        }
        userTagsDataSource.updateCompanionTags(ticketsByCompetition)
    }

    /**
     * True while nothing has been loaded and once more than CACHE_EXPIRATION_TIME has passed since
     * the last full update.
     */
    fun isCacheExpired() = (System.currentTimeMillis() - lastUpdateTime) > CACHE_EXPIRATION_TIME

    fun updateTicketsAndBenefits(updatedTickets: LinkedHashMap<String, TicketsAndBenefits>) {
        lastUpdateTime = System.currentTimeMillis()
        // After this the new tickets are appended after the surviving fake ones; competitions
        // absent from the update keep only their fake tickets.
        retainActiveTickets()
        updatedTickets.forEach {
            val ticketsList = ticketsByCompetition[it.key] ?: emptyList()
            ticketsByCompetition[it.key] = ArrayList(ticketsList).apply { this.addAll(it.value.tickets) }
        }
        // Tracking and tag updates run only after the ticket map is fully rebuilt.
        spectatorAnalyticsHelper.trackTicketHolderProperties(ticketsByCompetition)
        spectatorAnalyticsHelper.trackTicketHolderSeasons(ticketsByCompetition)
        userTagsDataSource.updateCompanionTags(ticketsByCompetition)
        PushwooshHelper.updatePushChannelList(context)

        // Each benefit map is cleared first, so competitions missing from this update drop out
        // entirely.
        ticketGroupsByCompetition.clear()
        updatedTickets.forEach {
            ticketGroupsByCompetition[it.key] = it.value.userBenefits
        }

        benefitsByCompetition.clear()
        updatedTickets.forEach {
            benefitsByCompetition[it.key] = it.value.extraBenefits
        }

        ticketCountsByCompetition.clear()
        updatedTickets.forEach {
            ticketCountsByCompetition[it.key] = it.value.pendingBenefits
        }

        benefitFlagsByCompetition.clear()
        updatedTickets.forEach {
            benefitFlagsByCompetition[it.key] = it.value.deniedBenefits
        }

        titleByCompetition.clear()
        updatedTickets.forEach {
            // The title comes from qrPayload; competitions where it is null get no entry.
            val title = it.value.qrPayload ?: return@forEach
            titleByCompetition[it.key] = title
        }

        subtitleByCompetition.clear()
        updatedTickets.forEach {
            // The subtitle comes from walletUrl, and a null value is skipped the same way.
            val subtitle = it.value.walletUrl ?: return@forEach
            subtitleByCompetition[it.key] = subtitle
        }

        updatedTickets.forEach {
            val userBenefits = it.value.userBenefits
            // List subtraction removes extra benefits that are equal to a user benefit.
            val benefitsWithNoAccess = it.value.extraBenefits - userBenefits
            // Each benefit id maps to a hash of its content, so changed benefits can be detected later.
            val benefitIdsMap = benefitsWithNoAccess.associate {
                // The content hash comes from the whole benefit, so any changed field counts.
                it.id to it.hashCode().toString()
            }
            val competitionId = it.key
            // The preference holds a JSON map from competition id to a JSON string, and that
            // string is itself a map from benefit id to hash, so it is decoded twice.
            val storedIds = userTagsDataSource.preferences.getString(USER_BENEFITS_IDS_V2, null)
                ?.let { JsonSerializer.json.decodeFromString<Map<String, String>>(MapSerializer(String.serializer(), String.serializer()), it) }
                ?.get(competitionId)
                ?.let { JsonSerializer.json.decodeFromString<Map<String, String>>(MapSerializer(String.serializer(), String.serializer()), it) }
                ?: emptyMap()

            val stringBenefits = Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), benefitIdsMap)

            // The whole outer map is read again so the entries of other competitions stay while
            // this competition's entry is replaced.
            val rawData = userTagsDataSource.preferences.getString(USER_BENEFITS_IDS_V2, null)
            val map: HashMap<String, String> =
                rawData?.let { HashMap(JsonSerializer.json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)) } ?: hashMapOf()

            map[competitionId] = stringBenefits

            userTagsDataSource.preferences.edit()
                .putString(USER_BENEFITS_IDS_V2, Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), map))
                .apply()

            // New means an id absent from the saved copy: saved {a}, current {a, b} makes b new.
            val hasNewBenefits = benefitIdsMap.keys.toMutableList().apply {
                this.removeAll(storedIds.keys)
            }.takeIf { it.isNotEmpty() } != null
            // Also true for new ids, since their saved hash is null; saved a→3 against current a→1
            // counts as updated.
            val hasUpdatedBenefits = benefitIdsMap.entries.any { it.value != storedIds[it.key] }

            when {
                // The flag is only ever set to true here; removed benefits alone, or an empty
                // current set, leave it untouched.
                hasNewBenefits -> userTagsDataSource.preferences.putBooleanInJsonMap(USER_HAS_NEW_BENEFITS_V2, competitionId, true)
                benefitIdsMap.isNotEmpty() && hasUpdatedBenefits -> userTagsDataSource.preferences.putBooleanInJsonMap(USER_HAS_NEW_BENEFITS_V2, competitionId, true)
            }
        }
    }

    companion object {
        // 6 hours
        private const val CACHE_EXPIRATION_TIME = 21600000L
        private const val USER_BENEFITS_IDS_V2 = "USER_BENEFITS_IDS_V2"
        private const val USER_HAS_NEW_BENEFITS_V2 = "USER_HAS_NEW_BENEFITS_V2"
    }
}
