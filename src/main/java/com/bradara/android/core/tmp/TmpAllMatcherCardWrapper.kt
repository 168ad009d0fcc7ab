package com.bradara.android.core.tmp

import com.bradara.android.core.ui.allmatches.BaseAllMatchesWrapper
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.AllMatchesTeaser

/**
 * Temporary teaser that carries the all-matches card ([value]) and, once its matches are loaded,
 * the matches grouped for display.
 */
class TmpAllMatcherCardWrapper(val value: AllMatchesTeaser) : BaseTeaser() {
    /**
     * Transient, so it is skipped when the teaser is serialized and comes back null.
     */
    @Transient
    var allMatchesWrapper: BaseAllMatchesWrapper? = null
}
