/*
 * Dagger Factory for MatchInfoOpenerImpl. Each get() call builds a new instance through the
 * no-argument constructor, with nothing cached between calls.
 */
package com.bradara.feature.match;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchInfoOpenerImpl_Factory implements Factory<MatchInfoOpenerImpl> {
  @Override
  public MatchInfoOpenerImpl get() {
    return new MatchInfoOpenerImpl();
  }

  public static final class InstanceHolder {
  }
}
