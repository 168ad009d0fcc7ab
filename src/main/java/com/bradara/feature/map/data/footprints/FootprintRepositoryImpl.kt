/*
 * Loads footprints from the Retrofit service and maps a successful body through FootprintMapper.
 * Every non-success variant throws, so the generic catch turns it into ParsedResponse.Error with
 * the message "Error". Cancellation is rethrown to the caller.
 */
package com.bradara.feature.map.data.footprints

import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.coroutines.cancellation.CancellationException
import com.bradara.feature.map.data.ParsedResponse

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FootprintRepositoryImpl @Inject constructor(
    private val service: FootprintRetrofit,
    private val responseMapper: FootprintMapper
) : FootprintRepository {
    override suspend fun getFootprints(): ParsedResponse<ArrayList<com.bradara.feature.map.domain.models.Footprint>> {
        // The whole block runs on the IO dispatcher because the mapper downloads every footprint
        // image with blocking calls; without it those downloads would run on the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val result = service.getFootprints()
                when (result) {
                    is NetworkResponse.Success -> {
                        val footprints = responseMapper.toFootprints(result.body)
                        ParsedResponse.Success(
                            data = footprints
                        )
                    }
                    is NetworkResponse.ServerError ->
                        throw Exception("Error")
                    is NetworkResponse.NetworkError ->
                        throw Exception("Error")
                    else -> throw Exception("Error")
                }
            } catch (e: CancellationException) {
                // This is rethrown before the Exception catch so that a cancelled coroutine is not
                // reported as an Error.
                throw e
            } catch (e: Exception) {
                ParsedResponse.Error(message = e.message.orEmpty())
            }
        }
    }

}
