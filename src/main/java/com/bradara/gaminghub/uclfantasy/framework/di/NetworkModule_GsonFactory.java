/*
 * Supplies Gson from NetworkModule.INSTANCE to the graph. The interceptor and database factories
 * take a Provider<Gson>, so this class can back those providers. Being stateless, it is shared
 * through InstanceHolder, and get delegates to the static gson method.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return gson();
  }

  public static NetworkModule_GsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Gson gson() {
    Gson gson = NetworkModule.INSTANCE.gson();
    Preconditions.c(gson);
    return gson;
  }

  /**
   * Lazy holder: INSTANCE is created once, on the first getInstance call.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_GsonFactory INSTANCE = new NetworkModule_GsonFactory();

    public static NetworkModule_GsonFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
