/*
 * Supplies DeeplinkViewModel instances, which take no constructor arguments, through one shared
 * factory object. create always returns the holder's single factory, while each get builds a fresh
 * view model through newInstance.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui;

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
public final class DeeplinkViewModel_Factory implements Factory<DeeplinkViewModel> {
  @Override
  public DeeplinkViewModel get() {
    return newInstance();
  }

  public static DeeplinkViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkViewModel newInstance() {
    return new DeeplinkViewModel();
  }

  // The nested holder builds the shared factory only when create first reads INSTANCE, because JVM
  // class initialization runs once per class loader.
  public static final class InstanceHolder {
    private static final DeeplinkViewModel_Factory INSTANCE = new DeeplinkViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
