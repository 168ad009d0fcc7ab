/*
 * Hands out MDPointSummaryEMapper objects through Dagger's Factory contract; the mapper takes no
 * dependencies, so every caller shares one factory object while each get() still builds a fresh
 * mapper.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MDPointSummaryEMapper_Factory implements Factory<MDPointSummaryEMapper> {
  @Override
  public MDPointSummaryEMapper get() {
    return newInstance();
  }

  public static MDPointSummaryEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MDPointSummaryEMapper newInstance() {
    return new MDPointSummaryEMapper();
  }

  /**
   * Holds the shared factory; the JVM initializes this class once, on the first read of INSTANCE
   * in create().
   */
  public static final class InstanceHolder {
    private static final MDPointSummaryEMapper_Factory INSTANCE = new MDPointSummaryEMapper_Factory();

    private InstanceHolder() {
    }
  }
}
