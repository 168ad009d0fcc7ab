package com.bradara.android.core.rest.liveblog;

import androidx.annotation.Nullable;

import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo;

/**
 * Something a live blog belongs to (a match or a draw): it keeps the live blog's info once loaded.
 */
public interface LiveBlogInfoHolder {

    @Nullable
    LiveBlogInfo getLiveBlogInfo();

    void setLiveBlogInfo(@Nullable LiveBlogInfo liveBlogInfo);
}
