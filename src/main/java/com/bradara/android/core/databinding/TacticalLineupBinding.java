/*
 * Pairs a root view with an ImageView for the lineup picture; the constructor takes the root first
 * and the image second, the reverse of the field order.
 */
package com.bradara.android.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class TacticalLineupBinding implements ViewBinding {
    public final ImageView lineupImage;
    public final View root;

    public TacticalLineupBinding(View view, ImageView imageView) {
        this.root = view;
        this.lineupImage = imageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
