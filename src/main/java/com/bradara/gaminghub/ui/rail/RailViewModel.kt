/*
 * Holds the rail's Compose state: cards loaded for a set of competitions, the sponsor objects
 * fetched for their games, and a loaded flag. getData replaces the cards, then starts a sponsor
 * fetch in viewModelScope and sets loaded without waiting for it, so sponsors can arrive after
 * loaded is already true. searchSponsor reads whatever sponsor array is current.
 */
package com.bradara.gaminghub.ui.rail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.api.responses.RailItem
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class RailViewModel : ViewModel() {

    val sponsors: MutableState<JSONArray> = mutableStateOf(JSONArray())
    val data = mutableStateListOf<RailItem>()
    val loaded = mutableStateOf(false)

    /**
     * Returns the first sponsor whose tags array holds tag exactly; a null tag never matches,
     * since optString always yields a String.
     */
    fun searchSponsor(tag: String?): JSONObject? {
        val size = sponsors.value.length()
        for (i in 0..<size) {
            val sponsor = sponsors.value.optJSONObject(i) ?: continue
            val tags = sponsor.optJSONArray("tags") ?: JSONArray()
            val tagsSize = tags.length()
            for (j in 0..<tagsSize) {
                if (tags.optString(j) == tag) return sponsor
            }
        }
        return null
    }

    private fun getSponsors(sponsors: List<Pair<Int, List<String>>>) {
        viewModelScope.launch {
            val allSponsors = JSONArray().also { jsonArray ->
                sponsors.forEach { (competitionId, games) ->
                    games.forEach { game ->
                        jsonArray.put(
                            GamingHub.getSponsors(
                            game = game,
                            competitionId = competitionId
                        ).optJSONObject(0))
                    }
                }
            }
            this@RailViewModel.sponsors.value = allSponsors
        }
    }

    suspend fun getData(competitionIds: Collection<Int>) {
        val railCards = GamingHub.getRailCards(competitionIds) ?: listOf()
        data.clear()
        data.addAll(railCards)
        // Pairs each requested id with its cards' game names, for example id 3 with the games of
        // every card whose competitionId is 3.
        getSponsors(competitionIds.map { competitionId ->
            competitionId to data.filter { it.competitionId == competitionId }.map { it.gameApiName }
        })
        loaded.value = true
    }
}
