/*
 * Error fallback that turns any failure of a teaser stream into an empty Observable, so the stream
 * completes without items instead of failing.
 */
package com.bradara.android.core.history.service

import com.bradara.features.eidos.api.models.ContentTeaser
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object FilterHubFinalsEmptyOnError : (Throwable) -> ObservableSource<List<ContentTeaser>> {

    override fun invoke(throwable: Throwable): ObservableSource<List<ContentTeaser>> {
        return Observable.empty()
    }

}
