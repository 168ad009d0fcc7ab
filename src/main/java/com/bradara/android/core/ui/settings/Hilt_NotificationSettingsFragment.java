/*
 * Prepares NotificationSettingsFragment for injection on top of BaseFragment. Each attach first
 * makes sure one context wrapper exists, which getContext later returns, and then calls inject.
 * inject casts the inherited generatedComponent to NotificationSettingsFragment_GeneratedInjector
 * and injects the fragment only on its first call.
 */
package com.bradara.android.core.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotificationSettingsFragment extends BaseFragment {
    /**
     * Built lazily and only once; both onAttach overloads and getContext share this one instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper5;
    public boolean contextFixed;
    /**
     * Flipped to true before injecting, so the second onAttach overload or any later inject call
     * returns without work.
     */
    public boolean injected5 = false;

    @Override
    public final Context getContext() {
        // Without a host context, only hand out the wrapper when the get-context fix is disabled.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initializeComponentContext();
        // After detach with contextFixed true, this hands back the wrapper built at the earlier
        // attach.
        return this.contextWrapper5;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper5 == null) {
            // Uses super.getContext() since getContext in this class calls this method and would
            // otherwise recurse.
            this.contextWrapper5 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected5) {
            this.injected5 = true;
            ((NotificationSettingsFragment_GeneratedInjector) generatedComponent())
                    .injectNotificationSettingsFragment((NotificationSettingsFragment) this);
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
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(
                        layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True when no wrapper exists yet or when the wrapper's activity is the one now attaching;
        // it is false when a kept fragment moves to another activity.
        Preconditions.a(this.contextWrapper5 == null || FragmentComponentManager.findActivity(this.contextWrapper5) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
