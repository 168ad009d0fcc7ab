/*
 * Gives DetailedPlayerRankingFragment a context that routes through its injection component, and
 * injects the fragment when it attaches. Either onAttach overload wraps the host context once in a
 * FragmentContextWrapper, caches it in componentContext and then runs inject(). getContext()
 * returns that cached wrapper. Each inflater is cloned around a fresh wrapper so that inflated
 * views reach the fragment.
 */
package com.bradara.ucl.ui.playerranking.detailed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DetailedPlayerRankingFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean injected = false;

  public boolean needsContextFix;

  @Override
  public final Context getContext() {
    // Null comes back while there is no base context, unless needsContextFix is true; in that case
    // the cached wrapper is still returned after detach.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // This is read only when the wrapper is first built, so the flag keeps the value seen at the
      // first attach.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before injecting, so the other onAttach overload finds it true and does
      // nothing.
      injected = true;
      ((DetailedPlayerRankingFragment_GeneratedInjector) generatedComponent()).injectDetailedPlayerRankingFragment((DetailedPlayerRankingFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    Preconditions.a(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
