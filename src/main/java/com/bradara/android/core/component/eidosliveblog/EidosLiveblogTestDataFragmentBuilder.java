package com.bradara.android.core.component.eidosliveblog;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class EidosLiveblogTestDataFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Inject the arguments of this builder into the {@link
   * com.bradara.android.core.component.eidosliveblog.EidosLiveblogTestDataFragment} instance.
   */
  public static final void injectArguments(@NonNull EidosLiveblogTestDataFragment fragment) {
    // Without arguments, every field keeps its default value.
    final Bundle args = fragment.getArguments();
    if (args == null) {
      return;
    }
    // The key check leaves the field's default untouched when the argument was never set, since
    // getBoolean would otherwise force false.
    if (args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
  }

  /**
   * Create a new {@link EidosLiveblogTestDataFragmentBuilder} instance. Use the returned object to
   * set all the arguments and call {@link #build()} when you are done to create the {@link
   * EidosLiveblogTestDataFragment} instance.
   */
  public EidosLiveblogTestDataFragmentBuilder() {
  }

  /**
   * Sets {@link com.bradara.android.core.component.eidosliveblog.EidosLiveblogTestDataFragment#hasBottomNavigation}.
   * @param hasBottomNavigation the value to be passed as {@link
   * com.bradara.android.core.component.eidosliveblog.EidosLiveblogTestDataFragment#hasBottomNavigation}
   */
    public EidosLiveblogTestDataFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
      // This key must match the one read in injectArguments.
      mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
      return this;
    }

  /**
   * Bundle up all the arguments and return the {@link EidosLiveblogTestDataFragment} instance.
   */
  @NonNull
  public EidosLiveblogTestDataFragment build() {
    final EidosLiveblogTestDataFragment fragment = new EidosLiveblogTestDataFragment();
    // Every build call hands over this builder's same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Bundle up all the arguments and sets them to the provided {@link
   * com.bradara.android.core.component.eidosliveblog.EidosLiveblogTestDataFragment} instance.
   */
  @NonNull
  public <F extends EidosLiveblogTestDataFragment> F build(@NonNull F fragment) {
    // The fragment's arguments are replaced with this builder's Bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
