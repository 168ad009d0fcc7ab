/*
 * Hilt base for ArticleSelectorDebugFragment. It wraps the fragment's context in a
 * FragmentContextWrapper and injects the fragment through the generated injector. Both onAttach
 * overloads create the wrapper first and then call inject(). The componentInjected flag limits
 * injection to one time, even if both overloads run. getContext() and the layout inflater hand out
 * wrapped contexts rather than the raw parent context.
 */
package com.bradara.ucl.ui.article;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ArticleSelectorDebugFragment extends ComposeScreenFragment {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set to true before the injector runs, so any later inject() call, from either onAttach, does
   * nothing.
   */
  public boolean componentInjected = false;

  public boolean contextFixNeeded;

  @Override
  public final Context getContext() {
    // While detached, super.getContext() is null, and null is returned unless contextFixNeeded was
    // set during an earlier attach. In that case the existing wrapper is returned instead.
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  private void initializeComponentContext() {
    // The wrapper is created only once. Later calls keep the first wrapper, so contextFixNeeded is
    // also computed once, from the context present at that first call.
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
      contextFixNeeded = FragmentGetContextFix.a(super.getContext());

    }
  }

  @Override
  public final void inject() {
    if (!componentInjected) {
      componentInjected = true;
      ((ArticleSelectorDebugFragment_GeneratedInjector) generatedComponent())
          .injectArticleSelectorDebugFragment((ArticleSelectorDebugFragment) this);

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
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around the parent inflater itself, separate from contextWrapper, so
    // inflated views get a context tied to this fragment.
    return parentInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(parentInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition passed holds when no wrapper exists yet, or when the wrapper maps back to this
    // same activity.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

}
