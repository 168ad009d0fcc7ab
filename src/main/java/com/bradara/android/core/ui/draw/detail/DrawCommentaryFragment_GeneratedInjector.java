/*
 * Declares the Hilt entry point, installed in the fragment component, through which a draw
 * commentary fragment receives its injected fields.
 */
package com.bradara.android.core.ui.draw.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrawCommentaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DrawCommentaryFragment_GeneratedInjector {
  void injectDrawCommentaryFragment(DrawCommentaryFragment drawCommentaryFragment);
}
