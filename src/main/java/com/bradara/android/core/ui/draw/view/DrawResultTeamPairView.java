/*
 * Renders one pairing of a draw group as a home side and an away side, each with a logo and a
 * name, separated by the vsView label. bind builds a DrawPairingViewModelImpl from the group's
 * team slots and passes its home and away lists to displayTeamTeasers. That method picks a logo,
 * then shows either one name through displaySingleTeamName or two alternative names through
 * displayTwoTeamNames. A single name whose id matches the favourite team stored in Preferences
 * gets the medium font and a star icon from getFavouriteTeamNameWithIcon.
 */
package com.bradara.android.core.ui.draw.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.component.ui.draw.DrawPairingViewModelImpl;
import com.bradara.android.core.component.ui.draw.DrawTeamViewModel;
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder;
import com.bradara.android.core.helper.Preferences;
import com.bradara.feature.common.datamodels.general.PreferencesTeam;
import com.bradara.android.core.helper.TeamLogoLoader;
import com.bradara.android.core.helper.UiHelper;
import com.bradara.android.core.rest.model.draw.DrawGroup;
import com.bradara.android.core.rest.model.draw.DrawTeamSlot;
import com.bradara.android.core.rest.model.team.TeamTeaser;
import com.bradara.android.core.theme.Font;

import java.util.List;

public class DrawResultTeamPairView extends LinearLayout {

    /**
     * ImageSpan draws the icon in place of these characters, so the span must cover exactly
     * PLACEHOLDER_IMAGE.length() characters.
     */
    private static final String PLACEHOLDER_IMAGE = "[FAV_ICON]";
    /**
     * The gap between the star and the name lies outside the span, so it stays as plain spaces.
     */
    private static final String FAV_ICON_SPACING = "   ";

    @BindView(R2.id.team_vs) public TextView vsView;
    @BindView(R2.id.home_team_name) public TextView homeTeamName;
    @BindView(R2.id.home_team_logo) public ImageView homeTeamLogo;
    @BindView(R2.id.away_team_name) public TextView awayTeamName;
    @BindView(R2.id.away_team_logo) public ImageView awayTeamLogo;

    public DrawResultTeamPairView(Context context) {
        this(context, null);
    }

    public DrawResultTeamPairView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawResultTeamPairView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(getContext(), R.layout.draw_result_pair_item, this);
        ButterKnife.bind(this);
    }

    private void displaySingleTeamName(@NonNull DrawTeamViewModel drawModel,
                                       @NonNull TextView textView,
                                       boolean isHomeTeam) {
        // Placeholder entries may wrap to two lines, while real team names are held to one line.
        if (drawModel.isPlaceholder()) {
            textView.setMaxLines(2);
        } else {
            textView.setMaxLines(1);
        }

        PreferencesTeam preferencesTeam = Preferences.getInstance().getFavouriteTeam();

        // Both null checks matter: with no stored favourite or a null model id, the name gets the
        // regular font and plain text.
        if (preferencesTeam != null
                && drawModel.getId() != null
                && drawModel.getId().equals(preferencesTeam.getId())) {
            textView.setTypeface(Font.ROBOTO_MEDIUM.typeface(getContext()));
            // isHomeTeam decides whether the star goes before the name or after it.
            textView.setText(getFavouriteTeamNameWithIcon(drawModel, isHomeTeam));
        } else {
            textView.setTypeface(Font.ROBOTO_REGULAR.typeface(getContext()));
            textView.setText(drawModel.getDisplayName());
        }
    }

    /**
     * foregroundColor colours the vs label and both name views. In two-team mode the appended "or"
     * word is the only part that is greyed.
     */
    public void bind(@NonNull DrawGroup drawGroup, @ColorInt int foregroundColor) {
        DrawPairingViewModelImpl drawPairingViewModel = DrawPairingViewModelImpl.create(drawGroup.getDrawTeamSlots(), false);

        List<DrawTeamViewModel> homeTeams = drawPairingViewModel.getHomeTeams();
        List<DrawTeamViewModel> awayTeams = drawPairingViewModel.getAwayTeams();

        // The competition id of the last team in the group is used for all logos
        String competitionId = null;
        // Every teaser of every slot overwrites the value. If no slot has teams, competitionId
        // stays null and is passed on as null.
        for (DrawTeamSlot drawTeamSlot : drawGroup.getDrawTeamSlots()) {
            for (TeamTeaser teamTeaser : drawTeamSlot.getTeams()) {
                competitionId = teamTeaser.getCompetitionId();
            }
        }

        // This is set before the early return below, so it applies even when the names and logos
        // are left untouched.
        vsView.setTextColor(foregroundColor);

        // If either side is empty, neither side is filled, because displayTeamTeasers reads
        // teams.get(0) and needs at least one entry.
        if (homeTeams.isEmpty() || awayTeams.isEmpty()) {
            return;
        }

        displayTeamTeasers(homeTeams, homeTeamName, homeTeamLogo, foregroundColor, true, competitionId);
        displayTeamTeasers(awayTeams, awayTeamName, awayTeamLogo, foregroundColor, false, competitionId);
    }

    private void displayTeamTeasers(@NonNull List<DrawTeamViewModel> teams,
                                    @NonNull TextView teamName,
                                    @NonNull ImageView teamLogo,
                                    @ColorInt int teamNameColor,
                                    boolean displayHomeFlag,
                                    String competitionId) {
        teamName.setTextColor(teamNameColor);
        // Precondition: teams is non-empty, which bind ensures.
        DrawTeamViewModel firstTeam = teams.get(0);

        // A real logo loads only for one non-placeholder team; two candidates or a single
        // placeholder both show the club drawable. A single team without a logo holder leaves
        // teamLogo unchanged.
        if (!firstTeam.isPlaceholder() && teams.size() <= 1) {
            TeamLogoHolder teamLogoHolder = firstTeam.getLogoHolder();

            if (teamLogoHolder != null) {
                TeamLogoLoader.load(teamLogoHolder, competitionId)
                        .withSize(TeamLogoLoader.Size.MEDIUM)
                        .placeholder(R.drawable.placeholder_club)
                        .into(teamLogo);
            }
        } else {
            teamLogo.setImageResource(R.drawable.placeholder_club);
        }

        // One team goes through favourite handling. With two or more, only the first two are shown
        // as alternatives and any further entries are ignored.
        if (teams.size() == 1) {
            displaySingleTeamName(firstTeam, teamName, displayHomeFlag);
        } else {
            DrawTeamViewModel secondTeam = teams.get(1);
            displayTwoTeamNames(firstTeam, secondTeam, teamName);
        }
    }

    /**
     * Shows two possible teams on two lines:
     * Team A
     * or Team B
     */
    private void displayTwoTeamNames(@NonNull DrawTeamViewModel firstTeam, @NonNull DrawTeamViewModel secondTeam, @NonNull TextView teamName) {
        teamName.setMaxLines(2);
        SpannableStringBuilder displayName = new SpannableStringBuilder();
        displayName.append(firstTeam.getDisplayName());
        displayName.append("\n");
        displayName.append(getContext().getString(R.string.core_lib_draw_team_or));
        // After the append, the "or" string fills the last characters of the builder. For example,
        // a 6-character name plus "\n" plus a 2-character string gives length 9, so the span
        // covers 7 to 9. The exclusive-exclusive flag keeps the space and second name appended
        // after it from taking the grey.
        displayName.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.neutrals_mono_00_60)),
                displayName.length() - getContext().getString(R.string.core_lib_draw_team_or).length(),
                displayName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        displayName.append(" ");
        displayName.append(secondTeam.getDisplayName());

        teamName.setText(displayName);
    }

    /**
     * Puts a star icon before the home team name or after the away team name.
     */
    @NonNull
    @SuppressWarnings({"deprecation", "MagicNumber"})
    private SpannableStringBuilder getFavouriteTeamNameWithIcon(@NonNull DrawTeamViewModel drawDisplayTeamViewModel, boolean displayHomeFlag) {
        Drawable favIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_fav_star);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // If the drawable cannot be loaded, only the name is returned, with no icon and no
        // spacing.
        if (favIcon != null) {
            UiHelper.tintDrawable(Color.WHITE, favIcon);

            int iconWidth = favIcon.getIntrinsicWidth();
            int iconHeight = favIcon.getIntrinsicHeight();
            // ImageSpan sizes itself from the drawable's bounds, so they are set to its intrinsic
            // size.
            favIcon.setBounds(0, 0, iconWidth, iconHeight);

            int start;
            int end;

            // For the home side the placeholder goes first, so the span runs from 0 to its length.
            if (displayHomeFlag) {
                start = 0;
                end = PLACEHOLDER_IMAGE.length();
                builder.append(PLACEHOLDER_IMAGE)
                        .append(FAV_ICON_SPACING)
                        .append(drawDisplayTeamViewModel.getDisplayName());
            } else {
                builder.append(drawDisplayTeamViewModel.getDisplayName())
                        .append(FAV_ICON_SPACING)
                        .append(PLACEHOLDER_IMAGE);
                // For the away side the placeholder is last. For example, a 6-character name plus
                // 3 spaces plus 10 placeholder characters gives length 19, so the span runs from 9
                // to 19.
                start = builder.length() - PLACEHOLDER_IMAGE.length();
                end = builder.length();
            }
            // Baseline alignment sits the star's bottom on the text baseline.
            int verticalAlignment = ImageSpan.ALIGN_BASELINE;

            ImageSpan imageSpan = new ImageSpan(favIcon, verticalAlignment);
            builder.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.append(drawDisplayTeamViewModel.getDisplayName());
        }

        return builder;
    }
}
