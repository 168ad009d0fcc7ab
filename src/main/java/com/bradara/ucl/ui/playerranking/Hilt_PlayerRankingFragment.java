/*
 * Adds Hilt injection to the player ranking screen, which builds on ComposeScreenFragment. Either
 * onAttach overload first makes sure a context wrapper exists around the host context and then
 * calls inject. inject casts the result of generatedComponent to the player ranking injector and
 * fills the concrete subclass once. getContext and onGetLayoutInflater expose wrappers bound to
 * this fragment. onAttach(Activity) refuses to go on if the cached wrapper belongs to another
 * activity.
 */
package com.bradara.ucl.ui.playerranking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PlayerRankingFragment extends ComposeScreenFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    public boolean injected = false;

    /**
     * Creates the wrapper only on first use; the flag is read from the host context at that same
     * moment and not updated here afterwards.
     */
    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Null comes back only while detached with the flag false; once the flag is true, a
        // detached fragment still gets the cached wrapper.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.initializeContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void inject() {
        // The flag makes repeat calls from either onAttach overload do nothing after the first
        // injection.
        if (!this.injected) {
            this.injected = true;
            PlayerRankingFragment_GeneratedInjector injector = (PlayerRankingFragment_GeneratedInjector)this.generatedComponent();
            PlayerRankingFragment fragment = (PlayerRankingFragment)this;
            injector.injectPlayerRankingFragment(fragment);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        // A null wrapper means a first attach and passes; a wrapper tied to a different activity
        // makes checkState throw with the message below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        this.inject();
    }
}
