package com.bradara.android.core.history.provider

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import io.reactivex.Single

/**
 * The history screens' editorial content: the videos, games, matches and season info the hub and
 * the season hub show, each found by the tags the history settings name. A pair holds the
 * section's title and its items.
 */
interface HistoryContentProvider {

    fun loadBestMemoriesVideos(seasonYear: Int, activity: FragmentActivity): Single<Pair<String, List<FeedItemTeaser>>>

    fun loadClassicGames(context: Context): Single<Pair<String, List<FeedItemTeaser>>>

    fun loadEditorsPick(context: Context): Single<FeedItemTeaser?>

    /** The section's title and the ids of its matches. */
    fun loadPopularMatches(context: Context): Single<Pair<String, List<String>>>

    fun loadSeasonHubHeaderInfo(seasonYear: Int, activity: FragmentActivity): Single<PhotoGalleryTeaser>

    /** The videos of the competition's past seasons, of [subType] when one is named. */
    fun loadVideosBySeasonsAndSubType(subType: String?): Single<List<FeedItemTeaser>>
}
