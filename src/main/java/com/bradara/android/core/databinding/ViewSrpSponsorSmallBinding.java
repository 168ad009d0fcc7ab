/*
 * Holds a view binding whose root is a single ImageView inflated from the view_srp_sponsor_small
 * layout, with no child views looked up. Both inflate overloads inflate the layout detached, add
 * it to the parent only when asked, and then hand the view to bind, which casts it to ImageView.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

public final class ViewSrpSponsorSmallBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ViewSrpSponsorSmallBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewSrpSponsorSmallBinding bind(@NonNull View view) {
        // A null view ends in a NullPointerException naming rootView, and a root that is not an
        // ImageView fails the cast with a ClassCastException.
        if (view != null) {
            return new ViewSrpSponsorSmallBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ViewSrpSponsorSmallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewSrpSponsorSmallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = layoutInflater.inflate(R.layout.view_srp_sponsor_small, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }
}
