/*
 * Hands each value this observer receives, cast to Event, to CardKt$Card$4.onAuthEvent along with
 * the AuthViewModel given at construction.
 */
package com.bradara.gaminghub.uclfantasy;

import androidx.lifecycle.Observer;

import com.bradara.gaminghub.uclfantasy.framework.Event;
import com.bradara.gaminghub.uclfantasy.framework.ui.auth.AuthViewModel;

public final class AuthEventObserver
	implements Observer {
	
	public final AuthViewModel authViewModel;
	
	public AuthEventObserver(AuthViewModel authviewmodel) {
		authViewModel = authviewmodel;
	}
	
	@Override
	public final void onChanged(Object obj) {
		CardKt$Card$4.onAuthEvent(authViewModel, (Event)obj);
	}
}
