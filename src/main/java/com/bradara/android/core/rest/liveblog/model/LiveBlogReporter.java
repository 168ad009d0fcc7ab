/*
 * Describes a liveblog reporter with id, display name, role and optional author images. It is
 * filled by Gson from JSON or built from a BaseReporter through create. A reporter is valid only
 * with a non-empty id and display name, and create returns null otherwise. Parceler rebuilds it
 * through the annotated constructor and then sets images separately.
 */
package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.eidos.model.liveblog.BaseReporter;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Information about a liveblog reporter.<br> The id and the display name are mandatory for the reporter to be valid.
 */
@Parcel
public class LiveBlogReporter implements Validatable {

    @SerializedName("id")
    public String id;

    @SerializedName("displayname")
    public String displayName;
    public String role;

    @SerializedName("Images")
    public AuthorImages images;

    @ParcelConstructor
    public LiveBlogReporter(String id,
                            String displayName,
                            String role) {
        this.id = id;
        this.displayName = displayName;
        this.role = role;
    }

    /**
     * Copies id, name and role from the source. Images are not copied and stay null.
     */
    @Nullable
    public static LiveBlogReporter create(@NonNull BaseReporter reporter) {

        LiveBlogReporter newReporter = new LiveBlogReporter(
                reporter.getId(),
                reporter.getName(),
                reporter.getRole());

        if (newReporter.isValid()) {
            return newReporter;
        }
        return null;
    }

    @Nullable
    public AuthorImages getAuthorImages() {
        return images;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getRole() {
        return role;
    }

    @Override
    public boolean isValid() {
        return Validator.nonEmpty(id)
                && Validator.nonEmpty(displayName);
    }

    /**
     * Role is the only field with a setter, so it can change after create has validated the
     * reporter; it plays no part in isValid.
     */
    public void setRole(@Nullable String role) {
        this.role = role;
    }

    @Parcel
    public static class AuthorImages {

        @Nullable
        @SerializedName("SMALL")
        public String smallImageUrl;

        @Nullable
        public String getSmallImageUrl() {
            return smallImageUrl;
        }
    }
}
