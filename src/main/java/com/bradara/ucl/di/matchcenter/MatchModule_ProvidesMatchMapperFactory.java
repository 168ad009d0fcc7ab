/*
 * Declares the Dagger Factory type for IMatchToMatchUnitMapper, with Dagger's generated scope and
 * qualifier markers left empty, and no fields or inputs.
 */
package com.bradara.ucl.di.matchcenter;

import com.bradara.feature.match.presentation.bracket.IMatchToMatchUnitMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchModule_ProvidesMatchMapperFactory implements Factory<IMatchToMatchUnitMapper> {
  @Override
  public IMatchToMatchUnitMapper get() {
    throw null;
  }
}
