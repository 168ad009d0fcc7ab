/*
 * Declares a suspending search by query, language and country that returns parsed results or an
 * error.
 */
package com.bradara.feature.map.data.search

import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.data.search.dto.SearchResult

interface SearchRepository {
    suspend fun getSearch(
        query: String,
        language: String,
        country: String
    ): ParsedResponse<ArrayList<SearchResult>>
}
