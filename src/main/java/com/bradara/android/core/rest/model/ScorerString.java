/*
 * Builds the text for one scorer line in a match: the player's short name followed by the minutes
 * of every matching goal, with the minutes shown in grey. create builds it from a goal and the
 * match's goal list, then handleMinuteLinebreak may later move the minutes onto a second line once
 * the TextView reports more than one line. Equality compares display text with or without that
 * break, and hashCode drops the break so both forms hash alike.
 */
package com.bradara.android.core.rest.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bradara.android.core.R;
import com.bradara.android.core.component.data.EventSubTypeModel;
import com.bradara.android.core.component.data.PlayerEventDataModel;
import com.bradara.android.core.helper.MatchWrapperHelper;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ScorerString {


    /**
     * Side whose score this goal counts for; for own goals this is the opposite of the scorer's
     * team.
     */
    public boolean isHome;
    public boolean isAway;
    public boolean hasLineBeenBroken = false;
    public String playerName;
    /**
     * Transient, so it is not serialized and is filled only by the private constructor.
     */
    private final transient SpannableStringBuilder displayString = new SpannableStringBuilder("");

    public ScorerString() {
        // Empty parcelable constructor
    }

    @Nullable
    public static ScorerString create(@Nullable Context context, @NonNull PlayerEventDataModel goal, @NonNull List<PlayerEventDataModel> goals,
                                      @NonNull String homeTeamId, @NonNull String awayTeamId) {
        // Returns null when there is no Context, since the suffix texts and the grey color need
        // one.
        return context != null ? new ScorerString(context, goal, goals, homeTeamId, awayTeamId) : null;
    }

    private ScorerString(@NonNull Context context, @NonNull PlayerEventDataModel goal, @NonNull List<PlayerEventDataModel> goals,
                         @NonNull String homeTeamId, @NonNull String awayTeamId) {
        final boolean isOwnGoal = EventSubTypeModel.OWN_GOAL.equals(goal.getSubType());

        playerName = goal.getPlayerTeaser().getDisplayNameShort().trim();

        // swap home and away for own goals
        isHome = (goal.getTeamId().equals(homeTeamId) && !isOwnGoal)
                || (goal.getTeamId().equals(awayTeamId) && isOwnGoal);
        // Example: an own goal by a home team player gives isHome false and isAway true; a team id
        // matching neither side leaves both false.
        isAway = (goal.getTeamId().equals(awayTeamId) && !isOwnGoal)
                || (goal.getTeamId().equals(homeTeamId) && isOwnGoal);

        // The trailing space separates the name from the first minute and falls inside the grey
        // span.
        displayString.append(playerName).append(" ");

        boolean addCommaToNextMinute = false;
        // Goals are matched by scorer id and by own-goal status, so a player's own goals and
        // regular goals form separate lines; the minute of goal itself is listed only if goal
        // appears in goals.
        for (PlayerEventDataModel scorerGoal : goals) {
            if (scorerGoal.getScorerId().equals(goal.getScorerId())
                    && isSameOwnGoalType(isOwnGoal, scorerGoal)) {
                String minute = MatchWrapperHelper.getMinuteDisplayString(scorerGoal.getMinute(), scorerGoal.getInjuryTime(), false);
                // Goals whose minute text is empty are skipped entirely and set no comma, so two
                // shown minutes m1 and m2 read as "m1, m2".
                if (!TextUtils.isEmpty(minute)) {
                    if (addCommaToNextMinute) {
                        displayString.append(", ");
                    } else {
                        addCommaToNextMinute = true;
                    }
                    displayString.append(minute);
                    if (EventSubTypeModel.PENALTY_GOAL.equals(scorerGoal.getSubType())) {
                        displayString.append(" ").append(context.getString(R.string.core_lib_scorer_type_penalty));
                    }

                    // Uses the own-goal flag of goal, which isSameOwnGoalType makes equal to that
                    // of every matched goal.
                    if (isOwnGoal) {
                        displayString.append(" ").append(context.getString(R.string.core_lib_scorer_type_own_goal));
                    }
                }
            }
        }

        int greyColor = ContextCompat.getColor(context, R.color.neutrals_mono_00_80);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(greyColor);
        // The span runs from the end of the name to the end of the text, so only the space and the
        // minutes turn grey.
        displayString.setSpan(foregroundColorSpan, playerName.length(), displayString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private boolean isSameOwnGoalType(boolean isOwnGoal, @NonNull PlayerEventDataModel scorerGoal) {
        // True when both or neither of the two goals are own goals.
        return (isOwnGoal && EventSubTypeModel.OWN_GOAL.equals(scorerGoal.getSubType()))
                || (!isOwnGoal && !EventSubTypeModel.OWN_GOAL.equals(scorerGoal.getSubType()));
    }

    @NonNull
    private String getStringWithMinuteLineBreak(String displayString) {
        SpannableStringBuilder stringPrefix = new SpannableStringBuilder(displayString);
        // Text shorter than the name is returned unchanged.
        if (displayString.length() >= playerName.length()) {
            stringPrefix.insert(playerName.length(), "\n");
        }
        return stringPrefix.toString();
    }

    /**
     * Matches the other text as it stands or with the line break added to either side. An empty
     * text never matches.
     */
    private boolean isSameDisplayString(@NonNull String otherText) {
        return !TextUtils.isEmpty(otherText) && (getStringWithMinuteLineBreak(getDisplayString().toString()).equals(otherText)
                || getDisplayString().toString().equals(otherText)
                || getDisplayString().toString().equals(getStringWithMinuteLineBreak(otherText)));
    }

    @NonNull
    public SpannableStringBuilder getDisplayString() {
        return displayString;
    }

    public static void handleMinuteLinebreak(@Nullable TextView textView, @Nullable ScorerString scorerString) {
        // Does nothing once the break is in place, so no listener is added for an already broken
        // string.
        if (textView != null && scorerString != null && !scorerString.hasLineBeenBroken()) {
            textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed on the first layout change, so the check runs only once per call.
                    textView.removeOnLayoutChangeListener(this);
                    // More than one line means the text wrapped; the break then puts the minutes
                    // on their own line after the name, and setText shows the changed builder.
                    if (textView.getLineCount() > 1 && !scorerString.hasLineBeenBroken()) {
                        scorerString.setMinuteLineBreak();
                        textView.setText(scorerString.getDisplayString());
                    }
                }
            });
        }
    }

    public boolean isAway() {
        return isAway;
    }

    public boolean isHome() {
        return isHome;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ScorerString && isSameDisplayString(((ScorerString) obj).getDisplayString().toString());
    }

    @Override
    public int hashCode() {
        // The minute line break is left out, as equals does not depend on it.
        return getDisplayString().toString().replace("\n", "").hashCode();
    }

    private boolean hasLineBeenBroken() {
        return hasLineBeenBroken;
    }

    private void setMinuteLineBreak() {
        if (!hasLineBeenBroken) {
            // Inserted at the end of the name, before the separating space; the flag limits it to
            // one insertion.
            displayString.insert(playerName.length(), "\n");
            hasLineBeenBroken = true;
        }
    }
}
