/*
 * Inflates the team grid cell layout and checks that each required child exists before wrapping
 * them in one binding object. The inflate method looks the children up one at a time in a nested
 * chain while tracking which id it is currently seeking. The first missing child ends the chain,
 * and that child's resource name goes into the exception. Guideline children are only checked for
 * presence and are not kept as fields, while the border view gets its own nested binding.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.databinding.InnerCardBorderViewBinding;
import com.bradara.uel.R;

import me.grantland.widget.AutofitTextView;

public final class TeamGridViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final InnerCardBorderViewBinding selectedBorder;
    public final ComposeView selectedIconCompose;
    public final TextView teamCountryCode;
    public final ComposeView teamLogoCompose;
    public final AutofitTextView teamName;

    public TeamGridViewBinding(ConstraintLayout constraintLayout, InnerCardBorderViewBinding innerCardBorderViewBinding, ComposeView composeView, TextView textView, ComposeView composeView2, AutofitTextView autofitTextView) {
        this.rootView = constraintLayout;
        this.selectedBorder = innerCardBorderViewBinding;
        this.selectedIconCompose = composeView;
        this.teamCountryCode = textView;
        this.teamLogoCompose = composeView2;
        this.teamName = autofitTextView;
    }

    /**
     * Passing false means the new view is not attached to viewGroup; the parent only supplies
     * layout parameters, so the caller must add the returned root itself.
     */
    public static TeamGridViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.team_grid_view, viewGroup, false);
        // i holds the id of the view being looked up, reported if it is missing
        int i = R.id.bottom_guideline;
        // Each guideline only has to be present, and its lookup result is discarded after the null
        // check.
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.bottom_guideline)) != null) {
            i = R.id.end_guideline;
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.end_guideline)) != null) {
                i = R.id.selected_border;
                View selectedBorderView = ViewBindings.findChildViewById(inflate, R.id.selected_border);
                if (selectedBorderView != null) {
                    // The nested border binding receives the same found view for both of its
                    // constructor arguments.
                    InnerCardBorderViewBinding borderBinding = new InnerCardBorderViewBinding(selectedBorderView, selectedBorderView);
                    i = R.id.selected_icon_compose_container;
                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflate, R.id.selected_icon_compose_container);
                    if (composeView != null) {
                        i = R.id.start_guideline;
                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.start_guideline)) != null) {
                            i = R.id.team_country_code;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.team_country_code);
                            if (textView != null) {
                                i = R.id.team_logo_compose;
                                ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(inflate, R.id.team_logo_compose);
                                if (composeView2 != null) {
                                    i = R.id.team_name;
                                    AutofitTextView autofitTextView = (AutofitTextView) ViewBindings.findChildViewById(inflate, R.id.team_name);
                                    if (autofitTextView != null) {
                                        i = R.id.top_guideline;
                                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.top_guideline)) != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // throws ClassCastException if the inflated root is
                                            // not a ConstraintLayout.
                                            return new TeamGridViewBinding((ConstraintLayout) inflate, borderBinding, composeView, textView, composeView2, autofitTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here with i still holding that view's id. For
        // example, if team_country_code is absent, i equals R.id.team_country_code and the message
        // ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
