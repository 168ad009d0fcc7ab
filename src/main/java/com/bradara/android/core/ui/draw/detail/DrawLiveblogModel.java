package com.bradara.android.core.ui.draw.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * What the live blog of a draw needs: the competition and season it belongs to, the live blog of
 * the draw's round, and the status and date of the draw that set how often it is polled.
 */
@Parcel
public class DrawLiveblogModel {

    public enum Status {
        UPCOMING, LIVE, FINISHED
    }

    @Nullable public final String competitionCode;

    @NonNull public final String competitionId;

    /** The id of the draw round, under which the round's live blog is found. */
    @NonNull public final String liveblogId;

    @NonNull public final String drawId;

    @NonNull public final Status drawStatus;

    @NonNull public final Status liveBlogStatus;

    @NonNull public final String seasonYear;

    @Nullable public final String phase;

    @Nullable public final Date drawDate;

    @ParcelConstructor
    public DrawLiveblogModel(@Nullable String competitionCode, @NonNull String competitionId,
            @NonNull String liveblogId, @NonNull String drawId, @NonNull Status drawStatus,
            @NonNull Status liveBlogStatus, @NonNull String seasonYear, @Nullable String phase,
            @Nullable Date drawDate) {
        this.competitionCode = competitionCode;
        this.competitionId = competitionId;
        this.liveblogId = liveblogId;
        this.drawId = drawId;
        this.drawStatus = drawStatus;
        this.liveBlogStatus = liveBlogStatus;
        this.seasonYear = seasonYear;
        this.phase = phase;
        this.drawDate = drawDate;
    }
}
