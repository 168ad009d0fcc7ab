/*
 * Dagger factory for HospitalityPushPreferenceHelper. Its static provider builds a new
 * HospitalityModule$provideHospitalityPushPreferenceHelper$1 around the given Context on every
 * call.
 */
package com.bradara.ucl.di;

import android.content.Context;

import com.bradara.feature.hospitality.data.datasource.HospitalityPushPreferenceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HospitalityModule_ProvideHospitalityPushPreferenceHelperFactory implements Factory<HospitalityPushPreferenceHelper> {
  /**
   * The caller supplies the Context, and it is passed straight to the helper's constructor, so
   * each call yields a separate helper.
   */
  public static HospitalityModule$provideHospitalityPushPreferenceHelper$1 provideHospitalityPushPreferenceHelper(
      Context context) {
    return new HospitalityModule$provideHospitalityPushPreferenceHelper$1(context);
  }

  @Override
  public HospitalityPushPreferenceHelper get() {
    throw null;
  }
}
