/*
 * Serves draws from a remote source and caches every remote result locally. Detail lookups read
 * the cache first unless a refresh is forced, and batch lookups reuse that path for each id.
 */
package com.bradara.feature.draw.api.repository

import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import com.bradara.feature.draw.api.source.DrawLocalDataSource
import com.bradara.feature.draw.api.source.DrawRemoteDataSource
import javax.inject.Inject

class DrawRepository @Inject constructor(
    private val remote: DrawRemoteDataSource,
    private val local: DrawLocalDataSource,
) :
    IDrawRepository {

    /**
     * Only a non-null remote result is cached, because apply sits behind the safe call.
     */
    private suspend fun loadFresh(id: String, selectedFields: List<DrawAPIOptionalField>) =
        remote.getDraw(id, selectedFields)?.apply { local.cacheDraw(this) }

    override suspend fun getDraws(
        competitionId: String,
        seasonId: String?,
        selectedFields: List<DrawAPIOptionalField>,
        preferredOrder: Order,
    ) = remote.getDraws(competitionId, seasonId, selectedFields, preferredOrder).apply {
        // Each listed draw is cached, and the same list is returned.
        forEach { local.cacheDraw(it) }
    }

    override suspend fun getDrawDetails(
        forceRefresh: Boolean,
        selectedFields: List<DrawAPIOptionalField>,
        id: String,
    ): DrawAPIModel? {
        return if (forceRefresh) {
            loadFresh(id, selectedFields)
        } else {
            local.getCachedDraw(id) ?: loadFresh(id, selectedFields)
        }
    }

    override suspend fun getDetails(ids: List<String>): List<DrawAPIModel> {
        // Ids that neither the cache nor the remote source can resolve are dropped, so [a, b] with
        // b unknown yields only a's draw.
        return ids.map { getDrawDetails(false, DrawAPIOptionalField.values().toList(), it) }.filterNotNull()
    }
}
