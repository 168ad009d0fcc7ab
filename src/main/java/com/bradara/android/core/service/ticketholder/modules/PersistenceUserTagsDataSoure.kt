/*
 * Reads and writes match-companion data in the app's default SharedPreferences.
 * updateCompanionTags first empties every stored set whose key starts with the companion prefix.
 * It then groups ticket ids by match id and merges each group into the set stored under the prefix
 * plus the upper-cased match id. getUserTagsFromLinks only reads a separate string set and does
 * not touch the companion keys.
 */
package com.bradara.android.core.service.ticketholder.modules

import android.content.Context
import android.preference.PreferenceManager
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import java.util.ArrayList
import java.util.LinkedHashMap

class PersistenceUserTagsDataSoure(appContext: Context) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    /**
     * Matches on the key prefix alone, whatever type of value is stored. The list order follows
     * the iteration order of the preferences map.
     */
    fun getMatchCompanionKeys(): ArrayList<String> {
        val keys = arrayListOf<String>()
        for (key in preferences.all.keys) {
            if (key.startsWith(PREFIX_MATCH_COMPANION)) {
                keys.add(key)
            }
        }
        return keys
    }

    /**
     * Returns an empty list when the key is absent. Order comes from the stored set, so it is not
     * defined.
     */
    fun getUserTagsFromLinks(): List<String> {
        return preferences.getStringSet(EXTRA_USER_TAGS_FROM_LINKS, emptySet())?.toList() ?: emptyList()
    }

    fun updateCompanionTags(tickets: LinkedHashMap<String, List<EventCompanionTicket>>) {
        // invert the structure to get for each match id the compatible companion tags

        val companionsByMatchId = mutableMapOf<String, MutableSet<String>>()

        // clear all match companion tags in preferences
        getMatchCompanionKeys().forEach { companionKey ->
            preferences.edit().putStringSet(companionKey, emptySet()).apply()
        }


        // Each ticket adds its id under its match.id2 only. Tickets from every map entry are
        // flattened together, so two tickets for match m1 give m1 to {T1, T2}.
        tickets.values.flatten().forEach { eventCompanionTicket ->
            val ticketId = eventCompanionTicket.ticket.ticketId
            // Example: a ticket "T1" covering matches "m1" and "m2" yields m1 to {T1} and m2 to
            // {T1}.
            listOf(eventCompanionTicket.ticket.match.id2).forEach { matchId ->
                val currentTicketList = companionsByMatchId.get(matchId) ?: mutableSetOf()
                currentTicketList.add(ticketId)
                companionsByMatchId.put(matchId, currentTicketList)
            }
        }

        // Drops any match whose set contains the match id itself, that is, where a ticket id
        // equals the match id; m1 to {T1, m1} is not written at all.
        val tagsWithoutOwnTicket = companionsByMatchId.filter { !it.value.contains(it.key) }

        tagsWithoutOwnTicket.forEach {
            val users = it.value.toList()
            // Match ids "m1" and "M1" share the key MATCH-COMPANION-M1 and are merged into one
            // set. apply() updates the in-memory map at once, so a set cleared above reads back
            // empty here.
            val currentCompanions = preferences.getStringSet(PREFIX_MATCH_COMPANION + it.key.uppercase(), emptySet())?.toSet() ?: emptySet()
            // Android forbids modifying the set returned by getStringSet, so the union is built on
            // a copy.
            val mutableCurrent = currentCompanions.toMutableSet()
            mutableCurrent.addAll(users)
            preferences.edit()
                .putStringSet(PREFIX_MATCH_COMPANION + it.key.uppercase(), mutableCurrent)
                .apply()
        }
    }

    private companion object {
        private const val PREFIX_MATCH_COMPANION = "MATCH-COMPANION-"
        private const val EXTRA_USER_TAGS_FROM_LINKS = "EXTRA_USER_TAGS_FROM_LINKS"
    }
}
