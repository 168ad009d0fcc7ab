/*
 * Prepares MatchStandingsComposeFragment for dependency injection; onAttach casts this class to
 * that type. Attaching builds one context wrapper and then injects the fragment once through the
 * fragment component. generatedComponent creates that component lazily under a lock. getContext
 * and onGetLayoutInflater hand out contexts that wrap this fragment, and the view model factory is
 * wrapped so that Hilt view models can be created.
 */
package com.bradara.android.core.ui.matchdetail.standings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MatchStandingsComposeFragment extends Fragment
        implements GeneratedComponentManagerHolder {
    /**
     * Built once by initializeComponentContext and kept after detach, so getContext can go on
     * returning it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stores the result of isFragmentGetContextFixDisabled, read when the wrapper is built; it
     * stays false until then.
     */
    public boolean contextFixed;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked null check in generatedComponent cannot see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context, only hand out the wrapper when the get-context fix is disabled.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        // A null host context reaches this line only when contextFixed is true, which needs an
        // earlier wrapper. In that case the old wrapper is returned unchanged.
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-annotated view models scoped to this fragment can
        // be created, with the default factory behind it for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Calls super.getContext() because this class's getContext calls this method, so
            // calling the override here would recurse.
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // When both onAttach overloads run for one attach, this flag keeps injection to a single
        // pass.
        if (!this.injected) {
            this.injected = true;
            ((MatchStandingsComposeFragment_GeneratedInjector) generatedComponent())
                    .injectMatchStandingsComposeFragment(
                            (MatchStandingsComposeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone gets a wrapper around the inflater and this fragment, so views inflated
        // through it see a context that carries the fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(
                        layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on first attach, when there is no wrapper yet, or when the wrapper
        // still resolves to this activity. Reattaching a retained fragment to a new activity makes
        // it false.
        Preconditions.a(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MatchStandingsComposeFragment_GeneratedInjector) generatedComponent())
                    .injectMatchStandingsComposeFragment(
                            (MatchStandingsComposeFragment) this);
        }
    }
}
