/*
 * Lets Hilt inject PrizeBottomSheetFragment, a bottom-sheet dialog. Attaching wraps the host
 * context, lazily builds a fragment component manager, and casts its component to
 * PrizeBottomSheetFragment_GeneratedInjector to fill the fragment's fields once. getContext and
 * the layout inflater hand out wrappers of the same kind, so code inside the fragment sees a
 * context tied to its component. The attach callbacks must run initializeComponentContext before
 * getContext can return anything but null.
 */
package com.bradara.ucl.ui.gaminghub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PrizeBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before injecting so injection runs at most once. Both onAttach overloads inject, and
   * AndroidX can call both during one attach.
   */
  public boolean componentInjected = false;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
   * returning the wrapper after the base context has become null.
   */
  public boolean needsContextFix;

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The unlocked read skips the lock once the manager exists. The second check under the lock
    // stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    // Built only on the first call, so later calls keep the wrapper around the first attached
    // context.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, super.getContext() is null and needsContextFix is still false, so this
    // returns null without building a wrapper.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so ViewModels requested by this fragment go through Hilt's fragment
    // factory, with the base factory handed over as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Either overload may reach this point first. The flag makes the later call skip injection.
    if (!componentInjected) {
      componentInjected = true;
      ((PrizeBottomSheetFragment_GeneratedInjector) generatedComponent()).injectPrizeBottomSheetFragment(((PrizeBottomSheetFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with its own fragment wrapper so views inflated here can reach this
    // fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds only when no wrapper exists yet or the wrapper's activity is the one
    // attaching now. Attaching to a second activity fails it, as the message describes.
    Preconditions.a(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      ((PrizeBottomSheetFragment_GeneratedInjector) generatedComponent()).injectPrizeBottomSheetFragment(((PrizeBottomSheetFragment) this));
    }
  }
}
