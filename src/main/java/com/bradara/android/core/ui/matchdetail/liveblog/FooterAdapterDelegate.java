/*
 * Claims LoadingFooter items and inflates a FooterViewHolder for them. On bind it passes the
 * footer's retry flag together with the listener given at construction, so the holder shows either
 * a spinner or a retry prompt.
 */
package com.bradara.android.core.ui.matchdetail.liveblog;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;

import java.util.List;

public class FooterAdapterDelegate extends AbsListItemAdapterDelegate<PostsResponse.LoadingFooter, PostsResponse.BasePost, FooterViewHolder> {

    @NonNull
    private final FooterViewHolder.OnRetryClickListener onRetryClickListener;

    public FooterAdapterDelegate(@NonNull final FooterViewHolder.OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull final PostsResponse.BasePost item, @NonNull final List<PostsResponse.BasePost> items, final int position) {
        // The bind method receives the item already typed as LoadingFooter, so this check must
        // accept nothing else.
        return item instanceof PostsResponse.LoadingFooter;
    }

    @Override
    public void onBindViewHolder(@NonNull final PostsResponse.LoadingFooter item, @NonNull final FooterViewHolder viewHolder, @NonNull final List<Object> payloads) {
        // Uses the two-argument display, so the light-background styling is never applied from
        // this delegate.
        viewHolder.display(item.showRetryButton(), onRetryClickListener);
    }

    @NonNull
    @Override
    public FooterViewHolder onCreateViewHolder(@NonNull final ViewGroup parent) {
        return FooterViewHolder.create(parent);
    }
}
