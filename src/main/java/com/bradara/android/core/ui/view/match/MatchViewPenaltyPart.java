/*
 * Shows a penalty shootout as two rows of numbered markers, one row per team, plus a score line.
 * The view inflates its own layout, binds the two rows and the score, and starts the score at a
 * fixed text. Callers pass each team's penalty results through setUpPenaltiesCard, which grows the
 * home and away marker lists together as needed and restyles the markers of one team. resetViews
 * empties both lists and both rows so a new shootout starts from nothing.
 */
package com.bradara.android.core.ui.view.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.rest.model.team.TeamType;

import java.util.ArrayList;
import java.util.List;

public class MatchViewPenaltyPart extends LinearLayout {
    /**
     * Initial score text, set only outside the layout editor.
     */
    private static final String START_SCORE = "0 - 0";

    @BindView(R2.id.match_penalties_home)
    public FlexboxLayout matchPenaltiesHomeContainer;

    @BindView(R2.id.match_penalties_away)
    public FlexboxLayout matchPenaltiesAwayContainer;

    @BindView(R2.id.match_penalties_score)
    public TextView matchPenaltiesScore;

    /**
     * Markers for the home row, kept the same size as penaltiesAway; index i holds the marker
     * labelled i + 1.
     */
    private final List<TextView> penaltiesHome = new ArrayList<>();

    private final List<TextView> penaltiesAway = new ArrayList<>();

    public MatchViewPenaltyPart(Context context) {
        this(context, null);
    }

    public MatchViewPenaltyPart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchViewPenaltyPart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.card_match_penalties_layout, this);
        setOrientation(HORIZONTAL);
        // In the layout editor the fields are not bound, so the score text is not set there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            matchPenaltiesScore.setText(START_SCORE);
        }
    }

    public void displayPenaltiesLiveResult(String string){
        matchPenaltiesScore.setText(string);
        matchPenaltiesScore.setVisibility(VISIBLE);
    }

    public void hidePenaltiesLiveResult(){
        matchPenaltiesScore.setVisibility(GONE);
    }

    public void resetViews() {
        penaltiesHome.clear();
        penaltiesAway.clear();
        matchPenaltiesHomeContainer.removeAllViews();
        matchPenaltiesAwayContainer.removeAllViews();
    }

    /*penalties results:
    0 - still not played, 1 - scored, 2 - missed
     */
    public void setUpPenaltiesCard(int[] penalties, TeamType teamType) {
        // The lists only grow here. A shorter array later leaves the extra markers as they were,
        // and only resetViews removes them.
        for(int i= 0; i < penalties.length; i++){
            // Example: with three markers per team and an array of five, indexes 3 and 4 create
            // markers 4 and 5 in both rows, even though only one team's results are passed.
            if(penaltiesHome.size() <= i){
                penaltiesHome.add(createPenaltyView(getContext(), i, matchPenaltiesHomeContainer));
                penaltiesAway.add(createPenaltyView(getContext(), i, matchPenaltiesAwayContainer));
            }

            TextView penaltyView = getPenaltyView(i, teamType);
            // All three codes set the same text color and differ only in background; any other
            // code leaves the marker unchanged.
            switch (penalties[i]) {
                case 0:
                    penaltyView.setTextColor(ContextCompat.getColor(getContext(), R.color.neutrals_mono_00));
                    penaltyView.setBackgroundResource(R.drawable.card_match_penalty);
                    break;
                case 1:
                    penaltyView.setTextColor(ContextCompat.getColor(getContext(), R.color.neutrals_mono_00));
                    penaltyView.setBackgroundResource(R.drawable.card_match_penalty_scored);
                    break;
                case 2:
                    penaltyView.setTextColor(ContextCompat.getColor(getContext(), R.color.neutrals_mono_00));
                    penaltyView.setBackgroundResource(R.drawable.card_match_penalty_missed);
                    break;
            }
        }
    }

    @NonNull
    private static TextView createPenaltyView(@NonNull Context context, int penatyNo, @NonNull ViewGroup container) {
        // Inflated without attaching so the container's layout params apply, then added here. The
        // label uses the app locale, so index 0 shows as 1 in that locale's digits.
        TextView penaltyView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_match_penalty_view, container, false);
        penaltyView.setText(String.format(LanguageHelper.getLocale(), "%d",penatyNo+1));
        container.addView(penaltyView);
        return penaltyView;
    }

    private TextView getPenaltyView(int position, @NonNull TeamType teamType) {
        // Any team type other than HOME selects the away marker.
        return TeamType.HOME.equals(teamType) ? penaltiesHome.get(position) :  penaltiesAway.get(position);
    }
}
