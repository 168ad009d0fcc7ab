/*
 * Gives the splash screen dialog fragment dependency injection through Hilt. On attach it wraps
 * the host context once. It then lazily builds a component manager and casts its component to the
 * splash screen injector, which fills the concrete subclass's fields once. getContext and the
 * layout inflater hand out wrappers bound to this fragment. The cached wrapper and the injected
 * flag are shared by both onAttach overloads.
 */
package com.bradara.ucl.ui.onboarding.splashscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SplashScreenFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context and reused; nothing here clears it, so onAttach(Activity)
     * can compare the old activity with a new one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once a manager exists; the second check inside the lock
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag read from
        // FragmentGetContextFix is false; otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Guards against injecting twice when both onAttach overloads run or the fragment attaches
        // again.
        if (!this.injected) {
            this.injected = true;
            SplashScreenFragment_GeneratedInjector injector = (SplashScreenFragment_GeneratedInjector)this.generatedComponent();
            SplashScreenFragment fragment = (SplashScreenFragment)this;
            injector.injectSplashScreenFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context bound to this fragment, so they can
        // resolve its component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        // If the wrapper came from activity A and the fragment now attaches to B, findActivity
        // returns A and checkState throws; on a first attach the wrapper is null and the check
        // passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SplashScreenFragment_GeneratedInjector injector = (SplashScreenFragment_GeneratedInjector)this.generatedComponent();
            SplashScreenFragment fragment = (SplashScreenFragment)this;
            injector.injectSplashScreenFragment(fragment);
        }
    }
}
