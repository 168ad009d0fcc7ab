/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which an
 * EidosLiveblogTestDataFragment gets its members injected; OriginatingElement ties it to that
 * fragment class.
 */
package com.bradara.android.core.component.eidosliveblog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EidosLiveblogTestDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EidosLiveblogTestDataFragment_GeneratedInjector {
  void injectEidosLiveblogTestDataFragment(EidosLiveblogTestDataFragment eidosLiveblogTestDataFragment);
}
