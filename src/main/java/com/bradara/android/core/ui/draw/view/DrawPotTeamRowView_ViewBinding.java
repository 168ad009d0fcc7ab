/*
 * Connects DrawPotTeamRowView's annotated fields to the views and dimensions of its inflated
 * layout; ButterKnife.bind creates it and returns it as an Unbinder. The constructor assigns each
 * single view, then the three ordered lists, then the pixel sizes, and unbind clears the view
 * references again. A later unbind call throws because target is set to null.
 */
package com.bradara.android.core.ui.draw.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class DrawPotTeamRowView_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind; it also serves as the guard against a second
     * unbind.
     */
    private DrawPotTeamRowView target;

    @UiThread
    public DrawPotTeamRowView_ViewBinding(DrawPotTeamRowView target) {
        // The view itself is used as the root to search, which works because the constructor of
        // DrawPotTeamRowView inflates its layout into itself before binding.
        this(target, target);
    }

    @UiThread
    public DrawPotTeamRowView_ViewBinding(DrawPotTeamRowView target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or has a different view type, so a layout change surfaces at bind time rather
        // than as a null later.
        target.teamName1 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_1,
                "field 'teamName1'", TextView.class);
        target.teamName1_2 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_1_2,
                "field 'teamName1_2'", TextView.class);
        target.teamIcon1 = Utils.findRequiredViewAsType(source, R.id.draw_team_icon_1,
                "field 'teamIcon1'", ImageView.class);
        target.teamName2 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_2,
                "field 'teamName2'", TextView.class);
        target.teamName2_2 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_2_2,
                "field 'teamName2_2'", TextView.class);
        target.teamIcon2 = Utils.findRequiredViewAsType(source, R.id.draw_team_icon_2,
                "field 'teamIcon2'", ImageView.class);
        target.teamName3 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_3,
                "field 'teamName3'", TextView.class);
        target.teamName3_2 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_3_2,
                "field 'teamName3_2'", TextView.class);
        target.teamIcon3 = Utils.findRequiredViewAsType(source, R.id.draw_team_icon_3,
                "field 'teamIcon3'", ImageView.class);
        target.teamName4 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_4,
                "field 'teamName4'", TextView.class);
        target.teamName4_2 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_4_2,
                "field 'teamName4_2'", TextView.class);
        target.teamIcon4 = Utils.findRequiredViewAsType(source, R.id.draw_team_icon_4,
                "field 'teamIcon4'", ImageView.class);

        // The lists are looked up by the same ids as the single fields, so each entry is the same
        // view object as teamNameN; the list order (slot 1 to 4) is what resetViews iterates over.
        target.nameViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.draw_team_name_1, "field 'nameViews'",
                        TextView.class),
                Utils.findRequiredViewAsType(source, R.id.draw_team_name_2, "field 'nameViews'",
                        TextView.class),
                Utils.findRequiredViewAsType(source, R.id.draw_team_name_3, "field 'nameViews'",
                        TextView.class),
                Utils.findRequiredViewAsType(source, R.id.draw_team_name_4, "field 'nameViews'",
                        TextView.class));
        target.secondaryNameViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.draw_team_name_1_2,
                        "field 'secondaryNameViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.draw_team_name_2_2,
                        "field 'secondaryNameViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.draw_team_name_3_2,
                        "field 'secondaryNameViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.draw_team_name_4_2,
                        "field 'secondaryNameViews'", TextView.class));
        // Because each lookup is required and cannot yield null, filtering nulls leaves all four
        // icons in every list built here.
        target.iconViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.draw_team_icon_1, "field 'iconViews'",
                        ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.draw_team_icon_2, "field 'iconViews'",
                        ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.draw_team_icon_3, "field 'iconViews'",
                        ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.draw_team_icon_4, "field 'iconViews'",
                        ImageView.class));

        // Dimensions come from the source view's context resources and are converted to whole
        // pixels, matching the int fields they fill.
        Resources res = source.getContext().getResources();
        target.fontSizeXS2 = res.getDimensionPixelSize(R.dimen.font_size_xs2);
        target.fontSizeXS3 = res.getDimensionPixelSize(R.dimen.font_size_xs3);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawPotTeamRowView target = this.target;
        // A second unbind is reported as an error instead of being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that the guard above holds even if clearing a
        // field were to fail.
        this.target = null;

        // Only view references are cleared; the two int dimension fields keep their values, and
        // any bind call on the view after this would fail on the null views.
        target.teamName1 = null;
        target.teamName1_2 = null;
        target.teamIcon1 = null;
        target.teamName2 = null;
        target.teamName2_2 = null;
        target.teamIcon2 = null;
        target.teamName3 = null;
        target.teamName3_2 = null;
        target.teamIcon3 = null;
        target.teamName4 = null;
        target.teamName4_2 = null;
        target.teamIcon4 = null;
        target.nameViews = null;
        target.secondaryNameViews = null;
        target.iconViews = null;
    }
}
