/*
 * Draws the middle part of a small match card. One text view shows either the score or a time
 * string, and a second, auto-sizing text view shows a penalty result. init inflates the layout and
 * binds the views and pixel dimensions before any setter can run. A reused view is restored with
 * resetViews, which hides the penalty text and clears the title background, before a score or time
 * and an optional penalty result are set.
 */
package com.bradara.android.core.ui.allmatches;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.helper.ThemeHelper;
import com.bradara.android.core.theme.Font;
import com.bradara.android.core.ui.view.match.MatchView;

import me.grantland.widget.AutofitTextView;

public class MatchScoreView extends RelativeLayout {

    @BindView(R2.id.card_match_score_divider)
    public TextView matchScoreTitle;

    @BindView(R2.id.match_score_penalty_result)
    public AutofitTextView penaltyScore;
    @BindDimen(R2.dimen.all_matches_card_team_name_size)
    public int textSize;
    @BindDimen(R2.dimen.card_match_time)
    public int textSizePenalty;
    @BindDimen(R2.dimen.all_matches_card_score_size)
    public int textSizeMatchScore;
    @BindDimen(R2.dimen.all_matches_card_penalty_padding)
    public int penaltyPadding;


    public MatchScoreView(Context context) {
        this(context, null);
    }

    public MatchScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    @ColorInt
    private int getScoreTextColor(boolean bold) {
        if (bold) {
            return ThemeHelper.getColorAttributeInt(getContext(), R.attr.core_all_matches_live_score_text_color, android.R.color.black);
        } else {
            return ThemeHelper.getColorAttributeInt(getContext(), R.attr.core_all_matches_small_match_text_color, android.R.color.black);
        }
    }

    private void init() {
        inflate(getContext(), R.layout.card_match_score_layout_small, this);
        // Binding has to come after inflation because the bound views are children of the inflated
        // layout.
        ButterKnife.bind(this);
    }

    private void resetPenaltyGroup() {
        penaltyScore.setBackgroundResource(android.R.color.transparent);
        penaltyScore.setVisibility(View.GONE);
        penaltyScore.setText(null);

        final int textColor = getScoreTextColor(false);
        penaltyScore.setTextColor(textColor);
        // Sets the maximum auto-fit size to the card_match_time pixel size, the same size
        // setMatchTime uses for the title.
        penaltyScore.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePenalty);
    }

    public void resetViews() {
        resetPenaltyGroup();
        setTitleBackground(android.R.color.transparent);
    }

    public void setMatchScore(@Nullable Integer homeScore, @Nullable Integer awayScore, boolean isBold) {
        final int textColor = getScoreTextColor(isBold);

        matchScoreTitle.setTextColor(textColor);
        matchScoreTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMatchScore);
        matchScoreTitle.setTypeface(Font.ROBOTO_BOLD.typeface(getContext()));

        // A score is shown only when both sides are non-null. For example, 2 and 1 give "2 - 1",
        // while a missing score on either side shows a single "-".
        String score = "-";
        if (homeScore != null && awayScore != null) {
            score = "" + homeScore + " - " + awayScore;
        }
        matchScoreTitle.setText(score);
    }

    public void setMatchTime(final String time, @ColorInt final int color) {
        // A time uses the smaller card_match_time size and a regular typeface, while setMatchScore
        // applies bold styling, so switching between score and time fully restyles the same view.
        matchScoreTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePenalty);
        matchScoreTitle.setText(time);
        matchScoreTitle.setTextColor(color);
        matchScoreTitle.setTypeface(Font.ROBOTO_REGULAR.typeface(getContext()));
    }

    public void setPenaltyScore(final String penaltyHomeScore, final String penaltyAwayScore, boolean isBold) {
        // Both branches below start from a hidden, transparent and empty penalty view.
        resetPenaltyGroup();

        if (isBold) {
            penaltyScore.setBackgroundResource(R.drawable.bg_live_score);
            // The separator argument already includes spaces, so "3" and "4" become "3  -  4" with
            // doubled spaces.
            penaltyScore.setText(String.format("%s %s %s", penaltyHomeScore, " - ", penaltyAwayScore));
            penaltyScore.setVisibility(VISIBLE);
        } else {
            penaltyScore.setBackgroundResource(android.R.color.transparent);
            // Visibility is left to MatchView.displayPenaltyResult, since resetPenaltyGroup hid
            // the view.
            MatchView.displayPenaltyResult(penaltyScore, penaltyHomeScore, penaltyAwayScore);
        }

        final int textColor = getScoreTextColor(isBold);
        penaltyScore.setTextColor(textColor);
    }

    public void setTitleBackground(@DrawableRes int backgroundDrawable) {
        matchScoreTitle.setBackgroundResource(backgroundDrawable);
    }
}
