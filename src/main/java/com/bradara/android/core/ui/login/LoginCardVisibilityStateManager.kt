package com.bradara.android.core.ui.login

import android.view.View

import com.bradara.android.core.base.UefaCoreConfiguration

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import kotlin.jvm.JvmStatic

object LoginCardVisibilityStateManager {

    /**
     * Set only inside the combiner of cardVisibilityObservable, so it stays false until that
     * stream emits.
     */
    private var isCardDismissed = false

    /**
     * The card should be visible if:
     * - The user is not logged in
     * - The card has not been dismissed
     */
    @JvmStatic
    fun cardVisibilityObservable(): Observable<Int> =
            UefaCoreConfiguration.get().loginManagerProvider?.getLoginStatusObservable()?.let { loginStatusObservable ->
                Observable.combineLatest(LoginPromotionCardVisibilityPublisher.cardVisibilityObservable(),
                        loginStatusObservable,
                        BiFunction<Int, Boolean, Int> { visibility, status ->
                            // Remember whether the card has been dismissed
                            isCardDismissed = View.GONE == visibility || View.INVISIBLE == visibility
                            // Dismissal wins over login status. A true status, meaning logged in,
                            // also hides the card.
                            when {
                                isCardDismissed -> View.GONE
                                status -> View.GONE
                                else -> View.VISIBLE
                            }
                        }
                )
            } ?: Observable.just(View.GONE)

    /**
     * Returns whether or not the card should be displayed at this time.
     */
    @JvmStatic
    fun shouldDisplayCard(): Boolean {
        // Without a login manager the user counts as logged in, so the card stays hidden, matching
        // the GONE fallback above.
        val isLoggedIn = UefaCoreConfiguration.get().loginManagerProvider?.isUserLoggedIn() ?: true
        return !isCardDismissed && !isLoggedIn
    }
}
