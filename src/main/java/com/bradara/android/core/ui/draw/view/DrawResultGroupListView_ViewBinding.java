/*
 * Connects DrawResultGroupListView's two TextView fields to the group_name and team_list views of
 * its inflated layout, and unbind clears them again. Each lookup is required, so a missing id or
 * wrong type fails at bind time. A second unbind throws.
 */
package com.bradara.android.core.ui.draw.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class DrawResultGroupListView_ViewBinding implements Unbinder {

    private DrawResultGroupListView target;

    @UiThread
    public DrawResultGroupListView_ViewBinding(DrawResultGroupListView target) {
        this(target, target);
    }

    @UiThread
    public DrawResultGroupListView_ViewBinding(DrawResultGroupListView target, View source) {
        this.target = target;

        // The view is its own search root; this works because its constructor inflates the layout
        // into itself before binding.
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'",
                TextView.class);
        target.teamList = Utils.findRequiredViewAsType(source, R.id.team_list, "field 'teamList'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawResultGroupListView target = this.target;
        // target doubles as the bound marker, so a repeated unbind is reported instead of ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.groupName = null;
        target.teamList = null;
    }
}
