/*
 * Holds a RelativeLayout root and a Compose host view inside it, so a caller reaches both through
 * one object; getRoot hands back the layout rather than the Compose view.
 */
package com.bradara.android.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPlayerStatsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ComposeView composeView;

    public FragmentPlayerStatsBinding(RelativeLayout relativeLayout, ComposeView composeView2) {
        this.rootView = relativeLayout;
        this.composeView = composeView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
