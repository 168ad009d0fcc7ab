/*
 * Holds an asset's access status, availability date and HLS stream URL, as returned by the
 * access-rights endpoint and passed between components via Parceler. Fields are public because the
 * parcel wrapper reads and writes them directly, while status goes through the annotated
 * constructor.
 */
package com.bradara.android.core.rest.mediaaccess.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class MediaAccessRights implements Validatable {

    public enum Status {
        AVAILABLE,
        RESTRICTED
    }

    public Date availableAt;
    public String hlsStreamUrl;
    public String mediaAssetId;
    public Status status;

    @ParcelConstructor
    public MediaAccessRights(Status status) {
        this.status = status;
    }

    @Nullable
    public Date getAvailableAt() {
        return availableAt;
    }

    @Nullable
    public String getHlsStreamUrl() {
        return hlsStreamUrl;
    }

    @NonNull
    public String getMediaAssetId() {
        return mediaAssetId;
    }

    @NonNull
    public Status getStatus() {
        return status;
    }
    
    /**
     * False both for RESTRICTED and for a missing status.
     */
    public boolean isAvailable() {
        return status == Status.AVAILABLE;
    }

    @Override
    public boolean isValid() {
        // Requires an asset id and a status; the date and stream URL may be absent.
        return Validator.nonEmpty(mediaAssetId) && Validator.nonNull(status);
    }

    @Override
    public String toString() {
        return "MediaAccessRights{" +
                "availableAt=" + availableAt +
                ", mediaAssetId='" + mediaAssetId + '\'' +
                ", status=" + status +
                ", hlsStreamUrl='" + hlsStreamUrl + '\'' +
                '}';
    }
}
