/*
 * Binds the views of a row of four team name and icon pairs onto a TeamRowView. Each name and icon
 * is looked up by id in the source view and stored in its own numbered field. The same views also
 * go, in slot order 1 to 4, into the nameViews and iconViews lists, and a name text size is read
 * from resources. The binding must be made on the UI thread, and unbind may be called only once;
 * after that the row no longer holds the views.
 */
package com.bradara.android.core.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

import me.grantland.widget.AutofitTextView;

public class TeamRowView_ViewBinding implements Unbinder {
    private TeamRowView target;

    @UiThread
    public TeamRowView_ViewBinding(TeamRowView target) {
        // Uses the row itself as the view to search, so its ids must resolve among its own
        // descendants.
        this(target, target);
    }

    @UiThread
    public TeamRowView_ViewBinding(TeamRowView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type. A layout change that drops or retypes one of these views therefore fails
        // here instead of leaving a null field.
        target.teamName1 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_1, "field 'teamName1'", AutofitTextView.class);
        target.teamIcon1 = Utils.findRequiredViewAsType(source, R.id.draw_team_icon_1, "field 'teamIcon1'", ImageView.class);
        target.teamName2 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_2, "field 'teamName2'", AutofitTextView.class);
        target.teamIcon2 = Utils.findRequiredViewAsType(source, R.id.draw_team_icon_2, "field 'teamIcon2'", ImageView.class);
        target.teamName3 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_3, "field 'teamName3'", AutofitTextView.class);
        target.teamIcon3 = Utils.findRequiredViewAsType(source, R.id.draw_team_icon_3, "field 'teamIcon3'", ImageView.class);
        target.teamName4 = Utils.findRequiredViewAsType(source, R.id.draw_team_name_4, "field 'teamName4'", AutofitTextView.class);
        target.teamIcon4 = Utils.findRequiredViewAsType(source, R.id.draw_team_icon_4, "field 'teamIcon4'", ImageView.class);
        // Every element comes from a required lookup and so is never null, which means each list
        // always holds four views, with index 0 being slot 1. These are the same objects as in the
        // numbered fields.
        target.nameViews = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.draw_team_name_1, "field 'nameViews'", AutofitTextView.class),
            Utils.findRequiredViewAsType(source, R.id.draw_team_name_2, "field 'nameViews'", AutofitTextView.class),
            Utils.findRequiredViewAsType(source, R.id.draw_team_name_3, "field 'nameViews'", AutofitTextView.class),
            Utils.findRequiredViewAsType(source, R.id.draw_team_name_4, "field 'nameViews'", AutofitTextView.class));
        target.iconViews = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.draw_team_icon_1, "field 'iconViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.draw_team_icon_2, "field 'iconViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.draw_team_icon_3, "field 'iconViews'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.draw_team_icon_4, "field 'iconViews'", ImageView.class));

        Context context = source.getContext();
        Resources res = context.getResources();
        // The dimension is converted to whole pixels with the source view's resources, so the size
        // follows the screen density.
        target.nameTextSize = res.getDimensionPixelSize(R.dimen.draw_pot_team_name_text_size);

    }

    @CallSuper
    @Override
    public void unbind() {
        TeamRowView target = this.target;
        // A second call throws. The binder's own reference is cleared before the row's fields, so
        // this binder can no longer reach the row.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamName1 = null;
        target.teamIcon1 = null;
        target.teamName2 = null;
        target.teamIcon2 = null;
        target.teamName3 = null;
        target.teamIcon3 = null;
        target.teamName4 = null;
        target.teamIcon4 = null;
        target.nameViews = null;
        target.iconViews = null;
    }
}
