/*
 * Web-link teaser model filled in by Gson. Its getters turn unusable values into null. The teaser
 * counts as valid only with a non-empty resource URL plus either a valid aspect ratio or a
 * positive minimum height.
 */
package com.bradara.android.core.rest;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;

public class WebLinkTeaser extends BaseTeaser implements Validatable {

    /**
     * The JSON key is "ratio". The other fields are matched by their own names.
     */
    @SerializedName("ratio")
    private WebLinkTeaser.AspectRatio aspectRatio;
    private String resourceUrl;
    private Integer minHeight;

    @Nullable
    public WebLinkTeaser.AspectRatio getAspectRatio() {
        // A ratio with a missing, zero or negative side is reported as null rather than returned.
        return Validator.isValid(aspectRatio)? aspectRatio : null;
    }

    @Nullable
    public Integer getMinHeight() {
        // Only non-positive values are dropped. For example, 0 or -5 give null, 300 gives 300, and
        // a missing value stays null.
        return minHeight != null && minHeight <= 0 ? null : minHeight;
    }

    @NonNull
    public String getResourceUrl() {
        return resourceUrl;
    }

    @CallSuper
    @Override
    public boolean isValid() {
        return Validator.nonEmpty(resourceUrl)
                && (Validator.isValid(aspectRatio) || Validator.greaterThanZero(minHeight));
    }

    public static class AspectRatio implements
            Validatable {

        private Integer width;
        private Integer height;

        @NonNull
        public Integer getHeight() {
            return height;
        }

        @NonNull
        public Integer getWidth() {
            return width;
        }

        @Override
        public boolean isValid() {
            // Both sides must be positive. For example, width 16 and height 0 is invalid.
            return Validator.greaterThanZero(height) && Validator.greaterThanZero(width);
        }
    }

}
