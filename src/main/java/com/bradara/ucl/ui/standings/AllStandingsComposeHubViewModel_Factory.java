/*
 * Dagger-generated Factory bound to the AllStandingsComposeHubViewModel type and tagged with scope
 * and qualifier metadata annotations that declare no scope or qualifier.
 */
package com.bradara.ucl.ui.standings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllStandingsComposeHubViewModel_Factory implements Factory<AllStandingsComposeHubViewModel> {
  @Override
  public final AllStandingsComposeHubViewModel get() {
    throw null;
  }
}
