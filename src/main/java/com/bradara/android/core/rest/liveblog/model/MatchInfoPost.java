package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.component.data.TeamDataModel;
import com.bradara.android.core.component.ui.lineup.LineupViewModel;
import com.bradara.android.core.helper.MatchWrapper;
import com.bradara.android.core.ui.view.injuries.InjuriesHolderImpl;
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel;

/**
 * A live blog post that shows a card about the match (info, lineups, injuries, form guide or
 * head-to-head). The blog sends only its kind; the match and the card's data are set by the
 * screen once loaded.
 */
public class MatchInfoPost extends PostsResponse.BasePost {

    public enum Type {
        MATCH_INFO,
        LINEUP,
        INJURIES_AND_SUSPENSIONS,
        FORM_GUIDE,
        HEAD_TO_HEAD
    }

    @SerializedName("Kind")
    private Type type;

    @Nullable
    private transient MatchWrapper matchInfo;
    @Nullable
    private transient InjuriesHolderImpl injuriesHolder;
    @Nullable
    private transient LineupViewModel lineupViewModel;
    @Nullable
    private transient MatchFormGuideModel matchFormGuideViewModel;

    @Nullable
    public Type getType() {
        return type;
    }

    /** The match the post belongs to. */
    @Nullable
    public MatchWrapper getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(@Nullable final MatchWrapper matchInfo) {
        this.matchInfo = matchInfo;
    }

    /** Read only after the match was set. */
    @NonNull
    public String getMatchId() {
        return requireMatch().getId();
    }

    @NonNull
    public TeamDataModel getHomeTeam() {
        return requireMatch().getHomeTeam();
    }

    @NonNull
    public TeamDataModel getAwayTeam() {
        return requireMatch().getAwayTeam();
    }

    @Nullable
    public InjuriesHolderImpl getInjuriesHolder() {
        return injuriesHolder;
    }

    public void setInjuriesHolder(@Nullable final InjuriesHolderImpl injuriesHolder) {
        this.injuriesHolder = injuriesHolder;
    }

    @Nullable
    public LineupViewModel getLineupViewModel() {
        return lineupViewModel;
    }

    public void setLineupViewModel(@Nullable final LineupViewModel lineupViewModel) {
        this.lineupViewModel = lineupViewModel;
    }

    @Nullable
    public MatchFormGuideModel getMatchFormGuideViewModel() {
        return matchFormGuideViewModel;
    }

    public void setMatchFormGuideViewModel(@Nullable final MatchFormGuideModel matchFormGuideViewModel) {
        this.matchFormGuideViewModel = matchFormGuideViewModel;
    }

    /** A post is valid when the blog named its kind. */
    @Override
    public boolean isValid() {
        return type != null;
    }

    @NonNull
    private MatchWrapper requireMatch() {
        if (matchInfo == null) {
            throw new IllegalStateException("The match of match info post " + getId() + " is not set");
        }
        return matchInfo;
    }
}
