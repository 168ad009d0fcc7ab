/*
 * Ignores the error and returns the held teaser wrapped as a success, so a failure still yields
 * the unchanged teaser.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.api.ResultWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser

class SubCardsErrorMapper(
    private val teaser: FeedItemTeaser
) : (Throwable) -> Any {
    override operator fun invoke(error: Throwable): Any {
        return ResultWrapper<FeedItemTeaser>(teaser)
    }

}
