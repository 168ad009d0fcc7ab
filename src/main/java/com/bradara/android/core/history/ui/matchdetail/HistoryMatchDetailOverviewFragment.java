/*
 * Shows the overview tab of a historical match as a refreshable list. onCreate reads the
 * MatchWrapper argument. onViewCreated creates the adapter once, themed by the match's competition
 * id. onLoadingStarted calls loadData, which subscribes to HistoryService, fills the adapter and
 * reports completion or failure to the base class. onStop disposes the pending subscription.
 */
package com.bradara.android.core.history.ui.matchdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.api.RequestHelper;
import com.bradara.android.core.helper.MatchWrapper;
import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.history.service.HistoryService;

import com.bradara.android.core.ui.base.BaseRefreshableListFragment;
import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@FragmentWithArgs
@AndroidEntryPoint(BaseRefreshableListFragment.class)
public class HistoryMatchDetailOverviewFragment extends Hilt_HistoryMatchDetailOverviewFragment {

    @Inject public CompetitionTheme.Factory competitionThemeFactory;

    @Arg(bundler = ParcelerArgsBundler.class)
    public MatchWrapper matchWrapper;
    /**
     * Holds the most recent load subscription so onStop can dispose it; it is set to null after
     * disposal.
     */
    private Disposable disposable;
    /**
     * Kept as a field rather than rebuilt with the view, so loaded items survive a view recreation
     * and onViewCreated only reattaches it.
     */
    private HistoryMatchDetailOverviewAdapter adapter;
    @Override public void loadData(RequestHelper.CacheControl cacheControl) {
        if (getActivity() == null) {
            return;
        }
        disposable = HistoryService.loadMatchDetailOverviewTab(getActivity(), matchWrapper)
                .subscribe(historyMatchDetailOverviewViewModels -> {
                    // The result can arrive after the fragment is detached; it is then dropped and
                    // no completion is reported.
                    if (isAdded()) {
                        adapter.setItems(historyMatchDetailOverviewViewModels);
                        onLoadingCompleted();
                    }
                }, throwable -> onLoadingFailed());
    }
    /**
     * The first load (an empty list on resume) and a pull-to-refresh both load the tab.
     */
    @Override public void onLoadingStarted() {
        loadData(RequestHelper.CacheControl.DEFAULT);
    }
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HistoryMatchDetailOverviewFragmentBuilder.injectArguments(this);
        showToolbar = false;
    }
    @Override public void onStop() {
        super.onStop();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
    @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The success callback in loadData dereferences adapter, so a load has to start after this
        // has run at least once.
        if (adapter == null) {
            CompetitionTheme competitionTheme = competitionThemeFactory.create(matchWrapper.getCompetitionId(), null, null);
            adapter = new HistoryMatchDetailOverviewAdapter(competitionTheme);
        }
        getRecyclerView().setAdapter(adapter);
    }
}
