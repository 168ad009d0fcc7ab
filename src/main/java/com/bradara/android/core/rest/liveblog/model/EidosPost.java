/*
 * Models a liveblog post that only refers to an Eidos resource by id, read by Gson from the Id
 * key; the post is valid only when that id is non-empty.
 */
package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validator;

/**
 * Holds the post data as received from Uefa Eidos Service
 */
public class EidosPost extends PostsResponse.BasePost {

    @SerializedName("Id")
    private String resourceId;

    @NonNull
    public String getResourceId() {
        return resourceId;
    }

    @Override
    public boolean isValid() {
        return Validator.nonEmpty(resourceId);
    }
}
