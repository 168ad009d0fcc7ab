/*
 * Supplies EnvironmentSettingsFragment, a BaseListFragment, with an injection-aware context and
 * runs its member injection on attach. Attaching creates one cached FragmentContextWrapper around
 * the host context, and getContext() returns it from then on. The fragment is then injected once.
 * onGetLayoutInflater clones the inflater around its own wrapper, so views inflated for the
 * fragment carry that wrapper.
 */
package com.bradara.ucl.ui.settings.environment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EnvironmentSettingsFragment extends BaseListFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean injected = false;

  public boolean needsContextFix;

  @Override
  public final Context getContext() {
    // Before the first attach the base context is null and needsContextFix is still false, so
    // callers get null.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((EnvironmentSettingsFragment_GeneratedInjector) generatedComponent()).injectEnvironmentSettingsFragment((EnvironmentSettingsFragment) this);
    }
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
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // The condition holds when nothing is cached yet or when the cached wrapper's activity is this
    // one. Because the wrapper is never rebuilt, reattaching to a different activity is what makes
    // it false.
    Preconditions.a(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
