/*
 * Shows the hub of one historical season. It has a collapsing header with titles, a description
 * and a photo slideshow, a picker of all seasons, and a view pager with one tab per entry in TABS.
 * onCreate reads the arguments and requires the parent fragment to implement
 * OnSeasonChangeListener. The parent receives every season picked. onViewCreated fills the titles,
 * builds the pager and binds the picker, then starts the slideshow: photos come from
 * HistoryService, and at the end of each Ken Burns transition the list is rotated and the next
 * image loads into a two-view ViewSwitcher. While resumed, an app bar listener fades the header
 * and toolbar title against each other.
 */
package com.bradara.android.core.history.ui.season;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.base.UefaCoreConfiguration;
import com.bradara.android.core.helper.CardTitleStyleHelper;
import com.bradara.android.core.helper.ContextStringUtil;
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition;
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper;
import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.history.R;
import com.bradara.android.core.history.R2;
import com.bradara.android.core.history.service.HistoryService;
import com.bradara.android.core.history.ui.component.view.HistorySeasonHubTopView;
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel;
import com.bradara.android.core.picasso.PicassoProvider;
import com.bradara.android.core.rest.model.photo.Photo;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import com.bradara.android.core.ui.base.BaseFragment;
import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment.class)
public class HistorySeasonHubFragment extends Hilt_HistorySeasonHubFragment implements AppBarLayout.OnOffsetChangedListener {
    /**
     * This order is the pager's tab order; setActiveTab maps a Tab to its position through the
     * adapter's indexOf.
     */
    private static final List<Tab> TABS = Arrays.asList(Tab.OVERVIEW, Tab.MATCHES, Tab.CLUBS);
    public enum Tab {
        OVERVIEW, MATCHES, CLUBS
    }
    @BindView(R2.id.headerSeasonSubtitle) public TextView headerSeasonSubtitle;
    @BindView(R2.id.backgroundImage) public ImageView backgroundImage;
    @BindView(R2.id.appBarLayout) public AppBarLayout appBarLayout;
    @BindView(R2.id.headerSeasonTitle) public TextView headerSeasonTitle;
    @BindView(R2.id.toolbarTitle) public TextView toolbarTitle;
    @BindView(R2.id.seasonDescriptionTextView) public TextView seasonDescriptionTextView;
    @BindView(R2.id.kenBurnsView1) public KenBurnsView kenBurnsView1;
    @BindView(R2.id.kenBurnsView2) public KenBurnsView kenBurnsView2;
    @BindView(R2.id.viewSwitcher) public ViewSwitcher viewSwitcher;
    @BindView(R2.id.allSeasonsPickerView) public HistorySeasonHubTopView allSeasonsPickerView;
    @BindView(R2.id.header) public View header;

    /**
     * seasonStart drives only the header and toolbar titles, while seasonYear drives the pager,
     * the picker and the header photos.
     */
    @Arg public Integer seasonStart;
    @Arg public Integer seasonYear;
    @Arg(bundler = ParcelerArgsBundler.class)
    public List<HistorySeasonsPickerItemViewModel> allSeasonsPickerViewModels;

    @Inject
    public UefaUiResourcesProvider<CoreUiResources> uiResources;

    @Inject
    public HistoryService historyService;

    private OnSeasonChangeListener onSeasonChangeListener;

    private HistorySeasonHubViewPagerAdapter viewPagerAdapter;

    /**
     * Rotated in place, so index 0 is always the photo shown most recently.
     */
    private final List<Photo> headerPhotos = new ArrayList<>();
    @Nullable private KenBurnsView currentKenBurnsView;
    /**
     * Each transition lasts 30000 ms, that is 30 s per photo; both Ken Burns views share the
     * single generator built from it.
     */
    private final Long HEADER_PHOTOS_TRANSISTION_MS = 30000L;
    private final RandomTransitionGenerator headerPhotosTransitionGenerator = new RandomTransitionGenerator(HEADER_PHOTOS_TRANSISTION_MS,
            new AccelerateDecelerateInterpolator());

    public interface OnSeasonChangeListener {
        void onSeasonChange(@NonNull Integer seasonStart, @NonNull Integer seasonYear);
    }

    /**
     * Sends screen tracking for whichever tab becomes selected. The pager does not report the page
     * already showing when a listener is added, so setupViewPager calls it once with position 0 to
     * track the first tab.
     */
    @NonNull private final ViewPager.OnPageChangeListener trackingListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Guards against the adapter that onDestroyView clears, and against a position past
            // the last tab.
            if (viewPagerAdapter != null && viewPagerAdapter.getCount() > position) {
                ScreenTrackingDefinition screenTrackingDefinition = viewPagerAdapter.getTabTracking(position);
                if (screenTrackingDefinition != null) {
                    GlobalTrackerHelper.trackScreen(getActivity(), screenTrackingDefinition);
                }
            }
        }
    };

    private void loadCurrentHeaderImage(@NonNull String imageUrl) {
        if (getActivity() == null) {
            return;
        }
        PicassoProvider.with(getActivity())
                .load(imageUrl)
                .into(new Target() {
                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        if (!isAdded()) {
                            return;
                        }
                        if (viewSwitcher != null) {
                            // On failure the switcher is not advanced; the view already showing
                            // gets the fallback header drawable instead.
                            currentKenBurnsView = (KenBurnsView) viewSwitcher.getCurrentView();
                            currentKenBurnsView.setImageDrawable(getResources().getDrawable(R.drawable.bg_history_season_hub_header_id));
                        }
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (!isAdded()) {
                            return;
                        }
                        if (viewSwitcher != null) {
                            // The bitmap is set after the switch, so it lands on the view just
                            // brought in, while the previous view keeps its old image.
                            viewSwitcher.showNext(); // Switch to the other KenBurns view
                            currentKenBurnsView = (KenBurnsView) viewSwitcher.getCurrentView();
                            currentKenBurnsView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // not used
                    }
                });
    }

    private final KenBurnsView.TransitionListener kenBurnsListener = new KenBurnsView.TransitionListener() {
        @Override
        public void onTransitionStart(Transition transition) {
            // not used
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // With no photos the end of a transition does nothing, and the current image keeps
            // animating.
            if (!headerPhotos.isEmpty()) {
                // rotate by 1 moves the last photo to the front: [A, B, C] becomes [C, A, B], so
                // after A the slideshow shows C, then B.
                Collections.rotate(headerPhotos, 1);
                loadCurrentHeaderImage(headerPhotos.get(0).getImageUrl());
            }
        }
    };

    private void setupHeaderImages() {
        if (getActivity() == null)  {
            return;
        }
        // Set before the request so the error handler has a view to give the fallback drawable.
        currentKenBurnsView = (KenBurnsView) viewSwitcher.getCurrentView();
        kenBurnsView1.setTransitionListener(kenBurnsListener);
        kenBurnsView2.setTransitionListener(kenBurnsListener);
        kenBurnsView1.setTransitionGenerator(headerPhotosTransitionGenerator);
        kenBurnsView2.setTransitionGenerator(headerPhotosTransitionGenerator);
        Disposable disposable = historyService.loadSeasonHubHeaderInfo(seasonYear, getActivity())
                .subscribe(photos -> {
            if (!isAdded()) {
                return;
            }
            headerPhotos.clear();
            headerPhotos.addAll(photos.getPhotos());
            if (!headerPhotos.isEmpty()) {
                loadCurrentHeaderImage(headerPhotos.get(0).getImageUrl());
            }
            // The description text comes from the same response as the photos, so it stays unset
            // if the request fails.
            seasonDescriptionTextView.setText(photos.getTitle());
        }, throwable -> {
            if (!isAdded()) {
                return;
            }
            if (currentKenBurnsView != null) {
                currentKenBurnsView.setImageDrawable(getResources().getDrawable(R.drawable.bg_history_season_hub_header_id));
            }
        });
        // Kept in the inherited compositeDisposable rather than a field of its own.
        compositeDisposable.add(disposable);
    }

    private void setupViewPager(@NonNull Integer seasonStart) {
        // The adapter is created once per view and needs an activity; onDestroyView clears it so
        // the next view builds a new one.
        if (viewPagerAdapter == null && getActivity() != null) {
            viewPagerAdapter = new HistorySeasonHubViewPagerAdapter(getActivity(), getChildFragmentManager(), seasonStart, TABS);
        }
        // viewPager and tabLayout are inherited from the base fragment, and each may be null.
        if (viewPager != null) {
            viewPager.setAdapter(viewPagerAdapter);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
            viewPager.addOnPageChangeListener(trackingListener);
            trackingListener.onPageSelected(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HistorySeasonHubFragmentBuilder.injectArguments(this);
        // instanceof is false for null, so a fragment that has no parent fails here as well as one
        // whose parent is of the wrong type.
        if (!(getParentFragment() instanceof OnSeasonChangeListener)) {
            throw new ClassCastException("Parent fragment must implement" + OnSeasonChangeListener.class.getSimpleName());
        }
        onSeasonChangeListener = (OnSeasonChangeListener) getParentFragment();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_season_hub, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cleared with the view; onViewCreated assigns the listener again because the view can be
        // recreated while the fragment lives on.
        onSeasonChangeListener = null;
        currentKenBurnsView = null;
        viewPagerAdapter = null;
        super.onDestroyView();
    }

    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Yields -verticalOffset divided by the total scroll range, from 0 when expanded to 1 when
        // fully collapsed. With a range of 400 and an offset of -100, 100 / 4.0 / 100 = 0.25, so
        // the header gets alpha 0.75 and the toolbar title 0.25.
        float offset = (float) (verticalOffset * -1/ (appBarLayout.getTotalScrollRange() / 100f) / 100);
        if (header != null) {
            header.setAlpha(1 - offset);
        }
        if (toolbarTitle != null) {
            toolbarTitle.setAlpha(offset);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the offset listener is attached only while the fragment is
        // resumed.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backgroundImage.setImageResource(uiResources.forCurrentTheme().historySeasonHubFragmentBackgroundId());
        // With no seasonStart, the title views keep the text from the layout.
        if (seasonStart != null) {
            String seasonYears = ContextStringUtil.seasonYearsTitle(seasonStart);
            headerSeasonTitle.setText(CardTitleStyleHelper.INSTANCE.styleTitle(UefaCoreConfiguration.get().getCurrentCompetition(), seasonYears));
            // Restyles the subtitle's existing layout text rather than setting new text.
            headerSeasonSubtitle.setText(CardTitleStyleHelper.INSTANCE.styleTitle(UefaCoreConfiguration.get().getCurrentCompetition(), headerSeasonSubtitle.getText()));
            toolbarTitle.setText(String.format(LanguageHelper.getLocale(), "%s %s", seasonYears, getString(R.string.core_History_OneSeason_Title)));
        }
        // The pager is built from seasonYear, passed into the method's seasonStart parameter.
        setupViewPager(seasonYear);

        onSeasonChangeListener = (OnSeasonChangeListener) getParentFragment();
        allSeasonsPickerView.bind(seasonYear, allSeasonsPickerViewModels);
        allSeasonsPickerView.setClickListener(item -> {
            // The choice is only forwarded to the parent; this fragment does not reload itself.
            onSeasonChangeListener.onSeasonChange(item.getSeasonStart(), item.getSeasonYear());
        });

        // Runs last, after the views it uses are bound and filled.
        setupHeaderImages();
    }

    /**
     * Does nothing before the pager adapter or tab layout exists; getTabAt returns null for an
     * index outside the tabs, and nothing is selected in that case.
     */
    public void setActiveTab(@NonNull Tab tab) {
        if (viewPagerAdapter != null && tabLayout != null) {
            int index = viewPagerAdapter.indexOf(tab);
            TabLayout.Tab tabLayoutTab = tabLayout.getTabAt(index);
            if (tabLayoutTab != null) {
                tabLayoutTab.select();
            }
        }
    }

}
