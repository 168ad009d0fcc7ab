/*
 * Custom view for one group of a draw result: a group name and a single text line listing all its
 * teams. bind flattens the group's team slots into one ordered list of teams and joins their
 * display names with ", ". It appends a white star image after the user's favourite team, found by
 * comparing team ids against the stored preference.
 */
package com.bradara.android.core.ui.draw.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradara.android.core.R;
import com.bradara.android.core.helper.Preferences;
import com.bradara.feature.common.datamodels.general.PreferencesTeam;
import com.bradara.android.core.helper.UiHelper;
import com.bradara.android.core.rest.model.draw.DrawGroup;
import com.bradara.android.core.rest.model.draw.DrawTeamSlot;
import com.bradara.android.core.rest.model.team.TeamTeaser;
import com.bradara.android.core.ui.view.TopAlignedImageSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DrawResultGroupListView extends ConstraintLayout {

    private static final String PLACEHOLDER_IMAGE = "[FAV_ICON]";

    @BindView(R.id.group_name) public TextView groupName;

    @BindView(R.id.team_list) public TextView teamList;

    public DrawResultGroupListView(Context context) {
        this(context, null);
    }

    public DrawResultGroupListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawResultGroupListView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.draw_result_group_list_item, this);

        ButterKnife.bind(this);
    }

    /**
     * Appends a space and the placeholder, then covers the placeholder with the image; when no
     * drawable can be loaded nothing is appended, so the name stays plain.
     */
    private void addFavIconSpan(@NonNull SpannableStringBuilder spannableStringBuilder) {
        final ImageSpan imageSpan = getFavIconSpan();
        if (imageSpan != null) {
            spannableStringBuilder.append(" ").append(PLACEHOLDER_IMAGE);
            // The placeholder is 10 characters long, so starting 10 back from the end spans it
            // exactly and leaves the space as normal text; changing PLACEHOLDER_IMAGE requires
            // changing this offset.
            spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length() - 10,
                    spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Nullable
    private ImageSpan getFavIconSpan() {
        // A new drawable and span are made on each call, so each favourite occurrence gets its own
        // span object.
        final Drawable starIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_fav_star);
        UiHelper.tintDrawable(Color.WHITE, starIcon);
        if (starIcon != null) {
            // An ImageSpan draws its drawable within the drawable's bounds, so the intrinsic size
            // is set here; without it the icon would have no area.
            starIcon.setBounds(0, 0, starIcon.getIntrinsicWidth(), starIcon.getIntrinsicHeight());
            return new TopAlignedImageSpan(starIcon);
        }
        return null;
    }

    /**
     * Example: slots holding [A] and [B, C] with B as favourite give the text "A, B [FAV_ICON],
     * C", with the star drawn over the placeholder.
     */
    public void bind(@NonNull DrawGroup drawGroup) {
        groupName.setText(drawGroup.getGroupName());

        List<TeamTeaser> teamTeasers = new ArrayList<>();

        // Teams keep slot order and then in-slot order; a slot with several teams contributes all
        // of them.
        for (DrawTeamSlot drawTeamSlot : drawGroup.getDrawTeamSlots()) {
            teamTeasers.addAll(drawTeamSlot.getTeams());
        }

        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (Iterator<TeamTeaser> iterator = teamTeasers.iterator(); iterator.hasNext(); ) {
            TeamTeaser teamTeaser = iterator.next();

            spannableStringBuilder.append(teamTeaser.getDisplayName());

            // With no favourite stored, no star is added; a match needs equal ids, and
            // teamTeaser.getId() is called on every team, including ones that are not the
            // favourite.
            PreferencesTeam favouriteTeam = Preferences.getInstance().getFavouriteTeam();
            if (favouriteTeam != null && teamTeaser.getId().equals(favouriteTeam.getId())) {
                addFavIconSpan(spannableStringBuilder);
            }
            // The separator goes only between entries, so the last name (or its star) ends the
            // text and an empty group gives empty text.
            if (iterator.hasNext()) {
                spannableStringBuilder.append(",").append(" ");
            }
        }

        teamList.setText(spannableStringBuilder);
    }
}
