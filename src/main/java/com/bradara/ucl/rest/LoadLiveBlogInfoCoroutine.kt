package com.bradara.ucl.rest

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.feature.common.datamodels.general.LanguageHelper

/**
 * Uses whichever configuration is current at call time, and the current language string, for all
 * given matches in one request.
 */
internal suspend fun loadLiveBlogInfoCoroutine(context: Context, matches: Set<MatchWrapper>): Map<String, LiveBlogInfo> {
    val configuration = UefaCoreConfiguration.current
    // The provider's map is keyed by match id.
    @Suppress("UNCHECKED_CAST")
    return configuration.liveBlogProvider.loadActiveLiveBlogInfos(context,
            LanguageHelper.getCurrentLanguageString(),
            matches) as Map<String, LiveBlogInfo>
}
