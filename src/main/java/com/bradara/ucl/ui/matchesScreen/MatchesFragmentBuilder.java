/*
 * Holds an argument Bundle, created empty with each builder instance.
 */
package com.bradara.ucl.ui.matchesScreen;

import android.os.Bundle;

public final class MatchesFragmentBuilder {
  public final Bundle mArguments = new Bundle();
}
