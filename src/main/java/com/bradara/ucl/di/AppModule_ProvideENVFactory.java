/*
 * Dagger factory that supplies the network Environment. get() keeps no state and returns the
 * constant Environment.PROD on every call, so each consumer injected through this factory receives
 * PROD.
 */
package com.bradara.ucl.di;

import com.bradara.feature.core.network.misc.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideENVFactory implements Factory<Environment> {
  @Override
  public Environment get() {
    Environment environment = Environment.PROD;
    Preconditions.c(environment);
    return environment;
  }

  public static final class InstanceHolder {}
}
