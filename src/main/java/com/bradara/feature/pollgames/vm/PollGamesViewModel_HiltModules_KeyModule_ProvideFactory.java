/*
 * Supplies the poll games view model's fully qualified class name as a String through Dagger's
 * Factory interface.
 */
package com.bradara.feature.pollgames.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollGamesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // This literal is not tied to the class, so a rename or package move must be copied here by
    // hand.
    return "com.bradara.feature.pollgames.vm.PollGamesViewModel";
  }

  public static final class InstanceHolder {
  }
}
