package com.bradara.ucl.helper

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.liveblog.EidosLiveBlogContentProvider
import com.bradara.android.core.helper.contentprovider.liveblog.LegacyLiveBlogContentProvider
import com.bradara.android.core.helper.contentprovider.liveblog.LiveBlogContentProvider
import com.bradara.android.core.helper.contentprovider.liveblog.loadActiveLiveBlogInfos as loadActiveLiveBlogInfosOf
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.android.core.rest.settings.SettingsHelper
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads each match's live blog from the editorial (Eidos) live blog when the match is played on
 * or after the date the settings name for the new match live blog, and from the legacy live blog
 * otherwise or when no date is set.
 */
@Singleton
class LiveBlogContentProviderRouter @Inject constructor(
    private val legacyProvider: LegacyLiveBlogContentProvider,
    private val eidosProvider: EidosLiveBlogContentProvider,
) : LiveBlogContentProvider {

    override suspend fun loadActiveLiveBlogInfos(
        context: Context,
        locale: String,
        matches: Set<MatchWrapper>
    ): Serializable = loadActiveLiveBlogInfosOf(this, context, locale, matches)

    override suspend fun loadLiveBlogInfo(
        context: Context,
        locale: String,
        match: MatchWrapper
    ): LiveBlogInfo? = providerFor(context, match).loadLiveBlogInfo(context, locale, match)

    override fun isEidosLiveBlog(context: Context, match: MatchWrapper): Boolean =
        providerFor(context, match).isEidosLiveBlog(context, match)

    private fun providerFor(context: Context, match: MatchWrapper): LiveBlogContentProvider {
        val newLiveBlogDate = SettingsHelper.getNewMatchLiveBlogDate(context)
        val matchDate = match.matchDateTime
        return if (newLiveBlogDate != null && matchDate != null && !matchDate.before(newLiveBlogDate)) {
            eidosProvider
        } else {
            legacyProvider
        }
    }
}
