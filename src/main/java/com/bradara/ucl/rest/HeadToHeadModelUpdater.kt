/*
 * Installs a wrapper on teaser that pairs the stored HeadToHeadTeaser with the arriving view
 * model, then returns resultItem wrapped as a success. The update is a side effect on teaser, a
 * separate field that need not be resultItem.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.tmp.TmpHeadToHeadTeaserWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.HeadToHeadTeaser
import com.bradara.features.datacard.components.HeadToHeadViewModel

class HeadToHeadModelUpdater(
    private val teaser: FeedItemTeaser,
    private val headToHeadTeaser: HeadToHeadTeaser,
    private val resultItem: FeedItemTeaser
) : (HeadToHeadViewModel) -> Any {
    override operator fun invoke(headToHeadViewModel: HeadToHeadViewModel): Any {
        teaser.teaser = TmpHeadToHeadTeaserWrapper(headToHeadTeaser).apply {
            this.headToHeadViewModel = headToHeadViewModel
        }

        return ResultWrapper<FeedItemTeaser>(resultItem)
    }
}
