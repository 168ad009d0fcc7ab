/*
 * Base activity that attaches Hilt injection to VideoPlayerActivity. The constructor registers a
 * listener that, once a context exists, gets the activity component from generatedComponent() and
 * injects the subclass once. generatedComponent() creates its manager lazily under a lock, and
 * getDefaultViewModelProviderFactory() sends view model creation through Hilt.
 */
package com.bradara.feature.eidos.video;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.bradara.android.videoplayer.ui.ContinuousPlayerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VideoPlayerActivity extends ContinuousPlayerActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in generatedComponent() sees a manager fully published by
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_VideoPlayerActivity() {
    // Injects the activity once its context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        // Prevents a second inject if the context becomes available again.
        if (!injected) {
          injected = true;
          ((VideoPlayerActivity_GeneratedInjector) generatedComponent()).inject(((VideoPlayerActivity) Hilt_VideoPlayerActivity.this));
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock, so two threads that both saw null still create only one
        // manager.
        if(componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so Hilt can build its own view models, while other view models
    // still go to the inherited one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
