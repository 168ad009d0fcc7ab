/*
 * Connects Hilt injection to the fragment lifecycle. Either onAttach overload wraps the host
 * context in a FragmentContextWrapper and then injects BaseFragment members once through a
 * fragment component. That component is created lazily and shared across threads. getContext and
 * onGetLayoutInflater hand out wrapped contexts tied to this fragment, and onAttach(Activity)
 * checks each later attach against the activity already wrapped.
 */
package com.bradara.android.core.ui.base;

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

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasContextFix;
    /**
     * It is volatile so that a thread reading a non-null manager outside the lock also sees it
     * fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    private void initializeComponentContext() {
        // The wrapper and flag are set together only once, so later calls keep the first values
        // even if the host context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids locking on every call. The second check under the lock stops
        // two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // hasContextFix is only true once a wrapper exists. So after detach, super.getContext() is
        // null, and the result is null when the flag is false or the existing wrapper when it is
        // true.
        if (super.getContext() == null && !this.hasContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injector call, so repeated attach calls inject at most once,
        // and a failed first injection is not retried. The cast requires the runtime object to be
        // a BaseFragment.
        if (!this.injected) {
            this.injected = true;
            ((BaseFragment_GeneratedInjector) generatedComponent()).injectBaseFragment((BaseFragment) this);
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
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // sameContext stays true on the first attach, when there is no wrapper yet, or when
        // FragmentComponentManager.b of the wrapper is this same activity.
        if (!(fragmentContextWrapper == null || FragmentComponentManager.b(fragmentContextWrapper) == activity)) {
            sameContext = false;
        }
        Preconditions.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
