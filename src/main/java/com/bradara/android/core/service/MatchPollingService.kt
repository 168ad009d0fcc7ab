/*
 * Keeps an in-memory cache of polled matches and pushes each refreshed match to subscribers.
 * startPolling feeds an interval into a subject, and switchMap restarts a timer chain whenever
 * that interval changes. Each tick loads livescore data for the competitions in settings, then
 * either fetches full matches or patches the cached ones, then adds extra match info. The result
 * replaces matchesById and is broadcast to all-match and per-match subjects. The companion's
 * static calls go to the most recently constructed service, and most of them throw before one
 * exists.
 */
package com.bradara.android.core.service

import android.app.Application
import com.bradara.android.core.component.data.LiveScoreDataModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.ExtraMatchInfoService
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.schedulers.ExecutorScheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlin.math.max
import timber.log.Timber

@Singleton
class MatchPollingService(
    private val matchService: MatchService,
    private val extraMatchInfoService: ExtraMatchInfoService,
    private val application: Application
) {

    /**
     * Keyed by match id and replaced on every poll; it is written on the polling thread and read
     * by callers on other threads.
     */
    val matchesById: MutableMap<String, MatchWrapper> = ConcurrentHashMap()

    /**
     * Starts at 10 s and is then set by the poller from the statuses of the last result.
     */
    private var pollingInterval: Long = 10 * 1000L
    private val scheduler = ExecutorScheduler(Executors.newCachedThreadPool(), false)
    private lateinit var intervalPublishSubject: PublishSubject<Long>
    private val updateSubject: Subject<MatchWrapper> = PublishSubject.create()
    /**
     * Holds one subject per match id observed through observeMatch; notifySubscribers only pushes
     * to ids present here.
     */
    private val matchSubjects: MutableMap<String, Subject<MatchWrapper>> = ConcurrentHashMap()

    val disposables = CompositeDisposable()

    init {
        instance = this
    }

    fun getMatch(matchId: String): MatchWrapper? {
        return matchesById[matchId]
    }

    fun startPolling() {
        // Clearing disposes any previous poll loop, and also pending updateMatchNotifyAll calls,
        // so calling this twice leaves only one loop running.
        disposables.clear()
        matchesById.clear()

        Timber.d("STOP POLLING")
        Timber.d("START POLLING")

        intervalPublishSubject = PublishSubject.create()

        val poller = intervalPublishSubject
            .switchMap { interval -> intervalObservable(interval) }
            .doOnNext { matches: List<MatchWrapper> ->
                if (!matches.isEmpty()) {
                    Timber.d("Received %s matches. Notifying subscribers...", matches.size)
                }
                matchesById.clear()
                matchesById.putAll(matches.associateBy { it.match.id })
                notifySubscribers(matches)
                // Picks the next interval: 10 s as soon as a match is live or suspended (the loop
                // breaks), 20 s if any is upcoming, otherwise 30 s. For example, [FINISHED,
                // UPCOMING, LIVE] goes 30 → 20 → 10, and an empty list keeps 30 s.
                var interval: Long = 30 * 1000L
                for (matchWrapper in matches) {
                    if (matchWrapper.status == MatchStatusModel.LIVE
                        || matchWrapper.status == MatchStatusModel.SUSPENDED
                    ) {
                        interval = 10 * 1000L
                        break
                    }
                    if (matchWrapper.status == MatchStatusModel.UPCOMING) {
                        interval = 20 * 1000L
                    }
                }
                // Emitting the new interval makes switchMap drop the current timer chain and build
                // a new one, whose startWith tick polls again right away.
                if (pollingInterval != interval) {
                    Timber.d("Changing current interval %s to %s", pollingInterval, interval)
                    pollingInterval = interval
                    intervalPublishSubject.onNext(pollingInterval)
                }
            }

        disposables.add(poller.subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER))

        // Must follow subscribe, because a PublishSubject drops values sent before anyone
        // subscribes.
        intervalPublishSubject.onNext(pollingInterval)
    }

    /**
     * Emits one list per tick: an immediate tick from startWith, then one every interval ms.
     * concatMap runs one fetch at a time, so ticks arriving during a fetch wait for it to finish.
     */
    private fun intervalObservable(interval: Long): Observable<List<MatchWrapper>> {
        return Observable.interval(
            max(0L, interval),
            max(0L, interval),
            TimeUnit.MILLISECONDS,
            Schedulers.computation()
        )
            .startWith(1L)
            .subscribeOn(scheduler)
            .concatMap {
                // Read again on each tick, so a change to the livescore settings takes effect on
                // the next poll.
                val competitionIds = SettingsHelper.getContentsOfType(CoreContent.Type.LIVESCORE, null).map { it.competitionId }

            MatchService
                .loadLivescore(ArrayList(competitionIds))
                .flatMap { livescoreMap: Map<String, LiveScoreDataModel> ->
                    val currentMatches = LinkedHashMap(matchesById)
                    // With an empty cache, the livescore keys are used as match ids to fetch full
                    // matches. With a filled cache, only the wrappers are patched, and ids that
                    // are not already cached are not added.
                    if (currentMatches.isEmpty() && !livescoreMap.isEmpty()) {
                        Timber.d("Received livescore data, now fetching matches from matches endpoint...")
                        val query = MatchQuery.Builder()
                            .apply {
                                this.matchIds = livescoreMap.keys.toList()
                                order = Order.ASC
                            }.build()
                        return@flatMap matchService.loadMatches(application, true, query)
                            .map { matches -> matches.associateBy { it.match.id }.toMutableMap() }
                    } else if (!livescoreMap.isEmpty()) {
                        Timber.d("Updating matches with new livescore data")
                        currentMatches.values.forEach {
                            val livescoreData = livescoreMap[it.match.id]
                            // Applies the update only when the wrapper has no hash or a different
                            // one, so unchanged matches are left as they are.
                            if (livescoreData != null
                                && (it.liveScore?.hash == null
                                        || it.liveScore?.hash != livescoreData.hash)
                            ) {
                                it.updateWith(livescoreData)
                            }
                        }
                    } else {
                        Timber.d("No livescore data received")
                    }
                    return@flatMap Single.fromCallable { currentMatches }
                }
                .toObservable()
        }
            .concatMap { livescoreMap: Map<String, MatchWrapper> ->
                if (!livescoreMap.isEmpty()) {
                    Timber.d("Fetching extra data for matches...")
                    val matches = livescoreMap.values.toList()
                    extraMatchInfoService
                        .loadExtraMatchData(application, matches)
                        .onErrorReturn { livescoreMap.values.toList() }
                        .toObservable()
                } else {
                    Observable.fromCallable { livescoreMap.values.toList() }
                }
            }
            .retryWhen { errorNotification: Observable<Throwable> ->
                errorNotification.concatMap {
                    Timber.d("Polling failed")
                    Observable.timer(
                        max(interval, 0L),
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation()
                    )
                }
            }
    }

    /**
     * The subject is hot and keeps no last value, so a subscriber only sees pushes made after it
     * subscribes; use getMatch for the current state.
     */
    fun observeAllMatches(): Observable<MatchWrapper> {
        return updateSubject.observeOn(AndroidSchedulers.mainThread())
    }

    fun observeMatch(matchId: String): Observable<MatchWrapper> {
        val matchSubject = matchSubjects.computeIfAbsent(matchId) { PublishSubject.create() }
        return matchSubject.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Caches the result when the returned Single succeeds, but unlike updateMatchNotifyAll it
     * pushes nothing to subscribers.
     */
    fun updateMatch(matchWrapper: MatchWrapper): Single<MatchWrapper> {
        return updateMatchInternal(matchWrapper)
            .doOnSuccess { updatedMatchWrapper ->
                matchesById[updatedMatchWrapper.match.id] = updatedMatchWrapper
            }
    }

    /**
     * Loading extra info takes priority over reloading the match. Every branch falls back to the
     * given wrapper on error, including the NoSuchElementException that first() throws on an empty
     * list.
     */
    private fun updateMatchInternal(matchWrapper: MatchWrapper): Single<MatchWrapper> {
        if (matchWrapper.needsExtraInfo()) {
            return extraMatchInfoService
                .loadExtraMatchData(application, listOf(matchWrapper))
                .map { it.first() }
                .onErrorReturn { matchWrapper }
        } else if (matchWrapper.shouldBeUpdated()) {
            return matchService.loadMatch(application, matchWrapper.id)
                .onErrorReturn { matchWrapper }
        } else {
            return Single.fromCallable { matchWrapper }
        }
    }

    /**
     * Subscribes immediately and then rebroadcasts every cached match, not just the updated one.
     * The subscription is held in disposables, so startPolling cancels it if it is still pending.
     */
    fun updateMatchNotifyAll(matchWrapper: MatchWrapper) {
        val updateDisposable = updateMatchInternal(matchWrapper).subscribe(
            // onSuccess
            { updatedMatchWrapper ->
                matchesById[updatedMatchWrapper.match.id] = updatedMatchWrapper
                // Notify subscribers
                notifySubscribers(matchesById.values.toList())
            },
            Functions.ERROR_CONSUMER
        )
        disposables.add(updateDisposable)
    }

    /**
     * Skips emitting to subjects that have no observers.
     */
    private fun notifySubscribers(matches: List<MatchWrapper>) {
        for (matchWrapper in matches) {
            if (updateSubject.hasObservers()) {
                updateSubject.onNext(matchWrapper)
            }
            val matchSubject = matchSubjects[matchWrapper.match.id]
            if (matchSubject != null && matchSubject.hasObservers()) {
                matchSubject.onNext(matchWrapper)
            }
        }
    }

    /**
     * No extra data (highlights, related article, broadcasters) has been loaded for the match yet.
     */
    private fun MatchWrapper.needsExtraInfo(): Boolean =
        highlightsVideo == null && relatedArticle == null && broadcasters.isEmpty()

    /**
     * instance is assigned in init, so the last service constructed is the one the static calls
     * use.
     */
    companion object {
        /**
         * The service the app made (it makes one); the static calls below go through it.
         */
        @Volatile
        private var instance: MatchPollingService? = null

        // Throws IllegalStateException until the service has been constructed.
        private fun requireInstance(): MatchPollingService =
            checkNotNull(instance) { "MatchPollingService has not been created yet" }

        /**
         * Polls the live matches from now on; the screen in front starts it when it resumes.
         */
        @JvmStatic
        fun startLivePolling() = requireInstance().startPolling()

        /**
         * The polled match with this id, or null when it is not polled (or polling has not started).
         */
        @JvmStatic
        fun getMatchWrapper(matchId: String): MatchWrapper? = instance?.getMatch(matchId)

        /**
         * Whether a polled match is live right now; false before polling has started.
         */
        @JvmStatic
        fun isLiveMatchRunning(): Boolean =
            instance?.matchesById?.values?.any { it.status == MatchStatusModel.LIVE } == true

        // Throws before construction; observing an id creates its subject, so that match is pushed
        // on later polls.
        @JvmStatic
        fun subscribeSingleMatch(matchId: String): Observable<MatchWrapper> =
            requireInstance().observeMatch(matchId)

        @JvmStatic
        fun subscribeAllMatches(): Observable<MatchWrapper> = requireInstance().observeAllMatches()

        fun updateMatch(matchWrapper: MatchWrapper): Single<MatchWrapper> =
            requireInstance().updateMatch(matchWrapper)

        fun updateMatchNotifyAll(matchWrapper: MatchWrapper) {
            requireInstance().updateMatchNotifyAll(matchWrapper)
        }
    }
}
