/*
 * Hilt base for StatsComparisonComposeFragment, extending ComposeScreenFragment. On attach it
 * wraps the host context once in a FragmentContextWrapper tied to this fragment and injects fields
 * once via StatsComparisonComposeFragment_GeneratedInjector. getContext then serves that wrapper,
 * and onGetLayoutInflater serves an inflater cloned with a new wrapper, so the fragment's context
 * and views resolve through it.
 */
package com.bradara.ucl.ui.statsComparison;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StatsComparisonComposeFragment extends ComposeScreenFragment {
 public ViewComponentManager.FragmentContextWrapper componentContext;

 public boolean needsContextFix;

 public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null is returned only for a missing host context with the flag false; a true flag keeps the
    // earlier wrapper available after detach.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Runs its body once; the wrapper and the flag both come from the first non-null-checked
    // context.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Marked before injecting, so a later attach leaves already injected fields alone.
      injected = true;
      ((StatsComparisonComposeFragment_GeneratedInjector) generatedComponent()).injectStatsComparisonComposeFragment((StatsComparisonComposeFragment) this);
    }
  }

  /** @deprecated Use {@link #onAttach(Context)} instead. */
  @SuppressWarnings("deprecation")
  @Deprecated
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // True when there is no wrapper yet or the wrapper's activity equals the activity now
    // attaching.
    Preconditions.a(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per inflater ties views inflated through it to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater,
        this));
  }
}
