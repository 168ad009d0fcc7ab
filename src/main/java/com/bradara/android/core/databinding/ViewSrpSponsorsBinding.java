/*
 * Binds the view_srp_sponsors layout: a LinearLayout root holding two LinearLayout rows that
 * callers reach through the public srpSponsorsFirstRow and srpSponsorsSecondRow fields. inflate
 * creates the layout without attaching it, adds it to the parent if asked, and then passes it to
 * bind. bind looks up both rows by ID and builds the binding only when both are found.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class ViewSrpSponsorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout srpSponsorsFirstRow;
    @NonNull
    public final LinearLayout srpSponsorsSecondRow;

    private ViewSrpSponsorsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout srpSponsorsFirstRow, @NonNull LinearLayout srpSponsorsSecondRow) {
        this.rootView = rootView;
        this.srpSponsorsFirstRow = srpSponsorsFirstRow;
        this.srpSponsorsSecondRow = srpSponsorsSecondRow;
    }

    @NonNull
    public static ViewSrpSponsorsBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // reports the resource name of the row that was not found.
        int id = R.id.srp_sponsors_first_row;
        LinearLayout srpSponsorsFirstRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (srpSponsorsFirstRow != null) {
            id = R.id.srp_sponsors_second_row;
            LinearLayout srpSponsorsSecondRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (srpSponsorsSecondRow != null) {
                return new ViewSrpSponsorsBinding((LinearLayout) view, srpSponsorsFirstRow, srpSponsorsSecondRow);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewSrpSponsorsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewSrpSponsorsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false makes the returned view the layout root itself rather
        // than the parent, which bind needs in order to cast it to LinearLayout and search its
        // children.
        View view = layoutInflater.inflate(R.layout.view_srp_sponsors, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
