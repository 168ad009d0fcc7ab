/*
 * Connects AllStandingsHubFragment to Hilt: either onAttach overload wraps the host context in a
 * FragmentContextWrapper bound to this fragment, then injects the fragment once through the
 * generated injector. getContext and onGetLayoutInflater hand out such wrappers instead of the raw
 * context, so lookups and inflated views see the fragment-scoped one.
 */
package com.bradara.ucl.ui.standings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AllStandingsHubFragment extends BaseFragment {
 public ViewComponentManager.FragmentContextWrapper componentContext;

 public boolean needsContextFix;

 public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null only when the host context is gone and the flag is false; with the flag true, a
    // detached fragment keeps returning the wrapper built earlier.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Built once per fragment instance; later calls reuse it, and the flag is read from the first
    // context only.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before the injector runs, so repeated or overlapping onAttach calls inject at most
      // once.
      injected = true;
      ((AllStandingsHubFragment_GeneratedInjector) this.generatedComponent()).injectAllStandingsHubFragment((AllStandingsHubFragment) this);
    }
  }

  /**
   * @deprecated Use {@link #onAttach(Context)} instead.
   */
  @Override
  @Deprecated
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Condition passed: no wrapper exists yet, or the existing one resolves to the same activity
    // now attaching.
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
    // Each call wraps the inflater in a new FragmentContextWrapper, so views inflated through it
    // get a context tied to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater,
        this));
  }
}
