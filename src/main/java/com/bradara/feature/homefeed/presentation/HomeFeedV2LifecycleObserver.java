package com.bradara.feature.homefeed.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bradara.feature.core.tracking.ScreenTrackingDefinition;
import com.bradara.feature.core.tracking.global.GlobalTrackerHelperExtKt;
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking;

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
        // Tracks the home feed screen each time it is resumed.
        if (event == Lifecycle.Event.ON_RESUME) {
            HomeFeedCardsTracking tracking = viewModel.getCardsTracking();
            // The definition is made on each resume, so it reflects the state at that moment, not
            // at construction.
            ScreenTrackingDefinition definition = tracking.getHomeFeedTrackingDefinition().createTrackingDefinition();
            GlobalTrackerHelperExtKt.trackScreen(tracking.getApplication(), definition);
        }
    }
}
