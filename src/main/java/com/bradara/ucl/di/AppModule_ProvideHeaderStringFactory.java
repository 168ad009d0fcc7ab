/*
 * Dagger factory for a header string. get() rebuilds the string on each call from a fixed app
 * name, version and build number, plus the device's Android release.
 */
package com.bradara.ucl.di;

import android.os.Build;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideHeaderStringFactory implements Factory<String> {
  @Override
  public String get() {
    // For example, on a device whose release is 12, the string ends with "Android 12)".
    String header = "EUROPA_ANDROID/11.6.2 (com.bradara.uel; build:1643644337; Android " + Build.VERSION.RELEASE + ")";
    Preconditions.c(header);
    return header;
  }

  public static final class InstanceHolder {}
}
