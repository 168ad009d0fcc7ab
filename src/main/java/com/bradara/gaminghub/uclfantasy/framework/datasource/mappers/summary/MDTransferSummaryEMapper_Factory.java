/*
 * Serves MDTransferSummaryEMapper objects to Dagger without any dependencies, so a single shared
 * factory is enough and every get() or newInstance() call returns a newly constructed mapper.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MDTransferSummaryEMapper_Factory implements Factory<MDTransferSummaryEMapper> {
  @Override
  public MDTransferSummaryEMapper get() {
    return newInstance();
  }

  public static MDTransferSummaryEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MDTransferSummaryEMapper newInstance() {
    return new MDTransferSummaryEMapper();
  }

  /**
   * Lazy holder: INSTANCE is built only when create() first touches this class, and class
   * initialization guarantees it happens once.
   */
  public static final class InstanceHolder {
    private static final MDTransferSummaryEMapper_Factory INSTANCE = new MDTransferSummaryEMapper_Factory();

    private InstanceHolder() {
    }
  }
}
