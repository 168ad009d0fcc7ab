/*
 * Wraps one match's base data model and overlays live data on it. The getters for score, minute,
 * phase, status, lineup, attendance, cards, scorers and winner return the live score's value when
 * one is set, and fall back to the wrapped model otherwise. Teams, stadium, round and match time
 * always come from the wrapped model. updateWith and updateAllWith install a live score and record
 * a previous phase and status, which isPhaseChanged and isStatusChanged compare against. The
 * wrapper also carries polling and display state (forceUpdate, goal display state, last shown goal
 * events) and related content, which shouldBeUpdated and the display helpers read.
 */
package com.bradara.android.core.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.R;
import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.component.data.GroupDataModel;
import com.bradara.android.core.component.data.LegModel;
import com.bradara.android.core.component.data.LineupStatusModel;
import com.bradara.android.core.component.data.LiveScoreDataModel;
import com.bradara.android.core.component.data.MatchConditionDataModel;
import com.bradara.android.core.component.data.MatchDataModel;
import com.bradara.android.core.component.data.MatchDataModelImpl;
import com.bradara.android.core.component.data.MatchPhaseModel;
import com.bradara.android.core.component.data.MatchStatusModel;
import com.bradara.android.core.component.data.MatchTypeModel;
import com.bradara.android.core.component.data.MatchWinnerStateModel;
import com.bradara.android.core.component.data.MatchdayDataModel;
import com.bradara.android.core.component.data.PlayerEventDataModel;
import com.bradara.android.core.component.data.PlayerEventDataModelImpl;
import com.bradara.android.core.component.data.RefereeDataModel;
import com.bradara.android.core.component.data.RelatedMatchDataModel;
import com.bradara.android.core.component.data.RoundDataModel;
import com.bradara.android.core.component.data.StadiumDataModel;
import com.bradara.android.core.component.data.TeamDataModel;
import com.bradara.android.core.component.data.TeamScoreDataModel;
import com.bradara.android.core.component.data.WinReasonModel;
import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel;
import com.bradara.android.core.rest.liveblog.LiveBlogInfoHolder;
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo;
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights;
import com.bradara.android.core.rest.model.ContentTeaser;
import com.bradara.android.core.rest.model.ScorerString;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.service.MatchPollingService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class MatchWrapper extends BaseTeaser implements LiveBlogInfoHolder, MatchDataModel {
    /**
     * The last goal events used for the regular and heads-up goal displays. Callers set them, and
     * they are parcelled with the wrapper.
     */
    @Nullable
    private PlayerEventDataModelImpl lastShownGoalEvent;
    @Nullable
    private PlayerEventDataModelImpl lastShownHeadsUpGoalEvent;
    /**
     * Together with goalSystemTime, describes the goal being shown. isLiveBlogUpdateVisible reads
     * only the two short values, GOAL_HOME and GOAL_AWAY.
     */
    @Nullable
    private GoalDisplayState goalDisplayState;
    @Nullable
    private Long goalSystemTime;
    /**
     * Set to true by updateWith and updateAllWith; only setLiveScoreUpdated can clear it again.
     */
    private boolean isLiveScoreUpdated = false;

    /**
     * A one-shot flag: shouldBeUpdated returns true once for it and clears it in the same call.
     */
    private boolean forceUpdate = false;

    /**
     * Reused buffer for getCombinedScorerList, which clears and refills it on every call. It is
     * also parcelled.
     */
    @NonNull
    private final List<ScorerString> scorerDisplayList = new ArrayList<>();
    /**
     * The base data that live values override. It is fixed at construction and never replaced.
     */
    @NonNull
    private final MatchDataModelImpl matchDataModel;
    /**
     * Starts as an immutable empty list, so getWatchInfo and getWatchLink can test isEmpty without
     * a null check.
     */
    @NonNull
    private List<MatchBroadcasterDataModel> broadcasters = Collections.emptyList();

    /**
     * Phase and status captured by the last updateWith or updateAllWith; both are null before the
     * first update.
     */
    @Nullable
    private MatchPhaseModel previousPhase;
    @Nullable
    private MatchStatusModel previousStatus;

    @Nullable
    private ArrayList<ContentTeaser> additionalHighlightsVideos;
    @Nullable
    public ContentTeaser relatedArticle;
    @Nullable
    private ContentTeaser highlightsVideo;

    @Nullable
    private LiveBlogInfo liveBlogInfo;
    @Nullable
    private MediaAccessRights mediaAccessRights;
    /**
     * When non-null, its values take precedence in the overlaying getters.
     */
    @Nullable
    private LiveScoreDataModel liveScoreDataModel;
    /**
     * Live blog posts published since the user last read them; not parcelled.
     */
    @Nullable
    private transient Integer liveBlogPostCount;

    /**
     * Called by the Parceler read path and by create. Every other field keeps its initial value
     * until it is set.
     */
    @Deprecated
    @ParcelConstructor
    public MatchWrapper(@NonNull MatchDataModelImpl matchDataModel) {
        this.matchDataModel = matchDataModel;
    }

    @NonNull
    public static MatchWrapper create(@Nullable Context context, @NonNull MatchDataModelImpl matchDataModel) {
        MatchWrapper matchWrapper = null;
        if (context != null) {
            matchWrapper = MatchPollingService.getMatchWrapper(matchDataModel.getId());
        }

        if (matchWrapper == null) {
            matchWrapper = new MatchWrapper(matchDataModel);
        }
        return matchWrapper;
    }

    /**
     * The argument is a span in milliseconds. For a kickoff ten hours ago, the difference is
     * 36,000,000, which is within a 172,800,000 span. Before kickoff the difference is negative,
     * so the result is also true.
     */
    private boolean didMatchStartLessThanXHoursAgo(long timeInMillis) {
        Calendar currentCal = Calendar.getInstance();
        Calendar matchTimeCal = Calendar.getInstance();
        matchTimeCal.setTime(getMatchDateTime());

        final long difference = currentCal.getTimeInMillis() - matchTimeCal.getTimeInMillis();
        return difference <= timeInMillis;
    }

    @Nullable
    private MatchWinnerStateModel getAggregatedWinner() {
        return MatchWinnerStateModel.getWinnerStateModel(getHomeTeam().getId(), getAwayTeam().getId(), getAggregateWinnerReason(), getAggregatedWinnerTeamId());
    }

    @Nullable
    public ArrayList<ContentTeaser> getAdditionalHighlightsVideos() {
        return additionalHighlightsVideos;
    }

    @Override
    @Nullable
    public WinReasonModel getAggregateWinnerReason() {
        return liveScoreDataModel != null ? liveScoreDataModel.getAggregateWinnerReason() : matchDataModel.getAggregateWinnerReason();
    }

    @Override
    @Nullable
    public String getAggregateWinnerReasonDisplayText() {
        return liveScoreDataModel != null
                ? liveScoreDataModel.getAggregateWinnerReasonDisplayText()
                : matchDataModel.getAggregateWinnerReasonDisplayText();
    }

    @Override
    @Nullable
    public String getAggregatedWinnerTeamId() {
        return liveScoreDataModel != null
                ? liveScoreDataModel.getAggregateWinnerTeamId()
                : matchDataModel.getAggregatedWinnerTeamId();
    }

    @Override
    @NonNull
    public TeamDataModel getAwayTeam() {
        return matchDataModel.getAwayTeam();
    }

    @Override
    @Nullable
    public TeamScoreDataModel getAwayTeamScore() {
        return liveScoreDataModel != null ? liveScoreDataModel.getAwayTeamScore() : matchDataModel.getAwayTeamScore();
    }

    @NonNull
    public List<MatchBroadcasterDataModel> getBroadcasters() {
        return broadcasters;
    }

    @NonNull
    public List<ScorerString> getCombinedScorerList(@Nullable Context context) {
        scorerDisplayList.clear();

        // sort a shallow copy, so the source list stays untouched
        ArrayList<PlayerEventDataModel> tmpList = new ArrayList<>(getScorerList());
        Collections.sort(tmpList, PlayerEventDataModelMinuteComparator.INSTANCE);

        for (final PlayerEventDataModel scorer : tmpList) {
            ScorerString scorerString = ScorerString.create(context, scorer, tmpList, getHomeTeam().getId(), getAwayTeam().getId());
            if (!scorerDisplayList.contains(scorerString)) {
                scorerDisplayList.add(scorerString);
            }
        }
        return scorerDisplayList;
    }

    @Override
    @NonNull
    public String getCompetitionId() {
        return matchDataModel.getCompetitionId();
    }

    @Override
    @Nullable
    public MatchConditionDataModel getCondition() {
        return matchDataModel.getCondition();
    }

    @Override
    @Nullable
    public Integer getCurrentMinute() {
        return liveScoreDataModel != null ? liveScoreDataModel.getMinute() : matchDataModel.getCurrentMinute();
    }

    @Nullable
    public Long millisSinceFullTime() {
        Date fullTimeDate = getFullTimeAt();
        Long elapsedTime = null;

        if (fullTimeDate != null) {
            Calendar calCompare = Calendar.getInstance();
            Calendar calMatchTime = Calendar.getInstance();
            calMatchTime.setTime(fullTimeDate);
            elapsedTime = calCompare.getTimeInMillis() - calMatchTime.getTimeInMillis();
        }

        return elapsedTime;
    }

    @Nullable
    public MatchWinnerStateModel getFinalWinner() {
        return getAggregatedWinner() != null ? getAggregatedWinner() : getWinner();
    }

    @Override
    @Nullable
    public Date getFullTimeAt() {
        return liveScoreDataModel != null
                ? liveScoreDataModel.getFultTimeAt()
                : matchDataModel.getFullTimeAt();
    }

    @Nullable
    public GoalDisplayState getGoalDisplayState() {
        return goalDisplayState;
    }

    @Nullable
    public Long getGoalSystemTime() {
        return goalSystemTime;
    }

    @Override
    @Nullable
    public GroupDataModel getGroupTeaser() {
        return matchDataModel.getGroupTeaser();
    }

    @Nullable
    public ContentTeaser getHighlightsVideo() {
        return highlightsVideo;
    }

    @Override
    @NonNull
    public TeamDataModel getHomeTeam() {
        return matchDataModel.getHomeTeam();
    }

    @Override
    @Nullable
    public TeamScoreDataModel getHomeTeamScore() {
        return liveScoreDataModel != null ? liveScoreDataModel.getHomeTeamScore() : matchDataModel.getHomeTeamScore();
    }

    @Override
    @NonNull
    public String getId() {
        return matchDataModel.getId();
    }

    /**
     * The wrapped base model; live values are read through the wrapper's own getters.
     */
    @NonNull
    public MatchDataModelImpl getMatch() {
        return matchDataModel;
    }

    /**
     * The wrapped base model, as {@link #getMatch()}.
     */
    @NonNull
    public MatchDataModelImpl getMatchDataModel() {
        return matchDataModel;
    }

    /**
     * Null until the first live score update.
     */
    @Nullable
    public Integer getLiveBlogPostCount() {
        return liveBlogPostCount;
    }

    @Nullable
    public LiveScoreDataModel getLiveScore() {
        return liveScoreDataModel;
    }

    @Override
    @Nullable
    public Integer getInjuryTime() {
        return liveScoreDataModel != null ? liveScoreDataModel.getInjuryTime() : matchDataModel.getInjuryTime();
    }

    @Nullable
    public PlayerEventDataModelImpl getLastShownGoalEvent() {
        return lastShownGoalEvent;
    }

    @Nullable
    public PlayerEventDataModelImpl getLastShownHeadsUpGoalEvent() {
        return lastShownHeadsUpGoalEvent;
    }

    @Override
    @Nullable
    public LegModel getLegModel() {
        return matchDataModel.getLegModel();
    }

    @Override
    @Nullable
    public LineupStatusModel getLineupStatus() {
        return liveScoreDataModel != null ? liveScoreDataModel.getLineupStatus() : matchDataModel.getLineupStatus();
    }

    @Override
    @Nullable
    public LiveBlogInfo getLiveBlogInfo() {
        return liveBlogInfo;
    }

    @Override
    @Nullable
    public Integer getMatchAttendance() {
        return liveScoreDataModel != null
                ? liveScoreDataModel.getMatchAttendance()
                : matchDataModel.getMatchAttendance();
    }

    @Override
    @NonNull
    public Date getMatchDateTime() {
        return matchDataModel.getMatchDateTime();
    }

    @Override
    @Nullable
    public MatchdayDataModel getMatchDay() {
        return matchDataModel.getMatchDay();
    }

    @Override
    @Nullable
    public MatchTypeModel getMatchType() {
        return matchDataModel.getMatchType();
    }

    @Nullable
    public MediaAccessRights getMediaAccessRights() {
        return mediaAccessRights;
    }

    @Nullable
    public String getMinuteDisplayString() {
        // Both the minute and the injury time come from the live score when one is set;
        // MatchWrapperHelper formats them.
        return MatchWrapperHelper.getMinuteDisplayString(getCurrentMinute(), getInjuryTime());
    }

    @Nullable
    public List<? extends PlayerEventDataModel> getPenaltyList() {
        if (liveScoreDataModel != null) {
            return liveScoreDataModel.getPenaltyPlayerEventsList();
        }
        return null;
    }

    @Override
    @Nullable
    public MatchPhaseModel getPhase() {
        return liveScoreDataModel != null ? liveScoreDataModel.getPhase() : matchDataModel.getPhase();
    }

    @Nullable
    public WinReasonModel getReasonOfWin() {
        MatchTypeModel matchType = getMatchType();
        if (MatchTypeModel.FIRST_LEG.equals(matchType)) {
            return getWinnerReason();
        } else if (MatchTypeModel.SECOND_LEG.equals(matchType)) {
            return getAggregateWinnerReason();
        }
        return null;
    }

    @Nullable
    public String getReasonOfWinDisplayText() {
        MatchTypeModel matchType = getMatchType();
        if (MatchTypeModel.FIRST_LEG.equals(matchType)) {
            return getWinnerReasonDisplayText();
        } else if (MatchTypeModel.SECOND_LEG.equals(matchType)) {
            return getAggregateWinnerReasonDisplayText();
        }
        return null;
    }

    @Override
    @NonNull
    public List<PlayerEventDataModelImpl> getRedCardList() {
        return liveScoreDataModel != null
                ? asImplList(liveScoreDataModel.getRedCardPlayerEventsList())
                : matchDataModel.getRedCardList();
    }

    @Override
    @Nullable
    public List<RefereeDataModel> getReferees() {
        // Wraps the model's list read-only, so callers can't change it through the wrapper.
        return matchDataModel.getReferees() != null ? Collections.unmodifiableList(matchDataModel.getReferees()) : null;
    }

    @Nullable
    public ContentTeaser getRelatedArticle() {
        return relatedArticle;
    }

    @Override
    @Nullable
    public RelatedMatchDataModel getRelatedMatch() {
        return matchDataModel.getRelatedMatch();
    }

    @Override
    @Nullable
    public RoundDataModel getRound() {
        return matchDataModel.getRound();
    }

    @Override
    @NonNull
    public List<PlayerEventDataModelImpl> getScorerList() {
        return liveScoreDataModel != null ? asImplList(liveScoreDataModel.getScorerPlayerEventsList()) : matchDataModel.getScorerList();
    }

    /**
     * The live score's events are built as PlayerEventDataModelImpl (MatchService), only typed by
     * their interface.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private static List<PlayerEventDataModelImpl> asImplList(@NonNull List<? extends PlayerEventDataModel> events) {
        return (List<PlayerEventDataModelImpl>) events;
    }

    @Override
    public int getSeasonYear() {
        return matchDataModel.getSeasonYear();
    }

    @NonNull
    public String getSharingText(@NonNull Context context) {
        return getHomeTeam().getDisplayName()
                + " " + context.getString(R.string.core_lib_match_detail_team_vs) + " "
                + getAwayTeam().getDisplayName();
    }

    @Override
    @Nullable
    public StadiumDataModel getStadium() {
        return matchDataModel.getStadium();
    }

    @Override
    @NonNull
    public MatchStatusModel getStatus() {
        return liveScoreDataModel != null ? liveScoreDataModel.getStatus() : matchDataModel.getStatus();
    }

    /**
     * Milliseconds since kickoff, negative before it; null without a match time.
     */
    @Nullable
    public Long millisSinceKickOff() {
        Long timeUntilStart = getTimeUntilStart();
        return timeUntilStart != null ? -timeUntilStart : null;
    }

    @Nullable
    public Long getTimeUntilStart() {
        Long elapsedTime = null;

        if (hasMatchTime()) {
            Calendar calCompare = Calendar.getInstance();
            Calendar calMatchTime = Calendar.getInstance();
            calMatchTime.setTime(getMatchDateTime());
            elapsedTime = calMatchTime.getTimeInMillis() - calCompare.getTimeInMillis();
        }

        return elapsedTime;
    }

    @Nullable
    public String getVersionHash() {
        return liveScoreDataModel != null ? liveScoreDataModel.getHash() : null;
    }

    /**
     * Where to watch the match: the first broadcaster's name, null without broadcasters.
     */
    @Nullable
    public String getWatchInfo() {
        return broadcasters.isEmpty() ? null : broadcasters.get(0).getName();
    }

    /**
     * The first broadcaster's link, null without broadcasters.
     */
    @Nullable
    public String getWatchLink() {
        return broadcasters.isEmpty() ? null : broadcasters.get(0).getUrl();
    }

    @Nullable
    public MatchWinnerStateModel getWinner() {
        // Built from both team ids plus the current winner reason and winner team id, using live
        // values when a live score is set.
        return MatchWinnerStateModel.getWinnerStateModel(getHomeTeam().getId(), getAwayTeam().getId(), getWinnerReason(), getWinnerTeamId());
    }

    @Override
    @Nullable
    public WinReasonModel getWinnerReason() {
        return liveScoreDataModel != null ? liveScoreDataModel.getWinnerReasonModel() : matchDataModel.getWinnerReason();
    }

    @Override
    @Nullable
    public String getWinnerReasonDisplayText() {
        return liveScoreDataModel != null
                ? liveScoreDataModel.getWinnerReasonDisplayText()
                : matchDataModel.getWinnerReasonDisplayText();
    }

    @Override
    @Nullable
    public String getWinnerTeamId() {
        return liveScoreDataModel != null ? liveScoreDataModel.getWinnerTeamId() : matchDataModel.getWinnerTeamId();
    }

    public boolean hasHighlightsVideo() {
        return getHighlightsVideo() != null;
    }

    @Override
    public boolean hasMatchTime() {
        return matchDataModel.hasMatchTime();
    }

    public boolean hasRelatedArticle(@NonNull String type) {
        // Returns false when there is no related article; otherwise compares the given type with
        // the article's subtype.
        return getRelatedArticle() != null && type.equals(getRelatedArticle().getSubType());
    }

    /**
     * True while a forced update is asked for and not yet consumed by shouldBeUpdated.
     */
    public boolean hasPendingUpdate() {
        return forceUpdate;
    }

    /**
     * True while the short goal state is shown, when a card shows the goal message in place of
     * the score.
     */
    public boolean isLiveBlogUpdateVisible() {
        return goalDisplayState == GoalDisplayState.GOAL_HOME || goalDisplayState == GoalDisplayState.GOAL_AWAY;
    }

    public boolean isLiveScoreUpdated() {
        return isLiveScoreUpdated;
    }

    public boolean isPhaseChanged() {
        // Compares the current phase by reference. It stays false until an update has stored a
        // non-null previous phase.
        return previousPhase != null && getPhase() != previousPhase;
    }

    public boolean isReporterAvailable() {
        return liveBlogInfo != null && liveBlogInfo.isMatchReporterActive();
    }

    public boolean isStatusChanged() {
        // Unlike isPhaseChanged, a null previousStatus is not excluded. Before any update this
        // returns true, because getStatus is declared non-null.
        return getStatus() != previousStatus;
    }

    public void setAdditionalHighlightsVideos(@Nullable ArrayList<ContentTeaser> additionalHighlightsVideos) {
        this.additionalHighlightsVideos = additionalHighlightsVideos;
    }

    public void setBroadcasters(@NonNull List<MatchBroadcasterDataModel> broadcasters) {
        this.broadcasters = broadcasters;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setGoalDisplayState(@Nullable GoalDisplayState goalDisplayState) {
        this.goalDisplayState = goalDisplayState;
    }

    public void setGoalSystemTime(@Nullable Long goalSystemTime) {
        this.goalSystemTime = goalSystemTime;
    }

    public void setHighlightsVideo(@Nullable ContentTeaser highlightsVideo) {
        this.highlightsVideo = highlightsVideo;
    }

    public void setLastShownGoalEvent(@Nullable PlayerEventDataModelImpl lastShownGoalEvent) {
        this.lastShownGoalEvent = lastShownGoalEvent;
    }

    public void setLastShownHeadsUpGoalEvent(@Nullable PlayerEventDataModelImpl lastShownHeadsUpGoalEvent) {
        this.lastShownHeadsUpGoalEvent = lastShownHeadsUpGoalEvent;
    }

    @Override
    public void setLiveBlogInfo(@Nullable LiveBlogInfo liveBlogInfo) {
        this.liveBlogInfo = liveBlogInfo;
    }

    public void setLiveBlogPostCount(@Nullable Integer liveBlogPostCount) {
        this.liveBlogPostCount = liveBlogPostCount;
    }

    public void setLiveScoreUpdated(boolean liveScoreUpdated) {
        isLiveScoreUpdated = liveScoreUpdated;
    }

    public void setMediaAccessRights(@Nullable MediaAccessRights mediaAccessRights) {
        this.mediaAccessRights = mediaAccessRights;
    }

    public void setRelatedArticle(@Nullable ContentTeaser relatedArticle) {
        this.relatedArticle = relatedArticle;
    }

    public boolean shouldBeUpdated() {
        // forceUpdate is checked first and cleared as it is read, so a forced request is honoured
        // exactly once, whatever the match state.
        if (forceUpdate) {
            forceUpdate = false;
            return true;
        }
        // Status checks run in this order, so a match reporting more than one state takes the
        // first matching branch. A state outside every branch falls through to false.
        if (isLive() || isSuspended()) {
            return true;
        } else if (isAbandoned() || isPostponed() || isCancelled() || isUnknown()) {
            return false;
        } else if (isUpcoming()) {
            // true within 15 minutes before match start, or while no match reporter is active
            return (getTimeUntilStart() != null && getTimeUntilStart() <= 900000L)
                    || getLiveBlogInfo() == null || !getLiveBlogInfo().isMatchReporterActive();
        } else if (isFinished()) {
            // true for two days after match start, or while media access rights of a highlights video are missing
            return (didMatchStartLessThanXHoursAgo(2 * 24 * 60 * 60 * 1000)) || (hasHighlightsVideo() && getMediaAccessRights() == null);
        }
        return false;
    }

    @Override
    public boolean shouldDisplayCountryCode() {
        // Country codes show only in qualifying rounds, and only when both sides are non-national,
        // non-placeholder teams that each have a code.
        return getRound() != null
                && CompetitionPhaseModel.QUALIFYING.equals(getRound().getPhase())
                && !getHomeTeam().isNationalTeam()
                && !getHomeTeam().isPlaceHolder()
                && getHomeTeam().getCountryCode() != null
                && !getAwayTeam().isNationalTeam()
                && !getAwayTeam().isPlaceHolder()
                && getAwayTeam().getCountryCode() != null;
    }

    @Override
    public String toString() {
        // Lists the parcelled state plus the id fields; liveBlogPostCount is left out.
        return "MatchWrapper{" +
                "matchDataModel=" + matchDataModel +
                ", lastShownGoalEvent=" + lastShownGoalEvent +
                ", lastShownHeadsUpGoalEvent=" + lastShownHeadsUpGoalEvent +
                ", goalDisplayState=" + goalDisplayState +
                ", goalSystemTime=" + goalSystemTime +
                ", isLiveScoreUpdated=" + isLiveScoreUpdated +
                ", forceUpdate=" + forceUpdate +
                ", scorerDisplayList=" + scorerDisplayList +
                ", broadcasters=" + broadcasters +
                ", previousPhase=" + previousPhase +
                ", previousStatus=" + previousStatus +
                ", additionalHighlightsVideos=" + additionalHighlightsVideos +
                ", relatedArticle=" + relatedArticle +
                ", highlightsVideo=" + highlightsVideo +
                ", liveBlogInfo=" + liveBlogInfo +
                ", mediaAccessRights=" + mediaAccessRights +
                ", liveScoreDataModel=" + liveScoreDataModel +
                ", id='" + id + '\'' +
                ", competitionId='" + competitionId + '\'' +
                '}';
    }

    /**
     * Updates with the live score data and takes previousPhase and previousStatus from that data.
     */
    public void updateAllWith(@Nullable LiveScoreDataModel liveScoreDataModel) {

        // Phase and status come from the incoming data itself. Right after this call,
        // isPhaseChanged and isStatusChanged both report false.
        previousPhase = liveScoreDataModel.getPhase();
        previousStatus = liveScoreDataModel.getStatus();

        this.liveScoreDataModel = liveScoreDataModel;
        setLiveScoreUpdated(true);
    }

    /**
     * Updates with the live score data and keeps the current phase and status as previousPhase and previousStatus.
     */
    public void updateWith(@Nullable LiveScoreDataModel liveScoreDataModel) {

        // Reads phase and status before the new data is stored, so they reflect the old live score
        // or the base model. The change checks then compare old with new: phase A before and phase
        // B in the new data makes isPhaseChanged true. Passing null returns later getters to the
        // base model.
        previousPhase = getPhase();
        previousStatus = getStatus();
        this.liveScoreDataModel = liveScoreDataModel;
        setLiveScoreUpdated(true);
    }

    public enum AggregateType {
        AGGREGATE_SHORT,
        AGGREGATE_SHORT_WITH_REASON,
        AGGREGATE_SHORT_WITH_PENALTIES,
        FIRST_LEG_LONG,
        FIRST_LEG_SHORT
    }

    /**
     * Parcelled by constant name, so renaming a constant breaks reading parcels written under the
     * old name.
     */
    public enum GoalDisplayState {
        GOAL_HOME,
        GOAL_AWAY,
        GOAL_HOME_LONG,
        GOAL_AWAY_LONG
    }
}
