/*
 * Fetches live blog info and pages of live blog posts through the legacy client and reports
 * results through callbacks or a Single. A successful posts page passes through
 * loadHighlightsAvailability and then handleEidosPosts before the caller's callback runs.
 * handleEidosPosts loads the content behind each Eidos placeholder post and puts an editorial post
 * in that placeholder's place. Placeholders that cannot be resolved are dropped. A failed posts
 * request is reported as a failure, but a failed Eidos load still ends in success with the
 * placeholders removed.
 */
package com.bradara.android.core.rest.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.eidos.EidosRepository;
import com.bradara.android.core.api.eidos.model.ContentData;
import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.helper.HighlightVideosHelper;
import com.bradara.android.core.rest.liveblog.LegacyLiveBlogClientProvider;
import com.bradara.android.core.rest.liveblog.model.EditorialPost;
import com.bradara.android.core.rest.liveblog.model.EidosPost;
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo;
import com.bradara.android.core.rest.liveblog.model.LiveBlogsInfoResponse;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.rest.service.ResponseWrapper;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

@Deprecated
public class LiveBlogRepository {

    /**
     * The Disposable returned by subscribe is discarded, so the Eidos loads cannot be cancelled
     * and always run to completion.
     */
    @SuppressLint("CheckResult")
    private static void handleEidosPosts(
            @NonNull final Context context,
            @NonNull final PostsResponse blogResponse,
            @NonNull final RepositoryCallback<PostsResponse> callback
    ) {
        // Placeholders are collected first because the same list is used later for matching and
        // for removeAll.
        final List<EidosPost> eidosPosts = new ArrayList<>();
        for (final PostsResponse.BasePost post : blogResponse.getPosts()) {
            if (post instanceof EidosPost) {
                eidosPosts.add((EidosPost) post);
            }
        }

        // With no placeholders, the response is reported at once and no Eidos request is made.
        if (eidosPosts.isEmpty()) {
            callback.success(blogResponse);
        } else {
            // Each placeholder becomes its own request observable, and the results are flattened
            // into one list. Results may arrive in any order, so they are matched back to posts by
            // resource id rather than by position.
            Observable.fromIterable(eidosPosts)
                    .map(item -> loadEidosPost(context, item))
                    .flatMap(observable -> observable)
                    .toList()
                    .subscribe(
                            contentDataResponseList -> {
                                for (final ResponseWrapper<ContentData> response : contentDataResponseList) {
                                    // Resources that failed to load arrive as empty wrappers from
                                    // loadEidosPost and are skipped here.
                                    if (response.isValid() && response.getData() != null) {
                                        final ContentData contentData = response.getData();
                                        for (final EidosPost post : eidosPosts) {
                                            if (post.getResourceId().equals(contentData.getId())) {
                                                // For example, with posts [A, E1, B] where E1 has
                                                // resource id r1, content with id r1 gives position
                                                // 1, and the list becomes [A, X, B], where X is the
                                                // editorial post.
                                                final int originalPostPosition = blogResponse.getPosts().indexOf(post);
                                                if (originalPostPosition != -1) {
                                                    // If no editorial post can be built from the
                                                    // content, the placeholder stays in the list and is
                                                    // then removed by the removeAll below.
                                                    final PostsResponse.BasePost editorialPost = EditorialPost.fromFeedTeaserData(contentData);
                                                    if (editorialPost != null) {
                                                        // The editorial post takes over the placeholder's
                                                        // post id.
                                                        editorialPost.setId(post.getId());
                                                        blogResponse.getPosts().set(originalPostPosition, editorialPost);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Removes every placeholder that was not overwritten, so no
                                // EidosPost reaches the caller.
                                blogResponse.getPosts().removeAll(eidosPosts);
                                callback.success(blogResponse);
                            },
                            // Eidos load may fail, so we simply remove the Post placeholders
                            throwable -> {
                                // Errors for single resources are turned into empty wrappers
                                // upstream. This branch handles any other error and still reports
                                // success, without the placeholders.
                                Timber.e(throwable, "Loading failed");
                                blogResponse.getPosts().removeAll(eidosPosts);
                                callback.success(blogResponse);
                            }
                    );
        }
    }

    /**
     * With a null context no request is made and the callback is never called. Only the first item
     * is passed on, and an empty items list is reported as a failure.
     */
    public static void loadDrawLiveBlogInfo(
            @Nullable final Context context,
            @Nullable final String drawBlogId,
            @NonNull final RepositoryCallback<LiveBlogInfo> repositoryCallback
    ) {
        if (context != null) {
            LegacyLiveBlogClientProvider.with(context)
                    .loadLiveBlogInfo(LanguageHelper.getLanguageAndCountryCode(), null, drawBlogId, null, new Callback<LiveBlogsInfoResponse>() {
                        @Override
                        public void success(final LiveBlogsInfoResponse liveBlogInfoResponse, final Response response) {
                            if (liveBlogInfoResponse.getItems().isEmpty()) {
                                // An empty items list becomes a RepositoryError that carries the
                                // request URL.
                                repositoryCallback.failure(new RepositoryError(RetrofitError.unexpectedError(
                                        response.getUrl(), new IllegalStateException("No live blog info items"))));
                            } else {
                                repositoryCallback.success(liveBlogInfoResponse.getItems().get(0));
                            }
                        }

                        @Override
                        public void failure(final RetrofitError error) {
                            repositoryCallback.failure(new RepositoryError(error));
                        }
                    });
        }
    }

    @NonNull
    private static Observable<ResponseWrapper<ContentData>> loadEidosPost(
            @NonNull final Context context,
            @NonNull final EidosPost post
    ) {
        // onErrorReturnItem turns a failed resource load into an empty wrapper, so one failure
        // does not fail the whole list in handleEidosPosts.
        return EidosRepository.loadResourceById(context, post.getResourceId())
                .map(ResponseWrapper::new)
                .onErrorReturnItem(new ResponseWrapper<>())
                .toObservable();
    }

    private static void loadHighlightsAvailability(
            @NonNull final Context context,
            final PostsResponse response,
            @NonNull final RepositoryCallback<PostsResponse> callback
    ) {
        // Passes the response's own posts list, then continues with handleEidosPosts once the
        // helper calls back. The caller's callback is only reached through that continuation.
        HighlightVideosHelper.removeUnavailableHighlightsFromBlog(
                context,
                response.getPosts(),
                () -> handleEidosPosts(context, response, callback)
        );
    }

    @NonNull
    public static Single<LiveBlogInfo> loadLiveBlogInfo(
            @Nullable final Context context,
            @Nullable final String blogId,
            @Nullable final String postId
    ) {
        // Unlike the callback variants, a null context is passed straight through. The disposal
        // checks stop emitting to a subscriber that has gone. An empty items list is emitted as
        // an error.
        return Single.create(emitter -> LegacyLiveBlogClientProvider.with(context)
                .loadLiveBlogInfo(
                        LanguageHelper.getLanguageAndCountryCode(),
                        blogId,
                        postId,
                        null,
                        new Callback<LiveBlogsInfoResponse>() {
                            @Override
                            public void success(final LiveBlogsInfoResponse liveBlogInfoResponse, final Response response) {
                                // Nothing is emitted after the subscriber has disposed the Single.
                                if (!emitter.isDisposed()) {
                                    if (liveBlogInfoResponse.getItems().isEmpty()) {
                                        emitter.onError(new IllegalStateException("No live blog info items"));
                                    } else {
                                        emitter.onSuccess(liveBlogInfoResponse.getItems().get(0));
                                    }
                                }
                            }

                            @Override
                            public void failure(final RetrofitError error) {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(error);
                                }
                            }
                        }
                ));
    }

    /**
     * With a null context, no request is made and the callback is never called. On success, the
     * callback receives the page only after the highlight and Eidos steps have run.
     */
    public static void loadPosts(
            @Nullable final Context context,
            @NonNull final String blogId,
            final int offset,
            @NonNull final RepositoryCallback<PostsResponse> repositoryCallback
    ) {
        if (context != null) {
            LegacyLiveBlogClientProvider.with(context)
                    .loadPosts(blogId, 20, offset, new Callback<PostsResponse>() {
                        @Override
                        public void success(final PostsResponse postsResponse, final Response response) {
                            // The callback is not called here; handleEidosPosts calls it once
                            // placeholder handling finishes.
                            loadHighlightsAvailability(context, postsResponse, repositoryCallback);
                        }

                        @Override
                        public void failure(final RetrofitError error) {
                            // Request failures are wrapped in RepositoryError; they do not go
                            // through the highlight or Eidos steps.
                            repositoryCallback.failure(new RepositoryError(error));
                        }
                    });
        }
    }
}
