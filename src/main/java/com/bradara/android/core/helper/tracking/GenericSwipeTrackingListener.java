/*
 * Builds listeners that each log one swipe event through GlobalTrackerHelper.logSwipeEvent, using
 * the screen name, action and label captured when the listener is created. Both factories return
 * null when the screen name is null, so callers must handle a missing listener. The RecyclerView
 * listener logs only when scrolling settles, while the ViewPager listener logs on every page
 * selection.
 */
package com.bradara.android.core.helper.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper;

public class GenericSwipeTrackingListener {
    @Nullable
    public static RecyclerView.OnScrollListener getRecyclerOnScrollListener(@Nullable final String trackingScreenName,
                                                                            @NonNull final String action,
                                                                            @NonNull final String label) {
        return trackingScreenName != null ? new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A drag followed by a fling passes through several states but reaches idle once,
                // so it is logged as a single swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GlobalTrackerHelper.logSwipeEvent(trackingScreenName, action, label);
                }
            }
        } : null;
    }

    @Nullable
    public static ViewPager.SimpleOnPageChangeListener getViewPageOnPageChangeListener(@Nullable final String trackingScreenName,
                                                                                       @NonNull final String action,
                                                                                       @NonNull final String label) {
        return trackingScreenName != null ? new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Fires for every selected page, including programmatic selection, and does not
                // compare with the previous position.
                GlobalTrackerHelper.logSwipeEvent(trackingScreenName, action, label);
            }
        } : null;
    }
}
