/*
 * Suspends while the match form guide loads for the teaser's match and teams. The request is
 * localized by app language, default country and a best-fit day-month-year pattern. The result is
 * stored on the teaser, and the feed item is returned as a success.
 */
package com.bradara.ucl.rest

import android.text.format.DateFormat
import com.bradara.android.core.api.ResultWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.homefeed.data.legacy.teasers.FormGuideTeaser
import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import java.util.Locale

suspend fun loadFormGuide(
        repository: LegacyHomeFeedRepository,
        teaser: FormGuideTeaser,
        config: FormGuideUIConfig,
        feedItem: FeedItemTeaser
): ResultWrapper<FeedItemTeaser> {
    // A null response is thrown as a NullPointerException, so the caller gets an exception rather
    // than a failed ResultWrapper.
    val response = repository.dataCardRepository.loadMatchFormGuide(
            matchId = teaser.matchId,
            homeTeamId = teaser.homeTeam.id,
            awayTeamId = teaser.awayTeam.id,
            config = config,
            localeName = LanguageHelper.getCurrentLanguageString(),
            countryCode = Locale.getDefault().country,
            dateFormat = DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy")
    ) ?: throw NullPointerException("response is empty")

    teaser.formGuide = response

    return ResultWrapper(feedItem)
}
