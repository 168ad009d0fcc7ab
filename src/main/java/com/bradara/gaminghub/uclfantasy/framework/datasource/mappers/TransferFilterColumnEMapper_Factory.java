/*
 * Lets a Dagger graph create TransferFilterColumnEMapper objects; there is nothing to inject, so
 * get calls newInstance and returns a new mapper on every request.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferFilterColumnEMapper_Factory implements Factory<TransferFilterColumnEMapper> {
  @Override
  public TransferFilterColumnEMapper get() {
    return newInstance();
  }

  public static TransferFilterColumnEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferFilterColumnEMapper newInstance() {
    return new TransferFilterColumnEMapper();
  }

  // Keeps the sole factory object, which the JVM builds only when create first touches INSTANCE,
  // so no locking is written here.
  public static final class InstanceHolder {
    private static final TransferFilterColumnEMapper_Factory INSTANCE = new TransferFilterColumnEMapper_Factory();

    private InstanceHolder() {}
  }
}
