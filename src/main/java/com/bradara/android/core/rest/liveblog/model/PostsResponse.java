package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;

import java.util.Date;
import java.util.List;

/**
 * One page of live blog posts as PostsResponseDeserializer reads it: the posts in feed order,
 * whether a further page exists, and when the blog was last updated.
 */
public class PostsResponse {

    @NonNull
    private final List<BasePost> posts;
    private final boolean hasNextPage;
    @Nullable
    private final Date lastUpdatedAt;

    private PostsResponse(@NonNull final List<BasePost> posts, final boolean hasNextPage, @Nullable final Date lastUpdatedAt) {
        this.posts = posts;
        this.hasNextPage = hasNextPage;
        this.lastUpdatedAt = lastUpdatedAt;
    }

    /**
     * The list is kept as given (not copied), so callers may replace or remove posts in it.
     */
    @NonNull
    public static PostsResponse create(@NonNull final List<BasePost> posts, final boolean hasNextPage, @Nullable final Date lastUpdatedAt) {
        return new PostsResponse(posts, hasNextPage, lastUpdatedAt);
    }

    @NonNull
    public List<BasePost> getPosts() {
        return posts;
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }

    @Nullable
    public Date getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    /**
     * A post of the live blog. The deserializer sets the id (item id, or "itemId#resourceId" for
     * one part of an item) and the publication date of the item.
     */
    public abstract static class BasePost implements Validatable {

        @Nullable
        private String id;
        @Nullable
        private Date publicationDate;

        @Nullable
        public String getId() {
            return id;
        }

        public void setId(@Nullable final String id) {
            this.id = id;
        }

        @Nullable
        public Date getPublicationDate() {
            return publicationDate;
        }

        public void setPublicationDate(@Nullable final Date publicationDate) {
            this.publicationDate = publicationDate;
        }
    }

    /**
     * The entry shown at the end of the list while the next page loads.
     */
    public static class LoadingFooter extends BasePost {

        // Whether the footer shows a retry row instead of the spinner
        private boolean showRetryButton;

        public boolean showRetryButton() {
            return showRetryButton;
        }

        public void setShowRetryButton(final boolean showRetryButton) {
            this.showRetryButton = showRetryButton;
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }
}
