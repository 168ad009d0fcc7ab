/*
 * Turns any throwable into a ResultWrapper built from toFailure(error) and typed for
 * FeedItemTeaser, so the caller receives the error as a value.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.api.toFailure
import com.bradara.feature.common.datamodels.general.FeedItemTeaser

object FormGuideErrorMapper : (Throwable) -> Any {
    override fun invoke(error: Throwable): Any {
        return ResultWrapper<FeedItemTeaser>(toFailure(error))
    }
}
