/*
 * Adds Hilt injection to the profile screen, a BaseListFragment subclass. On attach, through
 * either overload, it wraps the host context once and calls inject. inject casts the component
 * from generatedComponent to the profile injector and fills the concrete ProfileFragment once.
 * getContext returns the cached wrapper rather than the raw host context, and inflated views get a
 * context bound to this fragment. A second attach to a different activity is rejected by the check
 * in onAttach(Activity).
 */
package com.bradara.ucl.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileFragment extends BaseListFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    public boolean injected = false;

    /**
     * The wrapper and the flag are set together, only while the wrapper is still null, so both
     * reflect the first host context seen.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Only a missing host context combined with a false flag yields null; in every other case
        // callers receive the wrapper.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final void inject() {
        // Setting the flag before injecting means both onAttach overloads share one injection.
        if (!this.injected) {
            this.injected = true;
            ProfileFragment_GeneratedInjector injector = (ProfileFragment_GeneratedInjector)this.generatedComponent();
            ProfileFragment fragment = (ProfileFragment)this;
            injector.injectProfileFragment(fragment);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's configuration while routing views through a context
        // that knows this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        // Compares the activity behind the cached wrapper with the one being attached; a mismatch
        // makes the checkState call below throw.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
