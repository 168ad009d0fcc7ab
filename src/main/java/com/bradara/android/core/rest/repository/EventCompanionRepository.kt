package com.bradara.android.core.rest.repository

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.GuidesModel
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

/**
 * Loads the Eidos content of the event companion: the guides page of a host city, in the
 * language of the event companion.
 */
class EventCompanionRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val eidosRepository: EidosRepository,
) {

    /**
     * The guides page [guidesId] in the language of [locale]; null when the city has no guides
     * page or it can't be loaded.
     */
    suspend fun getGuides(guidesId: String?, locale: Locale): GuidesModel? {
        if (guidesId.isNullOrBlank()) return null
        val response = eidosRepository.remoteDataSource.api
            .getGuides(EidosUrlParamBuilder(guidesId, locale.language).getParamKey())
        return (response as? NetworkResponse.Success)?.body?.data
    }
}
