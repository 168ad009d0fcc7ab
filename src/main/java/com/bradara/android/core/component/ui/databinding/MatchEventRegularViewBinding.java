/*
 * Inflates the regular match event layout directly into a caller-supplied parent and binds its
 * minute view, image ComposeView and text view. Children are looked up in a fixed order. The
 * guidelines are checked for presence but not kept, and the first missing id is named in a
 * NullPointerException.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.liveblog.matchevent.minute.MatchEventMinuteView;
import com.bradara.uel.R;

public final class MatchEventRegularViewBinding implements ViewBinding {
    public final MatchEventMinuteView eventMinute;
    public final ComposeView imageComposeView;
    public final View rootView;
    public final TextView text;

    public MatchEventRegularViewBinding(View rootView, MatchEventMinuteView eventMinute, ComposeView imageComposeView, TextView text) {
        this.rootView = rootView;
        this.eventMinute = eventMinute;
        this.imageComposeView = imageComposeView;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parent is required because the layout is attached to it, and the parent itself becomes
     * the binding's root view.
     */
    public static MatchEventRegularViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.match_event_regular_view, parent);
            // id is overwritten before each lookup so that, on failure, it holds the id that was
            // not found.
            int id = R.id.bottom_guideline;
            if (((Guideline) ViewBindings.findChildViewById(parent, id)) != null) {
                id = R.id.end_guideline;
                if (((Guideline) ViewBindings.findChildViewById(parent, id)) != null) {
                    id = R.id.eventMinute;
                    MatchEventMinuteView matchEventMinuteView = (MatchEventMinuteView) ViewBindings.findChildViewById(parent, id);
                    if (matchEventMinuteView != null) {
                        id = R.id.image_compose_view;
                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(parent, id);
                        if (composeView != null) {
                            id = R.id.text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(parent, id);
                            if (textView != null) {
                                // The parent, not an inflated child, is stored as rootView.
                                return new MatchEventRegularViewBinding(parent, matchEventMinuteView, composeView, textView);
                            }
                        }
                    }
                }
            }
            // getResourceName yields a package:type/entry string, so a missing text view reports a
            // name ending in id/text.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        // A null parent fails before any inflation, with the message parent.
        throw new NullPointerException("parent");
    }
}
