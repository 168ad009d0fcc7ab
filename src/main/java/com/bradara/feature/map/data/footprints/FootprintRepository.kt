/*
 * Contract for loading all footprints as a ParsedResponse.
 */
package com.bradara.feature.map.data.footprints

import com.bradara.feature.map.data.ParsedResponse

interface FootprintRepository {

    suspend fun getFootprints(): ParsedResponse<ArrayList<com.bradara.feature.map.domain.models.Footprint>>

}
