package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The live blogs found for a query, as LiveBlogsInfoDeserializer reads them: only those that
 * parsed and are valid, in response order.
 */
public class LiveBlogsInfoResponse {

    @NonNull
    private final List<LiveBlogInfo> items;

    public LiveBlogsInfoResponse(@NonNull final List<LiveBlogInfo> items) {
        this.items = items;
    }

    @NonNull
    public List<LiveBlogInfo> getItems() {
        return items;
    }
}
