/*
 * Serves a list of ViewPagerPageItem entries to a fragment pager. The page count is the list size,
 * and each position returns that entry's destination fragment and title. Subclasses that override
 * getItem or getPageTitle must call the super method, as the CallSuper annotations mark.
 */
package com.bradara.android.core.ui.adapter.pageviewpager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bradara.android.core.ui.adapter.TrackableFragmentPagerAdapter;

import java.util.List;

public class BasePageViewPagerAdapter extends TrackableFragmentPagerAdapter {

    @NonNull
    private final List<ViewPagerPageItem> pages;

    public BasePageViewPagerAdapter(@NonNull final FragmentManager fragmentManager,
                                    @NonNull final List<ViewPagerPageItem> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @CallSuper
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getDestinationFragment();
    }

    @CallSuper
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
