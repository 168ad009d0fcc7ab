/*
 * Calls the search service and turns its network response into a ParsedResponse, mapping any
 * failure to an error value instead of throwing.
 */
package com.bradara.feature.map.data.search

import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.coroutines.cancellation.CancellationException
import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.data.search.dto.SearchResult
import com.bradara.feature.map.data.search.dto.toSearchResults

class SearchRepositoryImpl(private val service: SearchRetrofit) : SearchRepository {

    override suspend fun getSearch(
        query: String,
        language: String,
        country: String
    ): ParsedResponse<ArrayList<SearchResult>> {
        return try {
            val response = service.search(query, language, country)

            // Every non-success response throws a plain exception, so the catch below produces one
            // uniform Error with the message "Error".
            when (response) {
                is NetworkResponse.Success -> {
                    val finalResponse = response.body.results.toSearchResults()
                    ParsedResponse.Success(
                        data = finalResponse
                    )
                }

                is NetworkResponse.ServerError -> throw Exception("Error")
                is NetworkResponse.NetworkError -> throw Exception("Error")
                is NetworkResponse.UnknownError -> throw Exception("Error")
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught first and
            // rethrown; otherwise a cancelled coroutine would return an Error instead of stopping.
            throw e
        } catch (e: Exception) {
            ParsedResponse.Error(
                message = e.message ?: ""
            )
        }
    }
}
