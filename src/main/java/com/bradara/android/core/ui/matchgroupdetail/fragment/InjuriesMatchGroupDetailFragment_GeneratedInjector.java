/*
 * Declares the injection entry point that the fragment component provides for
 * InjuriesMatchGroupDetailFragment. Its single method receives the fragment and fills its injected
 * members from that component.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = InjuriesMatchGroupDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InjuriesMatchGroupDetailFragment_GeneratedInjector {
    void injectInjuriesMatchGroupDetailFragment(InjuriesMatchGroupDetailFragment injuriesMatchGroupDetailFragment);
}
