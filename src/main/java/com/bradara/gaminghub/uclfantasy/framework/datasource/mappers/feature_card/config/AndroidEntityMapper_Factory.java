/*
 * Dagger Factory that constructs AndroidEntityMapper with no dependencies. get() delegates to
 * newInstance(), which returns a new mapper every time.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AndroidEntityMapper_Factory implements Factory<AndroidEntityMapper> {
  @Override
  public AndroidEntityMapper get() {
    return newInstance();
  }

  // Returns the single factory created in InstanceHolder, so repeated calls give the same object.
  public static AndroidEntityMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AndroidEntityMapper newInstance() {
    return new AndroidEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created on the first getInstance() call; JVM class initialization makes this happen exactly
     * once, even across threads.
     */
    private static final AndroidEntityMapper_Factory INSTANCE = new AndroidEntityMapper_Factory();

    public static AndroidEntityMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
