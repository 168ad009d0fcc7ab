/*
 * Base class that wires Hilt injection into the event companion compose fragment. Both attach
 * callbacks build one context wrapper, read the get-context fix flag, and inject the fragment once
 * through the compose fragment entry point. getContext returns the wrapper rather than the host
 * context. Every inflater is cloned onto its own wrapper, so inflated views also get a wrapped
 * context.
 */
package com.bradara.ucl.ui.eventCompanion.hub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventCompanionComposeFragment extends ComposeScreenFragment {
  /**
   * Created lazily by initializeComponentContext and reused afterwards; it is null until the first
   * attach or the first getContext call made while attached.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Read only when the wrapper is first built, so later flag changes have no effect.
   */
  public boolean contextFixEnabled;

  /**
   * Ensures a single injection per instance, because both onAttach overloads call inject.
   */
  public boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When detached with the fix on, or before any wrapper exists, this returns null; with the fix
    // off, the earlier wrapper is returned.
    if (super.getContext() == null && (contextFixEnabled || componentContext == null)) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((EventCompanionComposeFragment_GeneratedInjector) generatedComponent()).injectComposeFragment((EventCompanionComposeFragment) this);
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
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the base inflater in a new wrapper, independent of componentContext.
    return baseLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
  }

  /**
   * This is called before {@link #onAttach(Context)} if the {@code Activity} was used in {@code
   * onAttach(Context)}.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = componentContext;
    // Holds when no wrapper exists yet or the wrapper's activity is this activity; reattaching to
    // another activity fails it.
    Preconditions.a(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
