/*
 * Holds the injected relevancy API, which the repository calls directly.
 */
package com.bradara.feature.homefeed.data.repository.datasource

import javax.inject.Inject

class RelevancyRemoteDatasource @Inject constructor(
    val relevancyApi: IRelevancyApi
)
