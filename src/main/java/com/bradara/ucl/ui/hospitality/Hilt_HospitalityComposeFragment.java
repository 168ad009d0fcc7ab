/*
 * Lets Hilt inject HospitalityComposeFragment, a Compose screen fragment. Attaching first builds a
 * wrapper around the host context, then calls inject, which casts the base class's
 * generatedComponent() to HospitalityComposeFragment_GeneratedInjector exactly once. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater with another, so views and
 * callers see the fragment's component.
 */
package com.bradara.ucl.ui.hospitality;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HospitalityComposeFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before the injector call, so a second onAttach overload or a repeated inject does nothing.
   */
  public boolean componentInjected = false;

  public boolean needsContextFix;

  private void initializeFragmentContextWrapper() {
    // Lazily created on the first attach. needsContextFix is read at the same moment from the
    // current base context.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and the fix flag still false, for example before attach, null is
    // returned and no wrapper is built.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeFragmentContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void inject() {
    if (!componentInjected) {
      componentInjected = true;
      ((HospitalityComposeFragment_GeneratedInjector) generatedComponent()).injectHospitalityComposeFragment(((HospitalityComposeFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeFragmentContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation gets a fresh wrapper around the inflater, unlike getContext, which reuses
    // one.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Holds only if no wrapper exists yet or the wrapper's activity equals the one now attaching.
    Preconditions.a(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeFragmentContextWrapper();
    inject();
  }
}
