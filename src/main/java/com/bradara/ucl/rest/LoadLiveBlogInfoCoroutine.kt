package com.bradara.ucl.rest

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.feature.common.datamodels.general.LanguageHelper

/**
 * Uses whichever configuration is current at call time, and the current language string, for all
 * given match ids in one request.
 */
internal suspend fun loadLiveBlogInfoCoroutine(context: Context, matchIds: Set<String>): Map<String, LiveBlogInfo> {
    val configuration = UefaCoreConfiguration.current
    return configuration.liveBlogProvider.fetchLiveBlogInfo(context,
            LanguageHelper.getCurrentLanguageString(),
            matchIds)
}
