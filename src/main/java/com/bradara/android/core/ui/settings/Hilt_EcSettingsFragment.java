/*
 * Prepares EcSettingsFragment for injection on top of BaseFragment. Attaching builds one context
 * wrapper, which getContext later returns, and then calls inject. inject casts the inherited
 * generatedComponent to EcSettingsFragment_GeneratedInjector and injects the fragment at most
 * once.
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

public abstract class Hilt_EcSettingsFragment extends BaseFragment {
    /**
     * Created on first attach, or by the first getContext call that finds a host context, and then
     * reused.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper4;
    public boolean contextFixed;
    /**
     * Set before the injector call, so later inject calls from either onAttach overload do
     * nothing.
     */
    public boolean injected4 = false;

    @Override
    public final Context getContext() {
        // Without a host context, only hand out the wrapper when the get-context fix is disabled.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initializeComponentContext();
        // With no host context, this returns a wrapper only if one was built earlier and
        // contextFixed came out true.
        return this.contextWrapper4;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper4 == null) {
            // Reads super.getContext() because this class's getContext calls back into this
            // method.
            this.contextWrapper4 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected4) {
            this.injected4 = true;
            ((EcSettingsFragment_GeneratedInjector) generatedComponent())
                    .injectEcSettingsFragment((EcSettingsFragment) this);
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
        // Holds on first attach, when no wrapper exists yet, or when the wrapper resolves to this
        // same activity.
        Preconditions.a(this.contextWrapper4 == null || FragmentComponentManager.findActivity(this.contextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
