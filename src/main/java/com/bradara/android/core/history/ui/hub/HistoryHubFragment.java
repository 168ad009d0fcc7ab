/*
 * Shows the competition history hub: a themed background image above a tabbed view pager whose
 * pages follow a fixed tab list. onViewCreated picks the background, sets the title and wires the
 * pager. The pager adapter exists only from view setup until onDestroyView. A shared listener
 * reports a tracking screen for each selected page, and for page 0 when the pager is set up.
 * setActiveTab selects a tab by its index in that same list.
 */
package com.bradara.android.core.history.ui.hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.bradara.android.core.base.UefaCoreConfiguration;
import com.bradara.android.core.helper.tracking.TrackingScreen;
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper;
import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.history.R;
import com.bradara.android.core.history.R2;
import com.bradara.android.core.theme.compose.ThemeProvider;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import com.bradara.android.core.ui.base.BaseFragment;
import dagger.hilt.android.AndroidEntryPoint;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment.class)
public class HistoryHubFragment extends Hilt_HistoryHubFragment {

    /**
     * Lists every tab the hub can name, though only the tabs in TABS become pages.
     */
    public enum Tab {

        OVERVIEW, SEASONS, WINNERS, RANKINGS, VIDEOS, CLUBS, FINALS
    }

    /**
     * List order is page order. The adapter and setActiveTab both index this list, so position 2
     * is WINNERS.
     */
    private static final List<Tab> TABS =
        Arrays.asList(Tab.OVERVIEW, Tab.SEASONS, Tab.WINNERS, Tab.FINALS, Tab.VIDEOS);

    @Inject
    public ThemeProvider themeProvider;
    @Inject
    public UefaUiResourcesProvider<CoreUiResources> uiResources;
    /**
     * Optional argument. When it is null, the background comes from the current theme instead of
     * this competition's theme.
     */
    @Arg(required = false)
    @Nullable
    public String competitionId;

    @BindView(R2.id.backgroundImage)
    public ImageView backgroundImage;

    @Nullable
    private HistoryHubViewPagerAdapter viewPagerAdapter;
    /**
     * Created once per fragment instance, so it outlives each view. It reads viewPagerAdapter when
     * called rather than keeping its own reference.
     */
    @NonNull
    private final ViewPager.OnPageChangeListener trackingListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Skips tracking after onDestroyView has cleared the adapter, or when the position is
            // past the page count, for example position 5 with five pages.
            if (viewPagerAdapter == null || viewPagerAdapter.getCount() <= position) {
                return;
            }
            TrackingScreen trackingScreen = viewPagerAdapter.getTrackingScreen(position);
            if (trackingScreen != null) {
                // The competition reported here comes from the core configuration, not from
                // competitionId.
                GlobalTrackerHelper.trackScreen(getActivity(),
                    trackingScreen,
                    UefaCoreConfiguration.get().getCurrentCompetition());
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_hub, container, false);
    }

    @Override
    public void onDestroyView() {
        // With the adapter cleared, the listener and setActiveTab do nothing until the next view
        // exists. setupViewPager then builds a fresh adapter.
        viewPagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int backgroundId;
        if (competitionId != null) {
            backgroundId = uiResources.forThemeIdentifier(
                themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(competitionId)
            ).historyHubFragmentBackgroundId();
        } else {
            backgroundId = uiResources.forCurrentTheme().historyHubFragmentBackgroundId();
        }

        backgroundImage.setImageResource(backgroundId);
        setTitle(R.string.core_History_Hub_Title);
        setupViewPager();
    }

    private void setupViewPager() {
        // Builds the adapter at most once per view and only while an activity is attached. Without
        // an activity, viewPagerAdapter stays null and the pager is given null.
        if (viewPagerAdapter == null && getActivity() != null) {
            viewPagerAdapter = new HistoryHubViewPagerAdapter(getActivity(), getChildFragmentManager(), TABS);
        }
        // The pager and the tab layout are both null-checked, so the tabs are linked only when
        // both views exist.
        if (viewPager != null) {
            viewPager.setAdapter(viewPagerAdapter);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
            viewPager.addOnPageChangeListener(trackingListener);
            // Adding the listener does not report the page already shown, so page 0 is tracked by
            // calling the listener directly.
            trackingListener.onPageSelected(0);
        }
    }

    public void setActiveTab(@NonNull final Tab tab) {
        // Does nothing before the pager is set up or after onDestroyView.
        if (viewPagerAdapter != null && tabLayout != null) {
            // RANKINGS and CLUBS are not in TABS, so indexOf returns -1 for them. getTabAt returns
            // null for -1, and nothing is selected.
            final int position = TABS.indexOf(tab);
            final TabLayout.Tab tabAt = tabLayout.getTabAt(position);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    }
}
