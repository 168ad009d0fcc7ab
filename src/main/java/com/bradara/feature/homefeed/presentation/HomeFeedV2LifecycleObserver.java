package com.bradara.feature.homefeed.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bradara.feature.core.tracking.ScreenTrackingDefinition;
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper;
import com.bradara.feature.core.tracking.global.GlobalTrackerHelperExtKt;
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking;

import java.util.List;

/**
 * Observes a lifecycle and sends a screen view through the view model's card tracking on every
 * resume.
 */
public final class HomeFeedV2LifecycleObserver implements LifecycleEventObserver {

    public final HomeFeedV2ViewModel viewModel;

    public HomeFeedV2LifecycleObserver(HomeFeedV2ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        HomeFeedV2ViewModel model = viewModel;
        // Tracks the home feed screen each time it is resumed.
        if (event == Lifecycle.Event.ON_RESUME) {
            HomeFeedCardsTracking tracking = model.homeFeedCardsTracking;
            // Unused read that makes sure GlobalTrackerHelper is initialised.
            List entries = GlobalTrackerHelper.ENTRIES;
            // The provider is asked on each resume, so the definition reflects the state at that
            // moment, not at construction.
            ScreenTrackingDefinition definition = tracking.screenDefinitionProvider.provide();
            GlobalTrackerHelperExtKt.trackScreen(tracking.globalTrackerHelper, definition);
        }
    }
}
