/*
 * Custom row view that shows up to four teams of a draw pot, each with a name, an optional second
 * name and a logo. bind first resets every slot and then fills one slot per team by index. The
 * reset matters because a slot's visibility, alpha, font sizing and pending logo load all persist
 * from an earlier bind. The fields are filled by ButterKnife in the constructor. The lists and the
 * teamName/teamIcon fields point at the same views: the lists are used for resetting and the
 * single fields for filling.
 */
package com.bradara.android.core.ui.draw.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.TextAppearanceUtil;
import com.bradara.android.core.component.ui.draw.DrawTeamViewModel;
import com.bradara.android.core.component.ui.draw.DrawTeamViewModelImpl;
import com.bradara.android.core.helper.TeamLogoLoader;
import com.bradara.android.core.picasso.PicassoProvider;
import com.bradara.android.core.rest.model.team.TeamTeaser;
import com.bradara.android.core.ui.draw.model.DrawPotTeamRow;

import java.util.List;

public class DrawPotTeamRowView extends ConstraintLayout {

    /**
     * Each list holds the four slots in order 1 to 4, the same views as teamName1 to teamName4
     * below.
     */
    @BindViews({ R.id.draw_team_name_1, R.id.draw_team_name_2, R.id.draw_team_name_3,
            R.id.draw_team_name_4 }) public List<TextView> nameViews;

    @BindViews({ R.id.draw_team_name_1_2, R.id.draw_team_name_2_2, R.id.draw_team_name_3_2,
            R.id.draw_team_name_4_2 }) public List<TextView> secondaryNameViews;

    @BindViews({ R.id.draw_team_icon_1, R.id.draw_team_icon_2, R.id.draw_team_icon_3,
            R.id.draw_team_icon_4 }) public List<ImageView> iconViews;

    /**
     * Pixel sizes read from dimension resources; resetViews uses both to restore auto-sizing, and
     * a two-name slot is fixed at fontSizeXS3.
     */
    @BindDimen(R.dimen.font_size_xs2) public int fontSizeXS2;

    @BindDimen(R.dimen.font_size_xs3) public int fontSizeXS3;

    @BindView(R.id.draw_team_name_1) public TextView teamName1;

    @BindView(R.id.draw_team_name_1_2) public TextView teamName1_2;

    @BindView(R.id.draw_team_icon_1) public ImageView teamIcon1;

    @BindView(R.id.draw_team_name_2) public TextView teamName2;

    @BindView(R.id.draw_team_name_2_2) public TextView teamName2_2;

    @BindView(R.id.draw_team_icon_2) public ImageView teamIcon2;

    @BindView(R.id.draw_team_name_3) public TextView teamName3;

    @BindView(R.id.draw_team_name_3_2) public TextView teamName3_2;

    @BindView(R.id.draw_team_icon_3) public ImageView teamIcon3;

    @BindView(R.id.draw_team_name_4) public TextView teamName4;

    @BindView(R.id.draw_team_name_4_2) public TextView teamName4_2;

    @BindView(R.id.draw_team_icon_4) public ImageView teamIcon4;

    public DrawPotTeamRowView(Context context) {
        this(context, null);
    }

    public DrawPotTeamRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawPotTeamRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the ids up among the inflated children.
        inflate(context, R.layout.view_draw_pot_team_row, this);
        ButterKnife.bind(this);
    }

    /**
     * Index 0 to 3 picks a slot; any other index matches no case and leaves all three views null,
     * so the check below turns the call into a no-op.
     */
    private void displayTeam(@NonNull TeamTeaser teamTeaser, @NonNull String competitionId,
            int index) {

        SpannableStringBuilder stringBuilder;

        TextView nameView = null;

        TextView secondaryNameView = null;

        ImageView iconView = null;

        // Define the corresponding name and icon views depending on the team index to show on the screen
        switch (index) {
            case 0:
                nameView = teamName1;
                secondaryNameView = teamName1_2;
                iconView = teamIcon1;
                break;

            case 1:
                nameView = teamName2;
                secondaryNameView = teamName2_2;
                iconView = teamIcon2;
                break;

            case 2:
                nameView = teamName3;
                secondaryNameView = teamName3_2;
                iconView = teamIcon3;
                break;

            case 3:
                nameView = teamName4;
                secondaryNameView = teamName4_2;
                iconView = teamIcon4;
                break;
        }

        if ((nameView != null) && (secondaryNameView != null) && (iconView != null)) {
            // Only the primary name and icon are made visible here; the secondary name stays GONE
            // from resetViews unless the team yields a second display name.
            nameView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);

            // Create the DrawTeamViewModels from the given team
            List<DrawTeamViewModel> drawTeams = DrawTeamViewModelImpl
                    .create(teamTeaser.isPlaceHolder(), teamTeaser.getId(),
                            teamTeaser.getDisplayName(), teamTeaser);

            // Show the display name of the first DrawTeamViewModel as the primary team name
            nameView.setText(drawTeams.get(0).getDisplayName());

            // When the team resolves to more than one DrawTeamViewModel, the second name is shown
            // as the core_lib_draw_team_or text in a muted color, a space, then that name.
            if (drawTeams.size() > 1) {
                // Show the display name of the second DrawTeamViewModel as the secondary team name
                stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(getContext().getString(R.string.core_lib_draw_team_or));
                // The builder holds only the "or" text at this point, so the start index works out
                // to 0 and the span covers exactly that text; a later append does not take the
                // color because the span is exclusive at its end.
                stringBuilder.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(getContext(), R.color.neutrals_mono_00_60)),
                        stringBuilder.length() - getContext()
                                .getString(R.string.core_lib_draw_team_or).length(),
                        stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(" ");
                stringBuilder.append(drawTeams.get(1).getDisplayName());

                secondaryNameView.setVisibility(View.VISIBLE);
                secondaryNameView.setText(stringBuilder);

                // Since the team is presenting two names, the font size of the primary team name needs to be manually reset
                TextAppearanceUtil.setTextSizeAndDisableAutoSize(nameView, fontSizeXS3);
            }

            // If the team is a placeholder, show an empty shield icon
            if (teamTeaser.isPlaceHolder()) {
                // Placeholders get the static club shield without any network load; other teams
                // load a large logo with the same shield shown until the load completes or if it
                // fails.
                iconView.setImageResource(R.drawable.placeholder_club);

                // If not, load the team logo
            } else {
                TeamLogoLoader.load(teamTeaser, competitionId).withSize(TeamLogoLoader.Size.LARGE)
                        .placeholder(R.drawable.placeholder_club).into(iconView);
            }

            // If the team was drawn, the opacity will reduce to show this
            if (teamTeaser.isDrawn()) {
                // All three views of a drawn team are dimmed together; resetViews puts alpha back
                // to 1 so the dimming does not carry into the next bind.
                nameView.setAlpha(0.5f);
                iconView.setAlpha(0.5f);
                secondaryNameView.setAlpha(0.5f);
            }
        }
    }

    /**
     * Runs at the start of every bind and undoes everything displayTeam may change, so a reused
     * view shows no leftovers from its previous row.
     */
    private void resetViews() {
        // Hide and reset all team views before binding a row
        ViewCollections.run(nameViews, (txt, index) -> {
            txt.setAlpha(1f);
            txt.setVisibility(View.INVISIBLE);
            // Undoes the fixed size and disabled auto-sizing that displayTeam applies to a slot
            // showing two names.
            TextAppearanceUtil.setAutoSizeTextSize(txt, fontSizeXS3, fontSizeXS2);
        });

        ViewCollections.run(secondaryNameViews, (txt, index) -> {
            txt.setAlpha(1f);
            txt.setVisibility(View.GONE);
        });

        ViewCollections.run(iconViews, (icon, index) -> {
            icon.setAlpha(1f);
            icon.setVisibility(View.INVISIBLE);

            // Cancel any pending logo load and clear the image
            PicassoProvider.with(this.getContext()).cancelRequest(icon);
            icon.setImageDrawable(null);
        });
    }

    /**
     * Reset comes first, then teams fill slots 0 upward; slots with no team stay invisible, and a
     * list of more than four teams shows only the first four.
     */
    public void bind(@NonNull DrawPotTeamRow drawPotTeamRow) {
        resetViews();

        // Shows every team of the given drawPotTeamRow on the screen
        for (int index = 0; index < drawPotTeamRow.getTeams().size(); index++) {
            displayTeam(drawPotTeamRow.getTeams().get(index), drawPotTeamRow.getCompetitionId(), index);
        }
    }
}
