/*
 * Base activity that sets up Hilt injection for the event companion map activity. Its constructor
 * registers a context-available listener that injects the activity once through the map entry
 * point. generatedComponent lazily creates the ActivityComponentManager using double-checked
 * locking on componentLock. The default ViewModel factory goes through Hilt's activity factories,
 * with the superclass factory passed in as the base.
 */
package com.bradara.ucl.ui.eventCompanion.hub;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.bradara.android.core.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EventCompanionMapActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked first null check in generatedComponent sees a fully
   * constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so any later context-available callback skips injection.
   */
  public boolean injected = false;

  public Hilt_EventCompanionMapActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        Hilt_EventCompanionMapActivity activity = Hilt_EventCompanionMapActivity.this;
        if (!activity.injected) {
          activity.injected = true;
          ((EventCompanionMapActivity_GeneratedInjector) activity.generatedComponent()).injectMapActivity((EventCompanionMapActivity) activity);
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock, so two threads racing past the first check still create
        // only one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
