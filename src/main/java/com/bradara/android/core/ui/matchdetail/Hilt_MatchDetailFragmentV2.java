/*
 * Adds a Hilt layer for MatchDetailFragmentV2 on top of BaseFragment. It keeps its own wrapper,
 * flag and injected state, and its lifecycle and context overrides are final so subclasses cannot
 * change them. Attaching builds the wrapper and then injects MatchDetailFragmentV2 members through
 * generatedComponent().
 */
package com.bradara.android.core.ui.matchdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MatchDetailFragmentV2 extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper3;
    public boolean hasContextFix3;
    public boolean injected3 = false;

    public final void initializeComponentContext() {
        if (this.contextWrapper3 == null) {
            this.contextWrapper3 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // The flag is computed from the same super.getContext() value that was wrapped, and
            // both stay fixed after the first call.
            this.hasContextFix3 = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once a wrapper exists with hasContextFix3 true, callers keep getting that wrapper even
        // after super.getContext() becomes null.
        if (super.getContext() == null && !this.hasContextFix3) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper3;
    }

    @Override
    public final void inject() {
        // The flag is set before the injector call, so a second call does nothing even if the
        // first injection threw.
        if (!this.injected3) {
            this.injected3 = true;
            ((MatchDetailFragmentV2_GeneratedInjector) generatedComponent()).injectMatchDetailFragmentV2((MatchDetailFragmentV2) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper3;
        // The check only fails after a wrapper exists whose FragmentComponentManager.b value
        // differs from the new activity.
        if (!(fragmentContextWrapper == null || FragmentComponentManager.b(fragmentContextWrapper) == activity)) {
            sameContext = false;
        }
        Preconditions.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
