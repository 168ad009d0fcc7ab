/*
 * Loads a photo gallery as a Single, with a default callback-style wrapper built on top of it.
 */
package com.bradara.android.core.helper

import android.content.Context
import com.bradara.android.core.rest.model.photo.PhotoGallery
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.android.core.rest.repository.RepositoryError
import io.reactivex.Single
import io.reactivex.disposables.Disposable

interface PhotoGalleryDetailProvider {
    fun loadGalleryDetail(context: Context, id: String): Single<PhotoGallery>

    /**
     * Subscribes at once; success goes to callback.success, and any error is wrapped by
     * RepositoryError.with for callback.failure. Keep the returned Disposable to cancel the load.
     */
    fun loadGalleryDetail(
        context: Context,
        id: String,
        callback: RepositoryCallback<PhotoGallery>
    ): Disposable? {
        return loadGalleryDetail(context, id)
            .subscribe(
                { gallery -> callback.success(gallery) },
                { error -> callback.failure(RepositoryError.with(error)) })
    }
}
