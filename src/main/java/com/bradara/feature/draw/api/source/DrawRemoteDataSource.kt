/*
 * Fetches draws through the API and turns every non-success response or thrown error into null or
 * an empty list, so neither call throws. Both calls send the optional field names to the API as
 * one comma-separated string.
 */
package com.bradara.feature.draw.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.utils.toCommaSeparatedString
import com.bradara.feature.draw.api.IDrawAPI
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import javax.inject.Inject

class DrawRemoteDataSource @Inject constructor(
    private val api: IDrawAPI,
) {

    suspend fun getDraw(id: String?, fields: List<DrawAPIOptionalField>? = null): DrawAPIModel? {
        return try {
            // Joins the fields' enum names through toCommaSeparatedString, so two fields become a
            // single string; a null list passes null for fields.
            val fieldParam = fields?.map { it.name }?.let { it.toCommaSeparatedString() }
            val result = api.fetchDraws(id = id, fields = fieldParam)
            when (result) {
                is NetworkResponse.Success -> {
                    // Only the first draw in the body is kept, so a null or empty body gives null.
                    result.body?.firstOrNull()
                }
                else -> {
                    null
                }
            }
        } catch (_: Throwable) {
            null
        }
    }

    suspend fun getDraws(stageId: String?, seasonYear: String?, fields: List<DrawAPIOptionalField>? = null, order: Order?): List<DrawAPIModel> {
        return try {
            val fieldParam = fields?.map { it.name }?.let { it.toCommaSeparatedString() }
            val result = api.fetchDraws(stage = stageId, seasonYear = seasonYear, fields = fieldParam, order = order)
            when (result) {
                is NetworkResponse.Success -> {
                    // A success with a null body gives an empty list, the same result as a failed
                    // call.
                    result.body ?: emptyList()
                }
                else -> {
                    emptyList()
                }
            }
        } catch (_: Throwable) {
            emptyList()
        }
    }

}
