/*
 * Immutable description of a liveblog tied to a match: its id, optional home, away and match
 * reporters, summary, match id, active flag and ambassador list. Parceler rebuilds it through the
 * annotated constructor. create is the filtering entry point: it drops invalid team reporters and
 * refuses an empty id. Only the id is required, and isValid checks nothing else.
 */
package com.bradara.android.core.rest.liveblog.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Information about a liveblog.<br> (The liveblog's id, the match reporter name, summary, ambassadors etc.)<br> All the fields are NOT mandatory, only
 * the liveBlogId.
 */
@Parcel
public class LiveBlogInfo implements Validatable {

    @NonNull public final String liveBlogId;
    @Nullable public final LiveBlogReporter matchReporter;
    @Nullable public final LiveBlogReporter homeTeamReporter;
    @Nullable public final LiveBlogReporter awayTeamReporter;
    @Nullable public final String summary;
    @Nullable public final String matchId;
    @Nullable public final List<AmbassadorInfo> listAmbassadors;
    public final boolean matchReporterActive;

    /**
     * The Parceler wrapper passes values in exactly this parameter order when reading, so
     * reordering parameters must be matched in LiveBlogInfo$$Parcelable.
     */
    @ParcelConstructor
    public LiveBlogInfo(@NonNull String liveBlogId,
                        @Nullable LiveBlogReporter homeTeamReporter,
                        @Nullable LiveBlogReporter awayTeamReporter,
                        @Nullable LiveBlogReporter matchReporter,
                        @Nullable String summary,
                        @Nullable String matchId,
                        boolean matchReporterActive,
                        @Nullable List<AmbassadorInfo> listAmbassadors) {
        this.liveBlogId = liveBlogId;
        this.homeTeamReporter = homeTeamReporter;
        this.awayTeamReporter = awayTeamReporter;
        this.matchReporter = matchReporter;
        this.matchId = matchId;
        this.matchReporterActive = matchReporterActive;
        this.summary = summary;
        this.listAmbassadors = listAmbassadors;
    }

    /**
     * Home and away reporters that fail Validator.isValid are replaced by null, while the match
     * reporter and the ambassador list are passed through unchecked. A null or empty id returns
     * null. For example, create("", ...) yields no object, while create("lb1", invalidHome, ...)
     * yields one whose home reporter is null.
     */
    @Nullable
    public static LiveBlogInfo create(@Nullable String liveBlogId,
                                        @Nullable LiveBlogReporter homeTeamReporter,
                                        @Nullable LiveBlogReporter awayTeamReporter,
                                        @Nullable LiveBlogReporter matchReporter,
                                        @Nullable String summary,
                                        @Nullable String matchId,
                                        boolean matchReporterActive,
                                        @Nullable List<AmbassadorInfo> listAmbassadors) {

        LiveBlogReporter cleanHome = null;
        LiveBlogReporter cleanAway = null;

        if (Validator.isValid(homeTeamReporter)) {
            cleanHome = homeTeamReporter;
        }
        if (Validator.isValid(awayTeamReporter)) {
            cleanAway = awayTeamReporter;
        }

        if (TextUtils.isEmpty(liveBlogId)) {
            return null;
        }
        return new LiveBlogInfo(liveBlogId, cleanHome, cleanAway, matchReporter, summary, matchId, matchReporterActive, listAmbassadors);
    }

    @Nullable public LiveBlogReporter getAwayTeamReporter() {
        return awayTeamReporter;
    }

    @Nullable public LiveBlogReporter getHomeTeamReporter() {
        return homeTeamReporter;
    }

    @Nullable public List<AmbassadorInfo> getListAmbassadors() {
        return listAmbassadors;
    }

    @NonNull public String getLiveBlogId() {
        return liveBlogId;
    }

    @Nullable public String getMatchId() {
        return matchId;
    }

    @Nullable public LiveBlogReporter getMatchReporter() {
        return matchReporter;
    }

    @Nullable public String getSummary() {
        return summary;
    }

    public boolean isMatchReporterActive() {
        return matchReporterActive;
    }

    /**
     * Applies the same id check as create, so anything built through create passes.
     */
    @Override
    public boolean isValid() {
        return Validator.nonEmpty(liveBlogId);
    }
}
