/*
 * Holds the state shared by every ticketing link resolver: one process-wide disposable set and the
 * single pending login observer. It also provides a helper that opens the auto-login ticketing
 * browser for a URL.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.LambdaObserver

@Module
@InstallIn(SingletonComponent::class)
object TicketingLinkResolverModule {

    val disposables = CompositeDisposable()
    /**
     * This is null until the first login wait. It is not cleared after disposal, so it may refer
     * to an observer that is already disposed.
     */
    var pendingObserver: LambdaObserver<Boolean>? = null

    fun openTicketingBrowser(ticketingBrowserOpener: AutoLoginTicketingBrowserOpener, url: String) {
        ticketingBrowserOpener.openAutoLoginTicketingBrowser(AutoLoginTicketingBrowserOpenerArgs(url))
    }
}
