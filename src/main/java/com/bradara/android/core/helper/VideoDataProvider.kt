package com.bradara.android.core.helper

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.mediaaccess.MediaAccessRepository
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import com.bradara.android.videoplayer.VideoAsset
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * VideoDataProvider interface for fetching data for resolving videos
 */
interface VideoDataProvider {

    /**
     * Load content for a videoId to create a VideoAsset.
     *
     * @param context context
     * @param id ID of the video to play
     *
     * @return Single that will either return VideoAsset for a given videoId or an error.
     */
    fun loadVideo(context: Context, id: String): Single<VideoAsset>

    /**
     * Load content for a videoId to create a VideoAsset.
     *
     * @param context context
     * @param id ID of the video to play
     *
     * @return Disposable a reference to the ongoing operation, the subscription
     */
    fun loadVideo(context: Context, id: String, callback: RepositoryCallback<VideoAsset>): Disposable {

        // Only a subscription made here is disposed through the returned Disposable. Once it is
        // disposed, the callback is not invoked.
        return loadVideo(context, id)
            .subscribe(
                { data -> callback.success(data) },
                { throwable -> callback.failure(RepositoryError.with(throwable)) })
    }

    /**
     * Load content for a competition focusing only on those with value for the subtype property
     * Matching ItemDetails subType property
     *
     * @param context context
     * @param competitionId ID of competition
     * @param subtype subtype value to filter backend request
     *
     * @return Single that will either return a VideoAsset list for the given competition or an error.
     */
    fun loadVideosWithSubtypeForCompetition(context: Context, competitionId: String, subtype: String): Single<List<VideoAsset>>

    /**
     * Load content for a competition focusing only on those with value for the subtype property
     * Matching ItemDetails subType property.
     * Only videos that are available according to their access rights are delivered.
     *
     * @param context context
     * @param competitionId ID of competition
     * @param subtype subtype value to filter backend request
     *
     * @return Disposable a reference to the ongoing operation, the subscription
     */
    fun loadVideosWithSubtypeForCompetition(context: Context, competitionId: String, subtype: String, callback: RepositoryCallback<List<VideoAsset>>): Disposable {

        return loadVideosWithSubtypeForCompetition(context, competitionId, subtype)
            .toObservable()
            .concatMap { videoList ->

                // Collect the distinct video ids
                val videoIdSet = videoList.mapNotNull { video -> video.videoId }.toHashSet()

                // If there are no ids, complete the rx chain with no result.
                if (videoIdSet.isEmpty()) {
                    // singleOrError turns this empty completion into a NoSuchElementException, so
                    // an empty or id-less list reaches callback.failure, not success.
                    Observable.empty()
                } else {
                    // Rights are requested once per distinct id, but matched back onto the full
                    // list below.
                    loadAccessRights(context, videoList, videoIdSet)
                }
            }
            .singleOrError()
            .subscribe(
                { data -> callback.success(data) },
                { throwable -> callback.failure(RepositoryError.with(throwable)) })
    }

    private fun loadAccessRights(context: Context, videoList: List<VideoAsset>, videoIdSet: Set<String>): Observable<List<VideoAsset>> {
        return MediaAccessRepository
            .loadAccessRights(context, videoIdSet)
            .map<List<VideoAsset>> { accessRightList ->
                val unlockedVideoList = ArrayList<VideoAsset>()
                // Walking the original list keeps its order and keeps repeated ids. Videos with no
                // id or no rights entry are dropped.
                videoList.forEach { video ->
                    accessRightList[video.videoId]?.let { accessRightValue ->
                        if (accessRightValue.isAvailable == true) {
                            // A null or false isAvailable excludes the video. Available ones are
                            // kept even when the opener says they stay locked.
                            val videoVisible = UefaCoreConfiguration.get().videosOpener.canOpenVideo(video.subType, video.publicationDate)
                            // This mutates the caller's VideoAsset instance in place.
                            video.isLocked = !videoVisible
                            unlockedVideoList.add(video)
                        }
                    }
                }
                // This may be empty when nothing is available, and that is still delivered as
                // success.
                unlockedVideoList
            }
            .toObservable()
    }
}
