/*
 * Wraps RecentSearchFragment's context and layout inflater in FragmentContextWrapper and injects
 * the fragment once when it is attached. Either onAttach overload first builds the wrapper through
 * initializeComponentContext, then casts generatedComponent() to the injector and calls inject.
 * The injected flag blocks a second injection. The component manager is created lazily on first
 * use, and the default ViewModel factory is routed through DefaultViewModelFactories.
 */
package com.bradara.feature.map.presentation.views.search.recent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bradara.feature.map.presentation.views.bases.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RecentSearchFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean getContextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // super.getContext() is null before attach and after detach. Once detached, the wrapper is
    // still returned when getContextFixed was set, and null otherwise.
    if (super.getContext() != null || getContextFixed) {
      initializeComponentContext();
      return componentContext;
    } else {
      return null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories, and this fragment's ViewModels
    // are created through the factory it returns.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call does any work. The wrapper and the flag then stay fixed for the
    // fragment's lifetime, so a later attach keeps the first host's context.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      getContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both overloads can run during one attach, and a fragment can be attached again. The flag
    // limits inject to a single call per instance.
    if (!injected) {
      injected = true;
      ((RecentSearchFragment_GeneratedInjector) generatedComponent()).inject((RecentSearchFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // On a repeat attach, the activity behind the existing wrapper must be the new activity, or
    // checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((RecentSearchFragment_GeneratedInjector) generatedComponent()).inject((RecentSearchFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built around the inflater rather than reusing componentContext, and a new one
    // is made on each call.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the second
    // check under componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
