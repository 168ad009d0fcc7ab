package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * A live blog post that shows a picture from the media manager.
 */
public class MediaManagerPost extends PostsResponse.BasePost {

    @SerializedName("ImageUrl")
    private String imageUrl;

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean isValid() {
        return imageUrl != null && !imageUrl.isEmpty();
    }
}
