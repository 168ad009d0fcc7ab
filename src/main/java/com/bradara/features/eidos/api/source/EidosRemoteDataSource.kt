package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentListHolderTeaser
import com.bradara.features.eidos.api.models.VideoDetailData
import javax.inject.Inject

class EidosRemoteDataSource @Inject constructor(val api: IEidosApi){

    /**
     * Loads a list of related videos based on a matching list of tags to display to the user
     *
     * @param id the node id to find related videos for
     * @param locale the user's locale, so related videos are returned in the user's language
     * @param tags the set of tags to search by
     * @return a list of videos
     */
    suspend fun loadRelatedVideos(id: String, locale: String, tags: Set<String>): List<VideoDetailData>? {

        // All tags are sent as one comma-separated query value; set order decides their order.
        val tagsQuery = tags.toList().joinToString(",")

        // maxRelated follows the tag count, so three tags ask for at most three videos.
        val response = api.getRelatedVideos(nodeId = id, tags = tagsQuery, maxRelated = tags.size, locale = locale)

        if(response is NetworkResponse.Success) {
            return response.body.items.map{ it.video }
        }

        // Any response other than Success gives null rather than an empty list.
        return null
    }

    /**
     * Content of one type in one competition section and season, without [excludeId]; null on
     * any failed response.
     */
    suspend fun loadTopscorerMedia(
        type: String?,
        cupId: String?,
        section: String,
        seasonId: String?,
        language: String?,
        excludeId: String?,
        categoryId: String?
    ): List<ContentData>? {
        val response = api.loadContentBySection(type, cupId, section, seasonId, language, excludeId, categoryId)
        return if (response is NetworkResponse.Success) response.body.items.map { it.data } else null
    }

    /**
     * Content of one type and kind ([kinematics]) in any section; null on any failed response.
     */
    suspend fun loadPlayerOfTheMatchMedia(type: String, kinematics: String): List<ContentData>? {
        val response = api.loadContentBySection(type, null, null, null, null, null, kinematics)
        return if (response is NetworkResponse.Success) response.body.items.map { it.data } else null
    }

    /**
     * The page whose url key is [type], with the nodes it holds; null on any failed response.
     */
    suspend fun loadWebContainerByTag(type: String) =
        when (val response = api.loadContentList(type)) {
            is NetworkResponse.Success -> (response.body as ContentListHolderTeaser).model
            else -> null
        }
}
