/*
 * Holds one draw event for display: a required DrawTeaser, plus results, pots, league definitions,
 * live blog info and several ids that are filled in separately through setters. Most getters and
 * status checks delegate to the teaser. Checks such as isLive or isCommentaryFinished first
 * require the teaser to be valid and then compare its event or commentary status, while the round
 * checks scan the teaser's rounds for a mode. The @Parcel and @ParcelConstructor annotations let
 * it be written to an Android Parcel and rebuilt through its teaser constructor.
 */
package com.bradara.android.core.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.data.RoundModeModel;
import com.bradara.android.core.rest.liveblog.LiveBlogInfoHolder;
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo;
import com.bradara.android.core.rest.model.RoundTeaser;
import com.bradara.android.core.rest.model.draw.DrawRoundPot;
import com.bradara.android.core.rest.model.draw.DrawTeaser;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.ui.draw.model.DrawResultViewModel;
import com.bradara.android.core.ui.draw.model.LeagueDefinition;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DrawWrapper extends BaseTeaser implements LiveBlogInfoHolder, Validatable {

    @Nullable
    public List<DrawResultViewModel> drawResults;

    @Nullable
    public List<DrawRoundPot> drawPots;
    /**
     * Carried through parceling. getLiveBlogId reads the id from liveBlogInfo instead, so this
     * field is not what that getter returns.
     */
    public String liveBlogId;
    @Nullable
    private List<LeagueDefinition> leagueDefinitionList;
    public DrawTeaser drawTeaser;
    @Nullable
    private String procedureArticleId;

    @Nullable
    public LiveBlogInfo liveBlogInfo;
    private String competitionCode;

    /**
     * Sets only the teaser and does not copy its competition id into competitionId, unlike create
     * and setDrawTeaser; this is the constructor used when rebuilding from a parcel.
     */
    @ParcelConstructor
    public DrawWrapper(@NonNull DrawTeaser drawTeaser) {
        this.drawTeaser = drawTeaser;
    }

    /**
     * Returns null for a null teaser. Otherwise it builds a wrapper and copies the teaser's
     * competition id into the inherited competitionId.
     */
    @Nullable
    public static DrawWrapper create(@Nullable DrawTeaser drawTeaser) {
        final DrawWrapper drawWrapper;
        if (drawTeaser != null) {
            drawWrapper = new DrawWrapper(drawTeaser);
            drawWrapper.competitionId = drawTeaser.getCompetitionId();
        } else {
            drawWrapper = null;
        }
        return drawWrapper;
    }

    @NonNull
    private DrawTeaser.Status getStatus() {
        return drawTeaser.getStatus();
    }

    /**
     * True as soon as any round's mode equals the given mode; an empty round list gives false.
     */
    private boolean isRoundMode(@NonNull final RoundModeModel roundModeToCheck) {
        boolean isRound = false;
        for (final RoundTeaser round : getRounds()) {
            if (roundModeToCheck.equals(round.getMode())) {
                isRound = true;
                break;
            }
        }
        return isRound;
    }

    public boolean arePotsAndResultsAvailable() {
        return getStatus().arePotsAndResultsAvailable();
    }

    @NonNull
    public DrawTeaser.CommentaryStatus getCommentaryStatus() {
        return getStatus().getCommentaryStatus();
    }

    public String getCompetitionCode() {
        return competitionCode;
    }

    @NonNull
    public Date getDate() {
        return drawTeaser.getDate();
    }

    @Nullable
    public DrawTeaser getDrawDetail() {
        return Validator.validOrNull(drawTeaser);
    }

    @Nullable
    public List<DrawRoundPot> getDrawPots() {
        return drawPots;
    }

    @Nullable
    public List<DrawResultViewModel> getDrawResults() {
        return drawResults;
    }

    @NonNull
    public DrawTeaser.EventStatus getEventStatus() {
        return getStatus().getEventStatus();
    }

    @Override
    @NonNull
    public String getId() {
        return drawTeaser.getId();
    }

    @Nullable
    public List<LeagueDefinition> getLeagueDefinitionList() {
        return leagueDefinitionList;
    }

    /**
     * Derived from liveBlogInfo rather than the liveBlogId field, and null when no live blog info
     * is set.
     */
    @Nullable
    public String getLiveBlogId() {
        if (liveBlogInfo != null) {
            return liveBlogInfo.getLiveBlogId();
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public LiveBlogInfo getLiveBlogInfo() {
        return this.liveBlogInfo;
    }

    @Nullable
    public Integer getNumberOfParticipatingTeams() {
        return drawTeaser.getNumberOfParticipatingTeams();
    }

    @Nullable
    public String getProcedureArticleId() {
        return procedureArticleId;
    }

    @NonNull
    public List<RoundTeaser> getRounds() {
        return drawTeaser.getRounds();
    }

    @Nullable
    public String getStreamUrl() {
        return this.drawTeaser.getStreamUrl();
    }

    /**
     * Milliseconds from the draw date to now. The value is positive once the draw has started and
     * negative before; a draw that began one minute ago gives about 60000.
     */
    @NonNull
    public Long getTimeSinceStart() {
        final Calendar now = Calendar.getInstance();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        return now.getTimeInMillis() - calendar.getTimeInMillis();
    }

    /**
     * The opposite sign of getTimeSinceStart, apart from when each reads the clock: a draw
     * starting in two minutes gives about 120000.
     */
    @NonNull
    public Long getTimeUntilStart() {
        final Calendar now = Calendar.getInstance();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        return calendar.getTimeInMillis() - now.getTimeInMillis();
    }

    @NonNull
    public String getTitle() {
        return drawTeaser.getTitle();
    }

    public boolean isCommentaryFinished() {
        // An invalid teaser yields false before the commentary status is read. The live and
        // upcoming checks below follow the same rule.
        return isValid() && getCommentaryStatus().equals(DrawTeaser.CommentaryStatus.FINISHED);
    }

    public boolean isCommentaryLive() {
        return isValid() && getCommentaryStatus().equals(DrawTeaser.CommentaryStatus.LIVE);
    }

    public boolean isCommentaryUpcoming() {
        return isValid() && getCommentaryStatus().equals(DrawTeaser.CommentaryStatus.UPCOMING);
    }

    /**
     * Unlike the status checks, the round checks do not test isValid first.
     */
    public boolean isFinal() {
        return isRoundMode(RoundModeModel.FINAL);
    }

    public boolean isFinished() {
        return isValid()
                && DrawTeaser.EventStatus.FINISHED.equals(getEventStatus());
    }

    public boolean isGroupPhase() {
        return isRoundMode(RoundModeModel.GROUP);
    }

    public boolean isLive() {
        return isValid()
                && DrawTeaser.EventStatus.LIVE.equals(getEventStatus());
    }

    public boolean isUpcoming() {
        return isValid()
                && DrawTeaser.EventStatus.UPCOMING.equals(getEventStatus());
    }

    @Override
    public boolean isValid() {
        return this.drawTeaser.isValid();
    }

    public boolean isVideoStreamAvailable() {
        return getStatus().isVideoStreamAvailable();
    }

    public void setCompetitionCode(final String competitionCode) {
        this.competitionCode = competitionCode;
    }

    public void setDrawPots(@Nullable final List<DrawRoundPot> drawPots) {
        this.drawPots = drawPots;
    }

    public void setDrawResults(@Nullable final List<DrawResultViewModel> drawResults) {
        this.drawResults = drawResults;
    }

    /**
     * Also refreshes the inherited competitionId so it stays in line with the new teaser.
     */
    public void setDrawTeaser(@NonNull final DrawTeaser drawTeaser) {
        this.drawTeaser = drawTeaser;
        this.competitionId = drawTeaser.getCompetitionId();
    }

    public void setLeagueDefinitionList(@Nullable final List<LeagueDefinition> leageDefinition) {
        this.leagueDefinitionList = leageDefinition;
    }

    @Override
    public void setLiveBlogInfo(@Nullable final LiveBlogInfo liveBlogInfo) {
        this.liveBlogInfo = liveBlogInfo;
    }

    public void setProcedureArticleId(@Nullable final String procedureArticleId) {
        this.procedureArticleId = procedureArticleId;
    }

    /**
     * True when the teaser is invalid, when the event is not finished, or when it is finished but
     * commentary is still live. A valid, finished draw with finished commentary returns false, and
     * an invalid one returns true without reading the commentary status.
     */
    public boolean shouldBeUpdated() {
        return !isValid() || !isFinished() || (isFinished() && getCommentaryStatus().equals(DrawTeaser.CommentaryStatus.LIVE));
    }
}
