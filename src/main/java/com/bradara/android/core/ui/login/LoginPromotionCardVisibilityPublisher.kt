/*
 * Shares the promotion card's visibility across the whole process through one BehaviorSubject.
 * Each new subscriber first gets a value worked out from the login state, then the latest
 * published value and later changes.
 */
package com.bradara.android.core.ui.login

import android.view.View

import com.bradara.android.core.base.UefaCoreConfiguration

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import kotlin.jvm.JvmStatic

object LoginPromotionCardVisibilityPublisher {

    private val visibilitySubject = BehaviorSubject.create<Int>()

    @JvmStatic
    fun cardVisibilityObservable(): Observable<Int> {
        val loginManagerProvider = UefaCoreConfiguration.get().loginManagerProvider
        // With no login manager provider, the user counts as logged in, so the card starts GONE.
        val initialVisibility = if (loginManagerProvider?.isUserLoggedIn() != false) View.GONE else View.VISIBLE
        return visibilitySubject.distinctUntilChanged().startWith(initialVisibility)
    }

    @JvmStatic
    fun publishCardVisibility(visibility: Int) {
        visibilitySubject.onNext(visibility)
    }
}
