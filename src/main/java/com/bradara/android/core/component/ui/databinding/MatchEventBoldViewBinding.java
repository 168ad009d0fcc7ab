/*
 * Inflates the bold match-event layout into a parent and collects seven required children: an
 * image ComposeView, a top divider, a comment view, a title view, a footer ComposeView and two
 * player-details views. Unlike the other bindings it has no bind method. inflate does the lookups
 * itself through nested null checks and builds the binding only when all seven are found. Any
 * absent child, or a null parent, ends in NullPointerException.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldCommentView;
import com.bradara.android.core.component.ui.liveblog.matchevent.playerdetails.MatchEventPlayerDetailsView;
import com.bradara.android.core.component.ui.liveblog.matchevent.title.MatchEventTitleView;
import com.bradara.uel.R;

/**
 * Binding whose views are inflated straight into the given parent. The parent itself becomes the
 * root returned by getRoot.
 */
public final class MatchEventBoldViewBinding implements ViewBinding {
    /**
     * Fields carry no nullness annotation, but inflate sets each one from a non-null lookup; the
     * public constructor accepts whatever a caller passes.
     */
    public final ComposeView boldImageComposeView;
    public final View boldViewDividerTop;
    public final MatchEventBoldCommentView boldViewText;
    public final MatchEventTitleView boldViewTitle;
    public final ComposeView footer;
    public final MatchEventPlayerDetailsView primaryPlayerDetails;
    /**
     * Public here, so callers can read the root directly as well as through getRoot.
     */
    public final View rootView;
    public final MatchEventPlayerDetailsView secondaryPlayerDetails;

    /**
     * Takes the root first, then the children in lookup order, not in field order.
     */
    public MatchEventBoldViewBinding(View rootView, ComposeView boldImageComposeView, View boldViewDividerTop, MatchEventBoldCommentView boldViewText, MatchEventTitleView boldViewTitle, ComposeView footer, MatchEventPlayerDetailsView primaryPlayerDetails, MatchEventPlayerDetailsView secondaryPlayerDetails) {
        this.rootView = rootView;
        this.boldImageComposeView = boldImageComposeView;
        this.boldViewDividerTop = boldViewDividerTop;
        this.boldViewText = boldViewText;
        this.boldViewTitle = boldViewTitle;
        this.footer = footer;
        this.primaryPlayerDetails = primaryPlayerDetails;
        this.secondaryPlayerDetails = secondaryPlayerDetails;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parent is required because the layout is attached to it. A null parent throws
     * NullPointerException with the message "parent", and nothing is inflated.
     */
    public static MatchEventBoldViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checking the parent here, instead of with requireNonNull, moves the parent error to the
        // last statement; the whole inflate-and-lookup path sits inside this branch.
        if (parent != null) {
            inflater.inflate(R.layout.match_event_bold_view, parent);
            // id is set before each lookup, so a failure reports the first missing view.
            int id = R.id.bold_image_compose_view;
            // The explicit cast throws ClassCastException if a view with this id exists but is not
            // a ComposeView; only an absent view reaches the missing-view throw.
            ComposeView boldImageComposeView = (ComposeView) ViewBindings.findChildViewById(parent, id);
            if (boldImageComposeView != null) {
                id = R.id.bold_view_divider_top;
                View boldViewDividerTop = ViewBindings.findChildViewById(parent, id);
                if (boldViewDividerTop != null) {
                    id = R.id.bold_view_text;
                    MatchEventBoldCommentView boldViewText = (MatchEventBoldCommentView) ViewBindings.findChildViewById(parent, id);
                    if (boldViewText != null) {
                        id = R.id.bold_view_title;
                        MatchEventTitleView boldViewTitle = (MatchEventTitleView) ViewBindings.findChildViewById(parent, id);
                        if (boldViewTitle != null) {
                            id = R.id.footer;
                            ComposeView footer = (ComposeView) ViewBindings.findChildViewById(parent, id);
                            if (footer != null) {
                                id = R.id.primary_player_details;
                                MatchEventPlayerDetailsView primaryPlayerDetails = (MatchEventPlayerDetailsView) ViewBindings.findChildViewById(parent, id);
                                if (primaryPlayerDetails != null) {
                                    // Example: if every view but secondary_player_details is
                                    // present, id was last set here, so the message names
                                    // secondary_player_details.
                                    id = R.id.secondary_player_details;
                                    MatchEventPlayerDetailsView secondaryPlayerDetails = (MatchEventPlayerDetailsView) ViewBindings.findChildViewById(parent, id);
                                    if (secondaryPlayerDetails != null) {
                                        // Reached only when all seven lookups returned non-null;
                                        // each nested if has no else, so any null falls through to
                                        // the throw below.
                                        return new MatchEventBoldViewBinding(parent, boldImageComposeView, boldViewDividerTop, boldViewText, boldViewTitle, footer, primaryPlayerDetails, secondaryPlayerDetails);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup fails. The resource name comes from the id that was last
            // assigned.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        // Only a null parent gets here: every non-null path either returns or throws inside the
        // branch.
        throw new NullPointerException("parent");
    }
}
