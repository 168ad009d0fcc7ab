/*
 * Starts the more-menu view model's start-up work whenever the observed lifecycle reaches
 * ON_START. Every other event is ignored.
 */
package com.bradara.feature.menu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MoreMenuStartObserver implements LifecycleEventObserver {

  public final MoreMenuViewModel viewModel;

  public MoreMenuStartObserver(MoreMenuViewModel moreMenuViewModel) {
    this.viewModel = moreMenuViewModel;
  }

  @Override // androidx.lifecycle.LifecycleEventObserver
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_START) {
      // Each ON_START launches a new coroutine, so returning to the started state runs
      // onLifecycleStart again. The coroutine belongs to the view model's scope, not to the
      // lifecycle owner.
      BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (scope, continuation) -> MoreMenuViewModelOnLifecycleStartKt.onLifecycleStart(viewModel, continuation));
    }
  }
}
