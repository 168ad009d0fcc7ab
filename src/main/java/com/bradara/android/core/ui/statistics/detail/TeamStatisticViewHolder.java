/*
 * Holds the views of one team statistics row and fills them from a TeamStatisticsItemViewModel.
 * Instances come only from create, which inflates the row layout, because the constructor is
 * private. displayTeamStatisticsV2 loads the team logo at medium size with a placeholder and
 * writes the title and counter. The annotated fields are filled by the matching ViewBinding class
 * when the holder's views are bound.
 */
package com.bradara.android.core.ui.statistics.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.helper.TeamLogoLoader;
import com.bradara.android.core.ui.base.BaseViewHolder;
import com.bradara.android.core.ui.statistics.detail.view.TeamStatisticsItemViewModel;

import me.grantland.widget.AutofitTextView;

public class TeamStatisticViewHolder extends BaseViewHolder {

    @BindView(R.id.stats_team_image) public ImageView teamImage;
    @BindView(R.id.stats_team_value) public TextView value;
    @BindView(R.id.stats_team_name) public AutofitTextView teamName;
    @BindView(R.id.stats_team_divider) public View divider;
    @BindDimen(R.dimen.stats_player_name_size) public float teamNameSize;

    private TeamStatisticViewHolder(@NonNull View view) {
        super(view);
    }

    public static TeamStatisticViewHolder create(@NonNull ViewGroup root) {
        // attachToRoot is false because the list's adapter attaches the row itself; the parent is
        // still passed so the layout params are resolved.
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.statistics_team_item, root, false);
        return new TeamStatisticViewHolder(view);
    }

    public void displayTeamStatisticsV2(@NonNull TeamStatisticsItemViewModel teamStatisticsItemViewModel, @NonNull String competitionId) {

        // The logo is chosen from the item's logo holder together with competitionId, and the
        // placeholder shows until the image arrives.
        TeamLogoLoader.load(teamStatisticsItemViewModel.teamLogoHolder(), competitionId)
            .withSize(TeamLogoLoader.Size.MEDIUM)
            .placeholder(R.drawable.placeholder_club)
            .into(teamImage);

        teamName.setText(teamStatisticsItemViewModel.title());
        // counter is set as given, with no formatting here.
        value.setText(teamStatisticsItemViewModel.counter());
    }

}
