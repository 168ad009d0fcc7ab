/*
 * Declares draw lookups: a batch detail fetch by id, a single fetch with an optional forced
 * refresh, and a competition's draws for an optional season in a chosen order.
 */
package com.bradara.feature.draw.api.repository

import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIOptionalField

interface IDrawRepository {
    suspend fun getDetails(ids: List<String>): List<DrawAPIModel>
    /**
     * The defaults request every optional field and allow a cached result.
     */
    suspend fun getDrawDetails(
        forceRefresh: Boolean = false,
        optionalFields: List<DrawAPIOptionalField> = DrawAPIOptionalField.values().toList(),
        id: String,
    ): DrawAPIModel?

    suspend fun getDraws(
        competitionId: String,
        seasonId: String?,
        optionalFields: List<DrawAPIOptionalField>,
        preferredOrder: Order,
    ): List<DrawAPIModel>
}
