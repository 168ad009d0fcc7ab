/*
 * Keeps draws that still lack their result or detail data refreshed, and pushes loaded draws to
 * subscribers on the main thread. Callers hand draws to checkForDrawsThatNeedUpdate or
 * requestDrawUpdatesFor, which add the ones still lacking data to a pending list and start an
 * immediate load. The init poll reloads that pending list every ten seconds. Loaded draws replace
 * their cached copies by id, and the whole cache is re-emitted through one PublishSubject. Draws
 * leave the pending list only in the poll, once it finds they have their data.
 */
package com.bradara.android.core.service

import android.annotation.SuppressLint

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.repository.DrawRepository

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@SuppressLint("CheckResult")
@StabilityInferred(parameters = 0)
class DrawPollingService @Inject constructor(
  private val drawRepository: DrawRepository
) {
  /**
   * Loaded draws, at most one per id; every entry is re-emitted on each notify.
   */
  private val cachedMatchWrappersMap = CopyOnWriteArrayList<DrawWrapper>()
  /**
   * Draws still waiting for data; shared by the poll and by requestDrawUpdatesFor, hence
   * copy-on-write.
   */
  private val drawToBeUpdated = CopyOnWriteArrayList<DrawWrapper>()
  private val subject: Subject<DrawWrapper> = PublishSubject.create()
  private val scheduler: Scheduler = Schedulers.from(Executors.newCachedThreadPool())

  init {
    // Polls immediately, then every 10 seconds, reloading whatever draws are still pending; a
    // failed load gives back the pending draws as they were (the repository's onErrorReturn), so
    // the next poll still runs.
    Observable.interval(0, 10, TimeUnit.SECONDS)
      .subscribeOn(scheduler)
      .flatMap {
        drawRepository.loadExtraDrawData(drawToBeUpdated).toObservable()
      }
      .flatMap { results ->
        results.forEach {
          // A draw that now has its data stops being polled; one still missing data stays pending
          // for the next tick.
          if(!checkDrawWrapped(it)) {
            drawToBeUpdated.find { dtbu ->
              dtbu.id == it.id
            }?.let { wrapper ->
              drawToBeUpdated.remove(wrapper)
            }
          }
        }
        Observable.just(results)
      }
      .subscribe(
        { results ->
          cacheDraws(results)
          notifyObservers()
        },
        {}
      )
  }

  /**
   * True means the draw still needs loading: finished with no results yet, or not finished with no
   * detail yet.
   */
  private fun checkDrawWrapped(drawWrapper: DrawWrapper): Boolean {
    val isDrawResultReady = drawWrapper.isFinished && drawWrapper.drawResults == null
    val isDrawDetailReady = !drawWrapper.isFinished && drawWrapper.drawDetail == null
    return isDrawResultReady || isDrawDetailReady
  }

  @Synchronized
  private fun cacheDraws(results: Iterable<DrawWrapper>) {
    results.forEach { result ->
      val index = cachedMatchWrappersMap.indexOfFirst { it.id == result.id }
      if (index >= 0) cachedMatchWrappersMap[index] = result else cachedMatchWrappersMap.add(result)
    }
  }
  private fun notifyObservers() {
    // A PublishSubject drops items sent with no observer, so nothing is emitted until someone
    // subscribes.
    if (cachedMatchWrappersMap.isNotEmpty() && subject.hasObservers()) {
      cachedMatchWrappersMap.forEach(subject::onNext)
    }
  }

  fun checkForDrawsThatNeedUpdate(items: List<FeedItemTeaser>) {
    // Any exception from filtering or requesting is swallowed, so a bad feed list never reaches
    // the caller.
    try {
      requestDrawUpdatesFor(
        items.filter { it.teaser is DrawWrapper }
          .map { it.teaser as DrawWrapper }
          .filter { checkDrawWrapped(it) }
      )
    } catch (ex: Exception) { /* Intentionally blank */ }
  }

  fun requestDrawUpdatesFor(raw: List<DrawWrapper>) {
    raw
      .map {
        // The cached copy is emitted at once, so subscribers see known data before the reload
        // finishes.
        val savedMatch = cachedMatchWrappersMap.find { sm -> sm.id == it.id }
        if (savedMatch != null) {
          subject.onNext(savedMatch)
        }
        it
      }
      .filter { checkDrawWrapped(it) }
      .forEach {
        val dtbu = drawToBeUpdated.find { md -> md.id == it.id }
        if (dtbu == null) {
          drawToBeUpdated.add(it)
        }
      }

    // Loads the whole pending list, not just the draws passed in.
    drawRepository.loadExtraDrawData(drawToBeUpdated)
      .subscribe(
        { results ->
          cacheDraws(results)
          notifyObservers()
        },
        { it.printStackTrace() }
      )
  }

  fun subscribe(): Observable<DrawWrapper> =
    subject.observeOn(AndroidSchedulers.mainThread())
}
