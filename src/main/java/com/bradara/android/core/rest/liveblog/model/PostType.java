package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.NonNull;

/**
 * The datasource of a live blog post part, and the class its data is read into.
 */
public enum PostType {
    Composer(ComposerPost.class),
    Editorial(EditorialPost.class),
    Eidos(EidosPost.class),
    MediaManager(MediaManagerPost.class),
    Tumblr(TumblrPost.class),
    Social(SocialPost.class),
    Pulse(MatchEventPost.class),
    MatchSummary(MatchInfoPost.class);

    @NonNull
    private final Class<? extends PostsResponse.BasePost> dataClass;

    PostType(@NonNull final Class<? extends PostsResponse.BasePost> dataClass) {
        this.dataClass = dataClass;
    }

    @NonNull
    public Class<? extends PostsResponse.BasePost> getDataClass() {
        return dataClass;
    }
}
