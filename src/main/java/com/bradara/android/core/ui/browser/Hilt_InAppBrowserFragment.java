/*
 * Adds a second Hilt layer for InAppBrowserFragment on top of BaseFragment. It keeps its own
 * wrapper, flag and injected state in suffixed fields separate from the superclass. Attaching
 * builds the wrapper from super.getContext() and then injects InAppBrowserFragment members through
 * generatedComponent().
 */
package com.bradara.android.core.ui.browser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InAppBrowserFragment extends BaseFragment {
    /**
     * This wrapper is separate from any superclass wrapper and is what getContext returns.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper2;
    public boolean hasContextFix2;
    public boolean injected2 = false;

    @Override
    public Context getContext() {
        // The result is null only when the superclass reports no context and no wrapper has set
        // hasContextFix2. Otherwise the wrapper is created on demand.
        if (super.getContext() == null && !this.hasContextFix2) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper2;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper2 == null) {
            this.contextWrapper2 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasContextFix2 = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public void inject() {
        // injected2 guards only this level's injection and is set first, so both onAttach paths
        // inject InAppBrowserFragment members at most once.
        if (!this.injected2) {
            this.injected2 = true;
            ((InAppBrowserFragment_GeneratedInjector) generatedComponent()).inject((InAppBrowserFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper2;
        // The activity check compares against contextWrapper2, so reattaching to a different
        // activity after the first attach yields sameContext false.
        if (!(fragmentContextWrapper == null || FragmentComponentManager.b(fragmentContextWrapper) == activity)) {
            sameContext = false;
        }
        Preconditions.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
