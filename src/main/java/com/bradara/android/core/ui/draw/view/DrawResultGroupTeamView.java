/*
 * Shows one team of a draw-result group as a logo and a name. Each constructor chains to the
 * three-argument one. That constructor inflates the item layout into this view and then binds the
 * teamLogo and teamName fields. bind(TeamTeaser) fills those fields, so it relies on construction
 * having finished first.
 */
package com.bradara.android.core.ui.draw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.helper.TeamLogoLoader;
import com.bradara.android.core.rest.model.team.TeamTeaser;

public class DrawResultGroupTeamView extends LinearLayout {

    @BindView(R2.id.teamLogo) public ImageView teamLogo;
    @BindView(R2.id.teamName) public TextView teamName;

    public DrawResultGroupTeamView(Context context) {
        this(context, null);
    }

    public DrawResultGroupTeamView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawResultGroupTeamView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflation has to come before ButterKnife.bind, because binding looks up teamLogo and
        // teamName among the children added here.
        inflate(getContext(), R.layout.draw_result_group_team_item, this);
        ButterKnife.bind(this);
    }

    /**
     * The logo is requested at medium size with the club placeholder drawable, using the teaser's
     * own competition id.
     */
    public void bind(@NonNull TeamTeaser teamTeaser) {
        TeamLogoLoader.load(teamTeaser, teamTeaser.getCompetitionId())
                      .withSize(TeamLogoLoader.Size.MEDIUM)
                      .placeholder(R.drawable.placeholder_club)
                      .into(teamLogo);

        teamName.setText(teamTeaser.getDisplayName());
    }
}
