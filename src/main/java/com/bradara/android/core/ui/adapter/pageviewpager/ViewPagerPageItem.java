package com.bradara.android.core.ui.adapter.pageviewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * One page of a view pager: the title of its tab and the fragment it shows.
 */
public abstract class ViewPagerPageItem {

    @NonNull
    private final String title;

    public ViewPagerPageItem(@NonNull String title) {
        this.title = title;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * Builds a new fragment for the page on each call.
     */
    @NonNull
    public abstract Fragment getDestinationFragment();
}
