/*
 * Supplies ProcedureViewModel's fully qualified name as a String key that Hilt uses to recognize
 * the view models it can create.
 */
package com.bradara.feature.draw.procedure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ProcedureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // The string must match the class's real package and name, or the key stops referring to it.
    return "com.bradara.feature.draw.procedure.ProcedureViewModel";
  }

  public static final class InstanceHolder {
  }
}
