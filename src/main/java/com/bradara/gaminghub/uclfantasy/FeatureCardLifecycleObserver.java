/*
 * Relays every lifecycle event of the owner it is registered with to
 * CardKt$Card$4.onLifecycleEvent, together with the auth view model, auth event observer and
 * feature card view model fixed at construction.
 */
package com.bradara.gaminghub.uclfantasy;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bradara.gaminghub.uclfantasy.framework.ui.auth.AuthViewModel;
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel;

public final class FeatureCardLifecycleObserver
	implements LifecycleEventObserver {
	
	public final AuthViewModel authViewModel;
	/**
	 * Declared as a plain Observer, though the constructor only accepts an AuthEventObserver, so
	 * the static handler always receives that concrete observer.
	 */
	public final Observer authEventObserver;
	public final MVIFeatureCardViewModel featureCardViewModel;
	
	public FeatureCardLifecycleObserver(AuthViewModel authviewmodel, AuthEventObserver observer, MVIFeatureCardViewModel mvifeaturecardviewmodel) {
		authViewModel = authviewmodel;
		authEventObserver = observer;
		featureCardViewModel = mvifeaturecardviewmodel;
	}
	
	@Override
	public final void onStateChanged(LifecycleOwner lifecycleowner, Lifecycle.Event event) {
		CardKt$Card$4.onLifecycleEvent(authViewModel, authEventObserver, featureCardViewModel, lifecycleowner, event);
	}
}
