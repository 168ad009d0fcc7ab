/*
 * Immutable event carrying a DeepLink, built only through create because the constructor is
 * private.
 */
package com.bradara.android.core.push;

import androidx.annotation.NonNull;

import com.bradara.android.core.ui.helper.DeepLink;

public class LineUpAvailableEvent {

  private final DeepLink deepLink;

  private LineUpAvailableEvent(DeepLink deepLink) {
    this.deepLink = deepLink;
  }

  public static LineUpAvailableEvent create(DeepLink deepLink) {
    return new LineUpAvailableEvent(deepLink);
  }

  @NonNull
  public DeepLink getDeepLink() {
    return deepLink;
  }
}
