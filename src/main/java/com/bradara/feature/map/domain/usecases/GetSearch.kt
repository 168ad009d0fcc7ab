/*
 * Holds a SearchRepositoryImpl and exposes it only as the SearchRepository interface type.
 */
package com.bradara.feature.map.domain.usecases

import com.bradara.feature.map.data.search.SearchRepository
import com.bradara.feature.map.data.search.SearchRepositoryImpl

class GetSearch(
    searchRepository: SearchRepositoryImpl
) {
    val searchRepository: SearchRepository = searchRepository
}
