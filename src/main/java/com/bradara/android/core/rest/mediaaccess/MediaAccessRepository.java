/*
 * Loads media access rights through the shared REST client, for one asset or for a set of assets,
 * either as an RxJava Single or through a callback. The set variant splits ids into chunks, sends
 * one request per chunk, merges the results and indexes them by asset id. Callback variants
 * subscribe at once and return the Disposable so callers can cancel.
 */
package com.bradara.android.core.rest.mediaaccess;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bradara.android.core.api.RequestHelper;
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights;
import com.bradara.android.core.rest.repository.RepositoryCallback;
import com.bradara.android.core.rest.repository.RepositoryError;
import com.bradara.android.core.rest.service.ResponseWrapper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaAccessRepository {

    private static final int REQUEST_CHUNK_SIZE = 50;

    @NonNull
    public static Single<MediaAccessRights> loadAccessRights(@NonNull final Context ctx, @NonNull final String mediaAssetId) {
        // The response is a list; only entries whose asset id equals the request are kept, and
        // singleOrError fails if zero or more than one remain.
        return MediaAccessRestClientProvider.with(ctx).loadAccessRights(mediaAssetId)
                .flatMapObservable(Observable::fromIterable)
                .filter(mediaAccessRights -> mediaAccessRights.getMediaAssetId().equals(mediaAssetId))
                .singleOrError();
    }

    @NonNull
    public static Disposable loadAccessRights(@NonNull final Context ctx, @NonNull final String mediaAssetId, @NonNull final RepositoryCallback<MediaAccessRights> callback) {
        return loadAccessRights(ctx, mediaAssetId).subscribe(callback::success, throwable -> callback.failure(RepositoryError.with(throwable)));
    }

    @NonNull
    public static Single<Map<String, MediaAccessRights>> loadAccessRights(@NonNull final Context ctx, @NonNull final Set<String> mediaAssetIds) {
        // Example: 120 ids become chunks of 50, 50 and 20, each joined with commas into one
        // request. A failing chunk yields an empty wrapper instead of an error, so the other
        // chunks still arrive, and wrappers failing isValid are dropped; an empty set sends no
        // request and gives an empty map.
        return Observable.fromIterable(mediaAssetIds)
                .buffer(REQUEST_CHUNK_SIZE)
                .map(strings -> MediaAccessRestClientProvider.with(ctx)
                        .loadAccessRights(RequestHelper.buildCommaSeparatedString(strings))
                        .map(ResponseWrapper::new)
                        .onErrorReturnItem(new ResponseWrapper<List<MediaAccessRights>>())
                        .toObservable())
                .flatMap(observable -> observable)
                .filter(ResponseWrapper::isValid)
                .map(ResponseWrapper::getData)
                .flatMap(Observable::fromIterable)
                .toList()
                .map(mediaAccessRightsList -> {
                    HashMap<String, MediaAccessRights> map = new HashMap<>(mediaAccessRightsList.size());

                    for (MediaAccessRights mediaAccessRights : mediaAccessRightsList) {
                        // flatMap merges chunks as they finish, so if an asset id appears twice
                        // the later arrival overwrites the earlier one.
                        map.put(mediaAccessRights.getMediaAssetId(), mediaAccessRights);
                    }

                    return map;
                });
    }

    @NonNull
    public static Disposable loadAccessRights(@NonNull final Context ctx, @NonNull final Set<String> mediaAssetIds, @NonNull final RepositoryCallback<Map<String, MediaAccessRights>> callback) {
        return loadAccessRights(ctx, mediaAssetIds).subscribe(callback::success, throwable -> callback.failure(RepositoryError.with(throwable)));
    }

}
